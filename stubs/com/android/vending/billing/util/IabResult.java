// Stand-in for the Play billing helper: a billing call's outcome (response 0 is success).
package com.android.vending.billing.util;

public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() { return response; }

	public String getMessage() { return message; }

	public boolean isSuccess() { return response == 0; }

	public boolean isFailure() { return !isSuccess(); }
}
