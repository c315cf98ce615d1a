// Stand-in for the Mobclix ad SDK, which is an ad service that can't be had here: the ad is a
// plain grey placeholder that reports onAdClick to its listeners when it is clicked.
package com.mobclix.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MobclixAdView extends View {
	private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Never loads an ad or reports a load result, unlike the Mobclix view, which fetches ads.
		setBackgroundColor(Color.GRAY);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				for (MobclixAdViewListener listener : listeners) {
					listener.onAdClick(MobclixAdView.this);
				}
			}
		});
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}
}
