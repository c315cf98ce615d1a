/*
 * Shows a settings screen that sets the music stream volume with a seek bar and stores two on/off
 * choices, vibrate and shake, in the private APP_PREFS preferences file. After the layout's views
 * are bound, customTitle sets up every control. It puts the current values into the widgets first
 * and only then attaches listeners, so filling the widgets writes nothing back. Each later change
 * takes effect at once, so the OK button only closes the screen.
 */
package com.seltano.bthalo4.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.seltano.bthalo4.R;

@EActivity(R.layout.settings)
public class SettingsActivity extends com.actionbarsherlock.app.SherlockActivity {
    @ViewById
    TextView volume;
    @ViewById
    SeekBar volumeBar;
    @ViewById
    CheckBox vibrate;
    @ViewById
    CheckBox shake;

    @ViewById
    Button btnOk;
    AudioManager audio;

    @Click
    void btnOk(){
        finish();
    }

    @AfterViews
    void customTitle() {
        // The bar runs from 0 to the device's maximum music volume, so each step of the bar is one
        // volume step; a maximum of 15 gives 16 positions.
        volumeBar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Registered after setProgress so the starting position is not sent back as a volume
        // change. fromUser is ignored, so any later change of progress from code also sets the
        // volume and plays the feedback sound.
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND);
            }
        });
                
        Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font));
        volume.setTypeface(font);
        
        SharedPreferences prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        
        vibrate.setTypeface(font);
        // Both checkboxes show as checked when their key has never been saved.
        vibrate.setChecked(prefs.getBoolean("VIBRATE", true));
        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
                // commit writes synchronously, so the value is stored before the callback returns.
                prefs.edit().putBoolean("VIBRATE", isChecked).commit();
            }
        });  
        
        
        shake.setTypeface(font);
        shake.setChecked(prefs.getBoolean("SHAKE", true));
        shake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
                prefs.edit().putBoolean("SHAKE", isChecked).commit();
            }
        });  

        // Multiplies each background pixel by the app text color and adds nothing, which tints the
        // button with that color.
        btnOk.getBackground().setColorFilter(new LightingColorFilter(
                getResources().getColor(R.color.app_text_color),
                0));
    }

}
