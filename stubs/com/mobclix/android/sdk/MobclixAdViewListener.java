// Stand-in for the Mobclix ad SDK, which is an ad service that can't be had here: only the
// members that the app calls.
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	String keywords();

	String query();

	void onAdClick(MobclixAdView adview);

	void onCustomAdTouchThrough(MobclixAdView adview, String string);

	void onFailedLoad(MobclixAdView adview, int errorCode);

	boolean onOpenAllocationLoad(MobclixAdView adview, int openAllocationCode);

	void onSuccessfulLoad(MobclixAdView adview);
}
