/*
 * Full-screen, portrait page without a title that holds two rectangle ads, opened by
 * GunViewActivity when its full-screen ad fails to load. The activity listens to both ad views
 * itself and closes as soon as either ad is clicked or fails to load.
 */
package com.seltano.bthalo4.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.seltano.bthalo4.R;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;

public class MobclixAdvertisingView extends Activity implements MobclixAdViewListener {

	// Local Objects
	private static String TAG = "MobclixAdvertisingView";
	
	// Overriding Methods

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android requires window features to be requested before setContentView; calling this
		// later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Bind Content Layout
		setContentView(R.layout.mobclix_advertising_view);		
		
		// Bind Base Views
		MobclixIABRectangleMAdView 		advertisingRectangleView1 			= (MobclixIABRectangleMAdView) findViewById(R.id.advertising_rectangle_view_1);
		MobclixIABRectangleMAdView 		advertisingRectangleView2 			= (MobclixIABRectangleMAdView) findViewById(R.id.advertising_rectangle_view_2);

		// Configure Advertising
		advertisingRectangleView1.addMobclixAdViewListener(this);
		advertisingRectangleView2.addMobclixAdViewListener(this);
		
	}

	@Override
	public String keywords() {
	
		return null;
	}

	@Override
	public void onAdClick(MobclixAdView adview) {
		finish();
		
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView adview, String string) {
		
		
	}

	@Override
	public void onFailedLoad(MobclixAdView adview, int errorCode) {
		// A failure from either view closes the page, even if the other ad has loaded.
		finish();
		
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView adview, int openAllocationCode) {
	
		return false;
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView adview) {
		
		
	}

	@Override
	public String query() {
		
		return null;
	}
	
}
