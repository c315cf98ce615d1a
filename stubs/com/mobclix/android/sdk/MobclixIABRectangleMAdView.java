// Stand-in for the Mobclix ad SDK, which is an ad service that can't be had here: a rectangle
// placeholder ad that layouts inflate.
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class MobclixIABRectangleMAdView extends MobclixAdView {
	public MobclixIABRectangleMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
