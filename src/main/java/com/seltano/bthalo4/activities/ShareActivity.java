/*
 * Styles the share prompt. On share it starts a plain-text send intent with a subject and a link
 * built from the package name, records Shared in APP_PREFS and closes.
 */
package com.seltano.bthalo4.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.seltano.bthalo4.R;

/**
 * Asks the user to share the app, with the same text as the share item of the action bar.
 */
public class ShareActivity extends SherlockActivity {
	TextView shareText;
	Button btnShare;
	Button btnClose;

	/**
	 * Needs the views bound first; the typeface comes from the asset whose path is the font
	 * string.
	 */
	void customTitle() {
		// set typeface
		Typeface t = Typeface.createFromAsset(getAssets(),
				getString(R.string.font));

		shareText.setTypeface(t);

		// A LightingColorFilter with an add of 0 multiplies each channel by the text colour, so
		// white parts of the button take exactly that colour.
		btnShare.getBackground().setColorFilter(
				new LightingColorFilter(getResources().getColor(
						R.color.app_text_color), 0));
		btnClose.getBackground().setColorFilter(
				new LightingColorFilter(getResources().getColor(
						R.color.app_text_color), 0));
	}

	void btnShare() {
		SharedPreferences prefs = getSharedPreferences(
				"APP_PREFS", this.MODE_PRIVATE);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.share_subject));
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				getString(R.string.share_text, getString(R.string.app_name),
						"https://play.google.com/store/apps/details?id="
								+ getPackageName()));
		startActivity(shareIntent);
		// Shared is written once the send intent is started, whether or not anything is sent;
		// commit stores it before finish.
		prefs.edit().putBoolean("Shared", true)
				.commit();
		finish();
	}

	/**
	 * Closing leaves "Shared" unset, so the prompt comes back at the next multiple of seven.
	 */
	void btnClose() {
		finish();
	}

}
