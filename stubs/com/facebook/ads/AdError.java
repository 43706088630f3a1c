// Stand-in for Meta Audience Network: why a load failed; here always "no fill".
package com.facebook.ads;

public class AdError {
	public static final AdError NO_FILL = new AdError("No fill");

	private final String message;

	private AdError(String message) { this.message = message; }

	public String getErrorMessage() { return message; }
}
