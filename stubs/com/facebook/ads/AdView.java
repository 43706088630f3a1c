// Stand-in for Meta Audience Network: a banner; no ad server here, every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) { this.listener = listener; }

	// The answer reaches the listener set by the time the post runs.
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onError(this, AdError.NO_FILL);
		});
	}
}
