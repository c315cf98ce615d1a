/*
 * Robolectric tests for SettingsActivity_: moving the volume slider sets the music stream volume
 * and OK finishes the activity. Unticking vibrate and shake must store false under APP_PREFS, and
 * a GunViewActivity opened afterwards must respect both settings.
 */
package com.seltano.bthalo4.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.seltano.bthalo4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void sliderSetsMusicVolumeAndOkCloses() {
        // setup() takes the activity through its lifecycle up to resumed, so its views and
        // listeners are wired before the slider is moved.
        Activity settings = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        ((SeekBar) settings.findViewById(R.id.volumeBar)).setProgress(2);
        // The progress becomes the STREAM_MUSIC volume unchanged, so progress 2 must give volume
        // 2.
        assertEquals(2, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

        settings.findViewById(R.id.btnOk).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void untickedVibrateAndShakeAreSavedAndObeyed() {
        Activity settings = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.vibrate)).setChecked(false);
        ((CheckBox) settings.findViewById(R.id.shake)).setChecked(false);
        SharedPreferences prefs = app.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        // The default of true makes these assertions fail if a key was never written, so they
        // prove the checkboxes stored false.
        assertFalse(prefs.getBoolean("VIBRATE", true));
        assertFalse(prefs.getBoolean("SHAKE", true));

        GunViewActivityTest.addAccelerometer();
        GunViewActivity rifle = GunViewActivityTest.open("Assault Rifle");
        GunViewActivityTest.touch(rifle, MotionEvent.ACTION_DOWN);
        GunViewActivityTest.touch(rifle, MotionEvent.ACTION_UP);
        // One tap took the count from 32 to 31; with shake off the shake must leave it there, and
        // with vibrate off nothing may vibrate.
        GunViewActivityTest.shake(1000000000L);
        assertEquals("31 / 32", GunViewActivityTest.bullets(rifle));
        assertEquals(0, GunViewActivityTest.vibrated());
    }
}
