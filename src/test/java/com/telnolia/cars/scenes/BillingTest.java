package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.util.IabHelper;
import com.telnolia.cars.R;
import com.telnolia.cars.utils.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The paid product is marked by these tests' own calls, so they run apart from the others. */
public class BillingTest extends GameTest {

	@Test
	public void ownedNoAdsFoundAtTheSplashTurnsTheAdsOff() {
		// Marked before start, so the splash's inventory query already finds the product owned.
		IabHelper.markPaidForTest("no_ads");
		start();
		assertTrue(Prefs.readBoolean("IN_APP_CHECKED"));
		assertTrue(Prefs.readBoolean("IN_APP"));
		// An alpha of 0.3 is the dimmed no-ads button.
		assertEquals(0.3f, ((MenuScene) overlay()).ads.getAlpha(), 0);
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adLayout);
		assertEquals(View.GONE, ads.getVisibility());
		assertEquals(0, ads.getChildCount());
		// no ad once IN_APP is set: no banner on the next menu, no interstitial on pause
		tap(360, 498);
		tap(360, 600);
		tap(100, 100);
		assertTrue(overlay() instanceof PauseScene);
		// A missing interstitial shows a toast, as in PauseTest, so no toast means no interstitial
		// was asked for.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, ads.getVisibility());
		assertEquals(0, ads.getChildCount());
	}

	@Test
	public void paidPurchaseDimsTheButtonAndHidesTheBanner() {
		// The purchase counts as checked, so the splash runs no inventory query and the product is
		// paid only from here on.
		Prefs.writeBoolean("IN_APP_CHECKED", true);
		start();
		assertFalse(Prefs.readBoolean("IN_APP"));
		IabHelper.markPaidForTest("no_ads");
		// The stub posts its answer to the main looper, so the test idles before reading the
		// result.
		tap(585, 790);
		idle(100);
		assertTrue(Prefs.readBoolean("IN_APP"));
		MenuScene menu = (MenuScene) overlay();
		assertEquals(0.3f, menu.ads.getAlpha(), 0);
		assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
	}
}
