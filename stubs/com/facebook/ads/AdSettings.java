// Stand-in for Meta Audience Network: ad settings; with no ad server, test devices change nothing.
package com.facebook.ads;

public class AdSettings {
	public static void addTestDevice(String deviceIdHash) { }
}
