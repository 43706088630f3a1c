// Stand-in for Google Mobile Ads (AdMob): an ad's load listener.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() { }

	public void onAdFailedToLoad(int errorCode) { }
}
