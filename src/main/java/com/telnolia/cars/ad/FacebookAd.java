/*
 * Singleton that shows Facebook interstitial and banner ads and falls back to AdMob when they
 * fail. init must run before the other calls, because they use the stored activity. An
 * interstitial error starts an AdMob load, and showing one that is not ready shows AdMob's
 * instead. Each interstitial shown resets OverScene.SCREEN_COUNTER, and a dismissed one is
 * reloaded.
 */
package com.telnolia.cars.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telnolia.cars.CarsActivity;
import com.telnolia.cars.R;
import com.telnolia.cars.scenes.OverScene;
import com.telnolia.cars.utils.Prefs;

public class FacebookAd implements InterstitialAdListener {

    /**
     * Created eagerly, so every caller shares the same activity, interstitial and banner flag.
     */
    private static final FacebookAd INSTANCE = new FacebookAd();

    private static final String TAG = FacebookAd.class.getSimpleName();
    private static final String INTER_PLACEMENT_ID = "YOUR_INTER_PLACEMENT_ID";

    private CarsActivity activity;
    private InterstitialAd interstitialAd;

    private static final String BANNER_PLACEMENT_ID = "YOUR_BANNER_PLACEMENT_ID";

    private boolean bannerLoaded;

    public static FacebookAd getInstance() {
        return INSTANCE;
    }

    private FacebookAd() {
    }

    /**
     * Replaces the stored activity and clears bannerLoaded, so a new activity can add its own
     * banner.
     */
    public void init(CarsActivity theActivity) {
        activity = theActivity;
        bannerLoaded = false;
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    public void loadInterstitial() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each call builds a new interstitial that replaces the previous reference,
                    // with this singleton as its listener.
                    interstitialAd = new InterstitialAd(getContext(), INTER_PLACEMENT_ID);
                    interstitialAd.setAdListener(FacebookAd.this);
                    interstitialAd.loadAd();
                }
            });
    }

    public void showInterstitial() {
        if(!Prefs.readBoolean("IN_APP")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Depends on loadInterstitial having created interstitialAd; if it has not
                    // loaded, AdMob shows its ad or a toast.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                        // Resetting the counter marks that an ad was just shown.
                        OverScene.SCREEN_COUNTER = 0;
                    } else {
                        AdMobAd.showAds();
                    }
                }
            });
        }
    }

    public boolean isBannerLoaded() {
        return bannerLoaded;
    }

    public void setBannerLoaded(boolean bannerLoaded) {
        this.bannerLoaded = bannerLoaded;
    }

    public void loadBannerAd() {
        // bannerLoaded makes repeat calls do nothing until init clears it again.
        if(!Prefs.readBoolean("IN_APP") && !isBannerLoaded()) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        AdView adView = new AdView(activity, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
                        ((RelativeLayout) activity.findViewById(R.id.adLayout)).addView(adView);
                        adView.loadAd();
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e(TAG, "onBannerError: " + adError.getErrorMessage());
                                // A failed Facebook banner is replaced by an AdMob banner added to
                                // the same adLayout.
                                AdMobAd.loadBannerAd();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }
                        });
                        // Set as soon as the view is added, before any load result, so a later
                        // call adds no second banner.
                        setBannerLoaded(true);
                        showBanner();
                    }
                });
        }
    }

    public void hideBanner() {
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // GONE also frees the layout space the banner took up, whichever network
                    // filled it.
                    activity.findViewById(R.id.adLayout).setVisibility(View.GONE);
                }
            });
        }
    }


    public void showBanner() {
        if(activity != null) {
            // Nothing is shown while "IN_APP" is true.
            if (!Prefs.readBoolean("IN_APP")) {
                if(activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            activity.findViewById(R.id.adLayout).setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
    }

    private CarsActivity getActivity() {
        return activity;
    }

    private Context getContext() {
        return getActivity();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FacebookAd", "Error: " + adError.getErrorMessage());
        // Starts an AdMob interstitial load, so showInterstitial's fallback has an ad ready.
        AdMobAd.loadAds();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads the same interstitial, so the next showInterstitial has an ad to show.
        interstitialAd.loadAd();
    }

    public void destroyAd() {
        // interstitialAd stays null until loadInterstitial has run.
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
