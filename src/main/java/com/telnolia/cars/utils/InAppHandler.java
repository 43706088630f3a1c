/*
 * Singleton around the in-app billing helper for the single no_ads product; init must be called
 * with the activity first. purchaseNoAds builds a fresh helper on the UI thread and starts setup.
 * Once setup succeeds, it launches the purchase flow and reports results to the listener it was
 * given. checkPurchase sets up if needed and queries the inventory, writing the IN_APP and
 * IN_APP_CHECKED preferences that BaseScene reads to hide ads. Both paths share the setup flag and
 * the iabHelper field.
 */
package com.telnolia.cars.utils;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.telnolia.cars.CarsActivity;

import java.util.ArrayList;
import java.util.List;

public class InAppHandler {

	private static final InAppHandler instance = new InAppHandler();

	private CarsActivity activity;
	public IabHelper iabHelper;
	private OnInAppListener onInAppListener;

	/**
	 * Tells checkPurchase whether it can query straight away.
	 */
	private boolean setup;
	private int requestCode = INAPP_REQ_CODE;
	public static final int INAPP_REQ_CODE = 143;
	public static final String SKU = "no_ads";

	private IabHelper.OnIabSetupFinishedListener setupFinishedListener = new IabHelper.OnIabSetupFinishedListener() {

		@Override
		public void onIabSetupFinished(IabResult result) {
			if (!result.isFailure()) {
				setup = true;
				iabHelper.launchPurchaseFlow(activity, SKU, requestCode, purchaseFinishedListener);
			} else {
				if (onInAppListener != null) {
					onInAppListener.onInAppFailure(result.getMessage());
				}
			}
		}
	};

	private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			// Failures report their message. Success is reported only for response 0 and the
			// no_ads SKU; any other outcome is not reported.
			if (result.isFailure()) {
				if (onInAppListener != null) {
					onInAppListener.onInAppFailure(result.getMessage());
				}
			} else if (result.isSuccess()) {
				if (result.getResponse() == 0) {
					if (info.getSku().equals(InAppHandler.SKU)) {
						if (onInAppListener != null) {
							onInAppListener.onInAppSucceeded(SKU);
						}
					}
				}
			}
		}
	};

	private InAppHandler() {
	}

	public void init(CarsActivity activity) {
		this.activity = activity;
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		iabHelper = new IabHelper(activity, base64EncodedPublicKey);
		setup = false;
	}

	public static InAppHandler getInstance() {
		return instance;
	}

	public void purchaseNoAds(final OnInAppListener onInAppListener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The listener is stored before setup starts so both callbacks can reach it. The
				// new helper also replaces the one from init for later calls.
				InAppHandler.this.onInAppListener = onInAppListener;
				String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
				iabHelper = new IabHelper(InAppHandler.this.activity, base64EncodedPublicKey);
				iabHelper.startSetup(setupFinishedListener);
			}
		});
	}

	public void checkPurchase() {
		if (setup) {
			queryNoAds();
		} else {
			iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				
				@Override
				public void onIabSetupFinished(IabResult result) {
					if (!result.isFailure()) {
						setup = true;
						queryNoAds();
					} else {
						if (onInAppListener != null) {
							onInAppListener.onInAppFailure(result.getMessage());
						}
					}
				}
			});
			setup = true;
		}
	}

	private void queryNoAds() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				List<String> moreSkus = new ArrayList<String>();
				moreSkus.add(SKU);
				iabHelper.queryInventoryAsync(true, moreSkus, new IabHelper.QueryInventoryFinishedListener() {

					@Override
					public void onQueryInventoryFinished(IabResult result, Inventory inv) {
						// A failed query writes nothing. A successful one marks the check done
						// whether or not the item is owned, and never clears IN_APP.
						if (result.isSuccess()) {
							if (inv.hasPurchase(SKU)) {
								Prefs.writeBoolean(Helper.IN_APP, true);
							}
							Prefs.writeBoolean(Helper.IN_APP_CHECKED, true);
						}
					}
				});
			}
		});

	}

	public interface OnInAppListener {
		public void onInAppSucceeded(String sku);
		public void onInAppFailure(String message);
	}
}
