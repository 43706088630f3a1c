package com.telnolia.cars.ad;

import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telnolia.cars.CarsActivity;
import com.telnolia.cars.R;
import com.telnolia.cars.scenes.OverScene;
import com.telnolia.cars.utils.Prefs;

/**
 * Static helper for AdMob. initAds must run before any other call, because the others use the
 * stored activity.
 */
public abstract class AdMobAd {

	private static final String TAG = AdMobAd.class.getSimpleName();
	private static final String INTER_AD_UNIT_ID = "YOUR_INTER_AD_UNIT_ID";

	/** AdRequest to be used for requesting ads */
	private static AdRequest interAdRequest;
	private static InterstitialAd interstitialAd;

	/** Banner ad unit ID for the game */
	private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

	/** Reference to the activity used to create the views */
	private static CarsActivity activity;

	/**
	 * Counts load retries after failures. Only initAds resets it.
	 */
	public static int tryCount;

	private AdMobAd() {
	}

	/**
	 * Initialize the activity and ad requests.
	 */
	public static void initAds(CarsActivity cActivity) {

		tryCount = 0;
		// Each new activity gets its own interstitial and request, so none keeps a destroyed
		// activity as its context. A later call for the same activity only resets the retry count.
		if (interstitialAd == null || activity != cActivity) {
			interstitialAd = new InterstitialAd(cActivity);
			interstitialAd.setAdUnitId(INTER_AD_UNIT_ID);
			interAdRequest = new AdRequest.Builder().build();

			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// After a failure it retries at most three more times until the next initAds.
					if (tryCount++ < 3)
						loadAds();
				}
			});
		}
		activity = cActivity;
	}

	public static void loadAds() {
		activity.runOnUiThread(new Runnable() {

			public void run() {
				interstitialAd.loadAd(interAdRequest);

			}
		});

	}

	/**
	 * Shows a loaded interstitial and always starts a fresh load, whether or not one was shown.
	 */
	public static void showAds() {
		Log.e(TAG, "showAd");
		activity.runOnUiThread(new Runnable() {
			public void run() {

				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					// The screen counter restarts only when an ad is actually shown.
					OverScene.SCREEN_COUNTER = 0;
				} else {
					activity.showMessage("ADMob not loaded");
				}
				loadAds();

			}
		});

	}

	/**
	 * Returns a string describing the specified error reason.
	 */
	public static String getErrorReason(int errorCode) {
		// Codes not listed here give an empty string.
		String errorReason = "";
		switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
		}
		return errorReason;
	}

	/**
	 * Adds a new banner view to the ad layout on each call. Nothing happens before initAds or
	 * while IN_APP is set.
	 */
	public static void loadBannerAd() {
		if (activity != null) {
			if (!Prefs.readBoolean("IN_APP")) {

				activity.runOnUiThread(new Runnable() {
					public void run() {

						AdRequest.Builder builder = new AdRequest.Builder();

						builder.addTestDevice("YOUR_TEST_DEVICE_ID");
						AdRequest bannerRequest = builder.build();

						AdView bannerView = new AdView(activity);
						bannerView.setAdUnitId(BANNER_AD_UNIT_ID);
						bannerView.setAdSize(AdSize.SMART_BANNER);
						bannerView.loadAd(bannerRequest);
						RelativeLayout layout = activity.findViewById(R.id.adLayout);
						layout.addView(bannerView);
					}
				});
			}
		}
	}
}
