// Stand-in for the Play billing helper: no store here; setup succeeds, nothing is paid unless a test says so.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;

	private static final Set<String> paid = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public IabHelper(Context context, String base64PublicKey) { }

	// Only tests call this: from now on the SKU counts as paid.
	public static void markPaidForTest(String sku) { paid.add(sku); }

	/**
	 * Setup always succeeds in this stub; the real helper binds the Play billing service and can
	 * report failure.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.onIabSetupFinished(new IabResult(OK, "Setup successful")));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		handler.post(() -> {
			if (paid.contains(sku))
				listener.onIabPurchaseFinished(new IabResult(OK, "Success"), new Purchase(sku));
			else
				listener.onIabPurchaseFinished(new IabResult(USER_CANCELED, "User canceled"), null);
		});
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		handler.post(() -> listener.onQueryInventoryFinished(new IabResult(OK, "Inventory refreshed"), new Inventory(paid)));
	}

	// The purchase flow here starts no activity, so no result is this helper's.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) { return false; }

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}
}
