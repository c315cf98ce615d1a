/*
 * Subclass that completes SettingsActivity. The audio service is set before super.onCreate, and
 * the settings layout binds the volume label, volume bar, vibrate and shake boxes and the OK
 * button. A small builder gives other screens an intent aimed at this subclass.
 */
package com.seltano.bthalo4.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltano.bthalo4.R;

/**
 * Injects SettingsActivity's audio service and views, joins its OK button, and builds the intent
 * that opens it.
 */
public final class SettingsActivity_
    extends SettingsActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The audio manager must exist before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
    }

    private void init_(Bundle savedInstanceState) {
        audio = ((AudioManager) this.getSystemService(Context.AUDIO_SERVICE));
    }

    private void afterSetContentView_() {
        volume = ((TextView) findViewById(R.id.volume));
        volumeBar = ((SeekBar) findViewById(R.id.volumeBar));
        vibrate = ((CheckBox) findViewById(R.id.vibrate));
        shake = ((CheckBox) findViewById(R.id.shake));
        btnOk = ((Button) findViewById(R.id.btnOk));
        // This class sets no listener on the bar or the boxes.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnOk();
            }

        });
        customTitle();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    /**
     * Use as intent(context).start(); the intent names this subclass, so the injection above runs.
     */
    public static SettingsActivity_.IntentBuilder_ intent(Context context) {
        return new SettingsActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            // The intent carries no extras or flags; start() sends it through the context that
            // built it.
            intent_ = new Intent(context, SettingsActivity_.class);
        }

        public void start() {
            context_.startActivity(intent_);
        }

    }

}
