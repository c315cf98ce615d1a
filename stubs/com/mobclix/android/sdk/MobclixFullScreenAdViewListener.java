// Stand-in for the Mobclix ad SDK, which is an ad service that can't be had here: only the
// members that the app calls.
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {
	void onFailedLoad(MobclixFullScreenAdView view, int errorId);

	void onPresentAd(MobclixFullScreenAdView view);

	void onDismissAd(MobclixFullScreenAdView view);

	void onFinishLoad(MobclixFullScreenAdView view);

	String query();

	String keywords();
}
