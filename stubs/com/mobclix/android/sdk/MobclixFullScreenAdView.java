// Stand-in for the Mobclix ad SDK, which is an ad service that can't be had here: there is no ad
// network, so every full-screen request fails.
package com.mobclix.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MobclixFullScreenAdView {
	/** The error code reported when no ad network can be reached. */
	private static final int ERROR_NO_NETWORK = -1;

	private final List<MobclixFullScreenAdViewListener> listeners = new ArrayList<MobclixFullScreenAdViewListener>();

	/**
	 * The activity is ignored here; the Mobclix class shows its ad over it.
	 */
	public MobclixFullScreenAdView(Activity activity) {
	}

	public void addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
		listeners.add(listener);
	}

	/**
	 * Reports onFailedLoad to the listeners, posted to the main thread so that a listener added
	 * straight after this call hears it too.
	 */
	public void requestAndDisplayAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (MobclixFullScreenAdViewListener listener : listeners) {
					listener.onFailedLoad(MobclixFullScreenAdView.this, ERROR_NO_NETWORK);
				}
			}
		});
	}
}
