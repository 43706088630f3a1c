// Stand-in for the Play services client of Play Games: no account server here, connecting succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GoogleApiClient {
	private final ConnectionCallbacks callbacks;
	private boolean connecting, connected;

	private GoogleApiClient(ConnectionCallbacks callbacks) { this.callbacks = callbacks; }

	/**
	 * Connecting always succeeds here with a null hint, unlike the real client, which may fail to
	 * reach Play services.
	 */
	public void connect() {
		if (connecting || connected) return;
		connecting = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!connecting) return; // disconnected meanwhile
			connecting = false;
			connected = true;
			callbacks.onConnected(null);
		});
	}

	public void disconnect() { connecting = connected = false; }

	public boolean isConnected() { return connected; }

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public static final class Builder {
		private ConnectionCallbacks callbacks;

		public Builder(Context context) { }

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			this.callbacks = callbacks;
			return this;
		}

		public GoogleApiClient build() { return new GoogleApiClient(callbacks); }
	}
}
