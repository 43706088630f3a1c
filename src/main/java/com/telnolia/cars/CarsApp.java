/*
 * Runs at process start. It initialises Prefs before anything reads them and turns music on the
 * first time the app ever launches.
 */
package com.telnolia.cars;

import android.app.Application;

import com.telnolia.cars.utils.Prefs;

public class CarsApp extends Application {

	private static final String RAN_BEFORE = "RAN_BEFORE";

	public static final String LICENCE_KEY = "YOUR_LICENCE_KEY";

	@Override
	public void onCreate() {
		super.onCreate();

		Prefs.init(this);

		if (!Prefs.readBoolean(RAN_BEFORE)) {

			Prefs.writeBoolean(RAN_BEFORE, true);
			onFirstRun();
		}
	}

	private void onFirstRun() {
		Prefs.writeBoolean("MUSIC", true);
	}
}
