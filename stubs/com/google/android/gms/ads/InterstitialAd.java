// Stand-in for Google Mobile Ads (AdMob): an interstitial; no ad server here, every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Context context;
	private AdListener listener;

	public InterstitialAd(Context context) { this.context = context; }

	public void setAdUnitId(String adUnitId) { }

	public void setAdListener(AdListener listener) { this.listener = listener; }

	/**
	 * No unit ID check here; AdMob throws if it is unset before loading.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		});
	}

	public boolean isLoaded() { return false; }

	public void show() { }
}
