package com.telnolia.cars;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
