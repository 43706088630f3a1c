// Stand-in for the Play billing helper: a purchase of one SKU.
package com.android.vending.billing.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() { return sku; }
}
