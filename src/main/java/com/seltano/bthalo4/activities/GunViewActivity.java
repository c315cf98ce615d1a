/*
 * Shows one gun and simulates firing it: touches or device shakes play its shot sound, can
 * vibrate, and count down a magazine shown on screen. onResume rebuilds everything that onPause
 * tears down: it reads the vibrate and shake settings, loads the gun by key, sets the title, image
 * and sounds, creates the firing task and shake callback, and registers the accelerometer
 * listener. shoot spends bullets and, for a positive burst time, posts mShootTask to repeat every
 * mBurstTime milliseconds until a release, cancel, shake or destroy removes it. A magazine size of
 * zero means unlimited fire with the counters hidden.
 */
package com.seltano.bthalo4.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.seltano.bthalo4.GunApplication;
import com.seltano.bthalo4.GunInfo;
import com.seltano.bthalo4.R;
import com.seltano.bthalo4.ShakeEventListener;
import com.seltano.bthalo4.SoundManager;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;

import java.util.Random;

public class GunViewActivity extends SherlockActivity {
	ImageView gunImage;
	TextView bullets;
	TextView reload;
	SensorManager mSensorManager;
	Vibrator mVibrator;
	AudioManager audio;
	String key;
	
	private ShakeEventListener mSensorListener;
	private Handler mHandler = new Handler();

	/**
	 * Bullets left. With unlimited ammo it keeps falling below zero, which goes unseen because the
	 * counter is hidden.
	 */
	private int mBullets;
	private int mMaxBullets;
	/**
	 * Positive means the repeat delay in milliseconds while held. Negative means the bullets spent
	 * by one shot, with no repeat. Zero means one bullet per press and no repeat.
	 */
	private int mBurstTime;
	private SoundManager mSoundManager;
	private Runnable mShootTask;
	private ShakeEventListener.OnShakeListener shakeListener;

	private static int SOUND_SHOT = 1;
	private static int SOUND_RELOAD = 2;
	private static int SOUND_EMPTY = 3;

	private SharedPreferences prefs;
	private boolean vibrate;
	private boolean shake;
	private MobclixFullScreenAdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// nextInt(5) gives 0 to 4, so the test below passes one time in five.
		Random r = new Random();

