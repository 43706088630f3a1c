// Stand-in for Google Mobile Ads (AdMob): a banner; no ad server here, every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) { }

	public void setAdSize(AdSize adSize) { }

	public void setAdListener(AdListener listener) { this.listener = listener; }

	/**
	 * No size or unit ID check here; AdMob throws if either is unset before loading.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		});
	}
}
