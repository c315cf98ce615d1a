/*
 * Prompt asking the user to rate the app, opened from HomeActivity. Rating opens the store page
 * and sets Rated in APP_PREFS, which stops HomeActivity from showing this prompt again. Closing
 * only finishes, so the prompt can come back on later launches.
 */
package com.seltano.bthalo4.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.seltano.bthalo4.R;

public class RatingActivity extends SherlockActivity {
	TextView ratingText;
	Button btnRate;
	Button btnClose;


	
	void customTitle() {
		// set typeface
		Typeface t = Typeface.createFromAsset(getAssets(),
				getString(R.string.font));
		
		ratingText.setTypeface(t);

		// A LightingColorFilter with an add value of 0 multiplies each channel of the button
		// background by the app text color, which tints both buttons.
		btnRate.getBackground().setColorFilter(
				new LightingColorFilter(getResources().getColor(
						R.color.app_text_color), 0));
		btnClose.getBackground().setColorFilter(
				new LightingColorFilter(getResources().getColor(
						R.color.app_text_color), 0));
	}
	
	void btnRate() {
		SharedPreferences prefs = getSharedPreferences(
				"APP_PREFS", this.MODE_PRIVATE);
		
		// With no app to handle market: links, nothing opens, and "Rated" is still saved.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("market://details?id="
				+ getPackageName()));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
		prefs.edit().putBoolean("Rated", true)
				.commit();
		finish();

	}
	
	void btnClose() {
		finish();
	}



}
