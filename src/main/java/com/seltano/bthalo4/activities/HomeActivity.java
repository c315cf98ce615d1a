/*
 * Main screen listing gun categories; choosing one opens the gun list for that category. Each time
 * it is created it reads a launch counter from APP_PREFS, may open the rating and share prompts,
 * then increments the counter.
 */
package com.seltano.bthalo4.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.googlecode.androidannotations.annotations.Bean;
import com.seltano.bthalo4.GunApplication;
import com.seltano.bthalo4.R;
import com.seltano.bthalo4.activities.adapters.CategoryAdapter;

import java.util.List;
import java.util.Random;

public class HomeActivity extends SherlockActivity {
	ListView list;

	@Bean
	CategoryAdapter adapter;
	
	List<String> categories;
	AudioManager audio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// ask for a rating or a share depending on the launch count
		SharedPreferences prefs = this.getSharedPreferences(
				"APP_PREFS", this.MODE_PRIVATE);

		// Launch holds how many times this screen was created before now. From a stored count of 3
		// the rating prompt appears one time in five, and at exactly 4 it always appears, until
		// the rating screen sets Rated.
		if (prefs.getInt("Launch", 0) >= 3) {

			Random r = new Random();
			int key = r.nextInt(5);

			if ((prefs.getInt("Launch", 0) == 4 || key == 1)
					&& !prefs.getBoolean("Rated", false)) {
				startActivity(new Intent(this, RatingActivity_.class));
			}

		}
		// The default here is 1, so before the first write the test is false. After that the share
		// prompt opens at stored counts 7, 14, 21 and so on, until Shared is set, and at a count
		// of 7 both prompts can open together.
		if ((prefs.getInt("Launch", 1) % 7) == 0
				&& !prefs.getBoolean("Shared", false)) {
			startActivity(new Intent(this, ShareActivity_.class));
		}
		// commit writes the new count before onCreate returns.
		prefs.edit().putInt("Launch",
				prefs.getInt("Launch", 0) + 1).commit();
	}

	void setupAndAttachAdapter() {

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
				R.anim.list_slide_in);
		list.setLayoutAnimation(controller);
		// The adapter is attached before it is filled. getCategories triggers the one-time
		// catalogue parse if nothing has loaded it yet.
		list.setAdapter(adapter);

		categories = GunApplication.instance(this).getCategories();
		if (categories != null) {
			adapter.updateCategorys(categories);
		}

		// The action-bar home button stays inactive on this screen.
		getSupportActionBar().setHomeButtonEnabled(false);

	}

	void customTitle() {
		TextView textTitle;
		textTitle = (TextView) View.inflate(this, R.layout.custom_title, null);
		textTitle.setText(R.string.main_title);

		ActionBar actionBar = this.getSupportActionBar();

		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setCustomView(textTitle);
		actionBar.setDisplayShowCustomEnabled(true);

		// set typeface
		Typeface t = Typeface.createFromAsset(getAssets(),
				getString(R.string.font));
		textTitle.setTypeface(t);

	}

	void customActionBarBackgroud() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
					R.drawable.bg_striped_dark);
			bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			getSupportActionBar().setBackgroundDrawable(bg);
		}
	}

	void settingsSelected() {
		SettingsActivity_.intent(this).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu pMenu) {
		MenuItem lShareItem = pMenu
				.findItem(R.id.menu_item_share_action_provider_action_bar);
		ShareActionProvider lShareAP = (ShareActionProvider) lShareItem
				.getActionProvider();
		lShareAP.setShareHistoryFileName(null);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.share_subject));
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				getString(R.string.share_text, getString(R.string.app_name),
						"https://play.google.com/store/apps/details?id="
								+ getPackageName()));

		lShareAP.setShareIntent(shareIntent);

		return (super.onCreateOptionsMenu(pMenu));
	}

	void listItemClicked(String clicked) {
		Intent intent = new Intent();
		// The category goes in the type extra exactly as stored in the catalogue, including
		// anything after its @.
		intent.putExtra("type", clicked);
		intent.setClass(this, GunListActivity_.class);
		startActivity(intent);
	}

}