		// show a full screen ad on roughly one in five launches
		if (r.nextInt(5) == 2) {

			// display ad first
			if (adView == null)
				adView = new MobclixFullScreenAdView(this);

			adView.requestAndDisplayAd();

			// If the full-screen ad fails to load, a separate activity with two rectangle ads
			// opens instead. The other callbacks do nothing.
			adView.addMobclixAdViewListener(new MobclixFullScreenAdViewListener() {

				@Override
				public void onFailedLoad(MobclixFullScreenAdView view,
						int errorId) {
					// display text ad

					Intent intent = new Intent(GunViewActivity.this,
							MobclixAdvertisingView.class);
					startActivity(intent);
				}

				@Override
				public void onPresentAd(MobclixFullScreenAdView view) {

				}

				@Override
				public void onDismissAd(MobclixFullScreenAdView view) {

				}

				@Override
				public void onFinishLoad(MobclixFullScreenAdView view) {

				}

				@Override
				public String query() {
					return null;
				}

				@Override
				public String keywords() {
					return null;
				}

			});

		}

	}

	@Override
	public void onPause() {
		// A released SoundPool cannot play again, so onResume builds a fresh SoundManager each
		// time.
		mSoundManager.release();
		mSensorManager.unregisterListener(mSensorListener);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mShootTask);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// These are read on every resume, so changes made in the settings screen apply on return.
		// Both default to on, and the same APP_PREFS file holds HomeActivity's launch counter.
		prefs = getSharedPreferences("APP_PREFS", this.MODE_PRIVATE);
		vibrate = prefs.getBoolean("VIBRATE", true);
		shake = prefs.getBoolean("SHAKE", true);

		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());

		GunInfo info = GunApplication.instance(this).getGun(key);

		setGunInfo(info);
		setShotSound(info);
		// This call must come before the lines below, because it creates the shakeListener that
		// gets attached and the mShootTask that firing posts.
		setShotStats(info);

		// The sensor listener survives pauses, but its callback is replaced each time with the one
		// just built.
		if (mSensorListener == null) {
			mSensorListener = new ShakeEventListener();
		}
		mSensorListener.setOnShakeListener(shakeListener);
		mSensorManager.registerListener(mSensorListener, mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

	}

	void customTitle() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// set typeface
		Typeface t = Typeface.createFromAsset(getAssets(),
				getString(R.string.font));
		
		reload.setTypeface(t);
		bullets.setTypeface(t);

		
	}

	public void setupViews() {

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in);
		gunImage.setAnimation(anim);

	}

	private void setGunInfo(GunInfo info) {
		// set typeface
		Typeface t = Typeface.createFromAsset(getAssets(),
				getString(R.string.font));

		TextView textTitle;
		textTitle = (TextView) View.inflate(this, R.layout.custom_title, null);
		textTitle.setText(info.getName());
		textTitle.setTypeface(t);

		ActionBar actionBar = this.getSupportActionBar();

		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setCustomView(textTitle);
		actionBar.setDisplayShowCustomEnabled(true);

		// getIdentifier returns 0 when no drawable has that name. The image is then left unchanged
		// and only a debug line is logged.
		int resID = getResources().getIdentifier(info.getImage(), "drawable",
				getPackageName());
		gunImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (resID > 0) {
			gunImage.setImageResource(resID);
		} else {
			Log.d("Guns", "resource = " + resID);
		}

	}

	private void setShotSound(GunInfo info) {

		// A raw resource named after the gun is used when it exists, otherwise a stock
		// assault-rifle sound. The empty click is the same for every gun.
		String sound = info.getFire();

		// Set Sound
		if (getResources().getIdentifier(sound, "raw", getPackageName()) > 0) {

			mSoundManager.addSound(SOUND_SHOT, getResources().getIdentifier(
					sound, "raw", getPackageName()));
		} else {
			mSoundManager.addSound(SOUND_SHOT, R.raw.h_assaultrifle_shot);
		}

		if (getResources().getIdentifier(info.getReload(), "raw",
				getPackageName()) > 0) {

			mSoundManager
					.addSound(SOUND_RELOAD, getResources().getIdentifier(
							info.getReload(), "raw", getPackageName()));
		}else{
			mSoundManager.addSound(SOUND_RELOAD, R.raw.h_assaultrifle_reload);
		}
		
		mSoundManager.addSound(SOUND_EMPTY, R.raw.gun_empty);

	}

	private void setShotStats(GunInfo info) {

		mBurstTime = info.getBurstTime();
		mMaxBullets = info.getBullets();
		mBullets = mMaxBullets;

		// A magazine size of 0 means unlimited ammo, so both counters are hidden.
		if (mMaxBullets == 0) {
			bullets.setVisibility(View.GONE);
			reload.setVisibility(View.GONE);
		} else {
			bullets.setText(getString(R.string.bullets,
					String.valueOf(mBullets), String.valueOf(mMaxBullets)));
		}

		// Reposts itself every mBurstTime ms, even with no bullets left. Only removeCallbacks
		// stops it: on release, cancel or destroy.
		mShootTask = new Runnable() {
			@Override
			public void run() {
				// shoot
				if (mBullets > 0 || mMaxBullets == 0) {
					mSoundManager.playSound(SOUND_SHOT);

				
					if (vibrate)
						mVibrator.vibrate(50);
					
					// Repeats always spend one bullet. They only happen for positive burst times,
					// so the negative-burst rule never applies here.
					mBullets--;
				
	
					bullets.setText(getString(R.string.bullets,
							String.valueOf(mBullets),
							String.valueOf(mMaxBullets)));
				}

				mHandler.postDelayed(mShootTask, mBurstTime);
			}
		};

		shakeListener = new ShakeEventListener.OnShakeListener() {

			@Override
			public void onShake() {
				if (shake) {
					shoot();
					// This runs after shoot, so any repeat that shoot just posted is removed at
					// once and a shake always fires a single shot. Nothing happens when shaking is
					// turned off in settings.
					mHandler.removeCallbacks(mShootTask);
				}

			}
		};

	}

	void customActionBarBackgroud() {
		// The striped background is tiled behind the action bar only below API 14.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
					R.drawable.bg_striped_dark);
			bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			getSupportActionBar().setBackgroundDrawable(bg);
		}
	}

	public void reloadClicked() {

		mSoundManager.playSound(SOUND_RELOAD);
		// Refills to the full magazine whatever is left, and plays the reload sound even with
		// unlimited ammo.
		mBullets = mMaxBullets;

		bullets.setText(getString(R.string.bullets, String.valueOf(mBullets),
				String.valueOf(mMaxBullets)));
	}

	/**
	 * Press fires and starts the repeat for a positive burst time. Release or cancel stops it.
	 */
	public void gunImage(MotionEvent event) {

		// Other actions, such as moves while the finger is held down, are ignored, so the repeat
		// keeps running until the finger lifts.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: 
				shoot();
				break;
			case MotionEvent.ACTION_UP: 
			case MotionEvent.ACTION_CANCEL:
				mHandler.removeCallbacks(mShootTask);
				break;
		}

	}
	
	private void shoot() {
		
		//shoot
		if (mBullets <= 0 && mMaxBullets != 0) {
			// The limited magazine is empty, so play the click and drop any pending repeat. With a
			// magazine size of 0 this branch never runs, so firing never stops.
			mSoundManager.playSound(SOUND_EMPTY);
			mHandler.removeCallbacks(mShootTask);
		} else {
			mSoundManager.playSound(SOUND_SHOT);
			
			
			if (vibrate)
				mVibrator.vibrate(50);
			
			// a negative burst time means one shot uses that many bullets
			if (mBurstTime < 0) {
	
				// A burst of -3 with 9 bullets left leaves 6, and with 2 left leaves 0.
				mBullets = Math.max(0, mBullets + mBurstTime);
			} else {
				mBullets--;
			}

			bullets.setText(getString(R.string.bullets,
					String.valueOf(mBullets), String.valueOf(mMaxBullets)));
	

		}

		// This runs after either branch, so with a positive burst time even a press on an empty
		// magazine schedules the repeat, which then ticks silently until release.
		if (mBurstTime > 0) {
			mHandler.postDelayed(mShootTask, mBurstTime);
		}
	}

	void homeSelected() {
		finish();
	}
	
	void settingsSelected(){
		SettingsActivity_.intent(this).start();
	}
	
	@Override
	  public boolean onCreateOptionsMenu(Menu pMenu) {
	    MenuItem lShareItem = pMenu.findItem(R.id.menu_item_share_action_provider_action_bar);
	    ShareActionProvider lShareAP = (ShareActionProvider) lShareItem.getActionProvider();
	    // A null history file name stops the share provider from saving share history.
	    lShareAP.setShareHistoryFileName(null);
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("text/plain");
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
	    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName()));
	    
	    lShareAP.setShareIntent(shareIntent);
	  
	    return (super.onCreateOptionsMenu(pMenu));
	  }
}
