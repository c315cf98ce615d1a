/*
 * Drives the gun screen through Robolectric. The helpers open it for a named gun, send touches to
 * the gun image, and read the bullet label, the vibrator's last duration and the sound pool's
 * played list; one also posts a strong accelerometer reading. The tests cover firing modes,
 * emptying and reloading, repeats while held, stopping on cancel or close, shake, the up item and
 * the advertising fallback.
 */
package com.seltano.bthalo4.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seltano.bthalo4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GunViewActivityTest {

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle further.
     */
    static ActivityController<GunViewActivity_> launch(String gun) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GunViewActivity_.class).putExtra("key", gun);
        return Robolectric.buildActivity(GunViewActivity_.class, intent).setup();
    }

    static GunViewActivity open(String gun) {
        return launch(gun).get();
    }

    static void touch(Activity gunScreen, int action) {
        // Builds a single-pointer event at the origin with the given action; the gun image's touch
        // listener receives it.
        gunScreen.findViewById(R.id.gunImage).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static String bullets(Activity gunScreen) {
        return ((TextView) gunScreen.findViewById(R.id.bullets)).getText().toString();
    }

    static long vibrated() {
        // Length in milliseconds of the last vibration the shadow vibrator recorded.
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    static SoundPool pool(GunViewActivity gunScreen) {
        // Reads the private sound pool out of the private mSoundManager field by reflection;
        // renaming either field breaks these tests.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(gunScreen, "mSoundManager"), "mSoundPool");
    }

    static boolean played(GunViewActivity gunScreen, int sound) {
        return shadowOf(pool(gunScreen)).wasResourcePlayed(sound);
    }

    static void shake(long when) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // sqrt(30² + 9.8²) is about 31.6, some 21.7 above gravity and well past the threshold of
        // 12.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {30f, 0f, 9.8f}).setTimestamp(when).build());
    }

    static void addAccelerometer() {
        // Runs before the screen opens, so the accelerometer is present during its setup.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @Test
    public void touchFiresAutomaticBurstAndUnlimitedGuns() {
        GunViewActivity rifle = open("Assault Rifle");
        // The action bar title is a custom TextView holding the gun name.
        assertEquals("Assault Rifle", ((TextView) rifle.getSupportActionBar().getCustomView()).getText().toString());
        touch(rifle, MotionEvent.ACTION_DOWN);
        // One tap takes one round from the 32 and vibrates for 50 ms.
        assertEquals("31 / 32", bullets(rifle));
        assertTrue(played(rifle, R.raw.h_assaultrifle_shot));
        assertEquals(50, vibrated());

        GunViewActivity burst = open("Burst Rifle");
        touch(burst, MotionEvent.ACTION_DOWN);
        // The burst rifle spends three rounds per tap: 36 becomes 33.
        assertEquals("33 / 36", bullets(burst));

        GunViewActivity laser = open("Laser Pistol");
        // A gun without a magazine hides both the count and the reload control, and never plays
        // the empty click.
        assertEquals(View.GONE, laser.findViewById(R.id.bullets).getVisibility());
        assertEquals(View.GONE, laser.findViewById(R.id.reload).getVisibility());
        touch(laser, MotionEvent.ACTION_DOWN);
        assertTrue(played(laser, R.raw.h_assaultrifle_shot));
        assertFalse(played(laser, R.raw.gun_empty));
    }

    @Test
    public void emptyGunClicksUntilReloaded() {
        GunViewActivity rockets = open("Rocket Launcher");
        touch(rockets, MotionEvent.ACTION_DOWN);
        touch(rockets, MotionEvent.ACTION_DOWN);
        // Two taps empty the two-round launcher without the empty click.
        assertEquals("0 / 2", bullets(rockets));
        assertFalse(played(rockets, R.raw.gun_empty));

        // A third tap leaves the count at zero and plays the empty sound instead.
        touch(rockets, MotionEvent.ACTION_DOWN);
        assertEquals("0 / 2", bullets(rockets));
        assertTrue(played(rockets, R.raw.gun_empty));

        // Reload refills to the full 2 and plays the reload sound.
        rockets.findViewById(R.id.reload).performClick();
        assertEquals("2 / 2", bullets(rockets));
        assertTrue(played(rockets, R.raw.h_assaultrifle_reload));
    }

    @Test
    public void holdingRepeatsUntilRelease() {
        GunViewActivity rifle = open("Assault Rifle");
        touch(rifle, MotionEvent.ACTION_DOWN);
        // In 250 ms of holding, the rifle fires two more rounds after the first shot: 32 down to
        // 29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("29 / 32", bullets(rifle));

        touch(rifle, MotionEvent.ACTION_UP);
        // After release the count stays put, however long the loop idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("29 / 32", bullets(rifle));

        GunViewActivity laser = open("Laser Pistol");
        touch(laser, MotionEvent.ACTION_DOWN);
        // Clears the record of the first shot, so the later assertion proves a repeat rather than
        // the initial tap.
        shadowOf(pool(laser)).clearPlayed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(played(laser, R.raw.h_assaultrifle_shot));
    }

    @Test
    public void cancelledOrClosedHoldStopsRepeating() {
        GunViewActivity rifle = open("Assault Rifle");
        touch(rifle, MotionEvent.ACTION_DOWN);
        touch(rifle, MotionEvent.ACTION_CANCEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Cancel ends the hold as release does, leaving only the first shot.
        assertEquals("31 / 32", bullets(rifle));

        ActivityController<GunViewActivity_> closed = launch("Assault Rifle");
        touch(closed.get(), MotionEvent.ACTION_DOWN);
        // Destroying the screen mid-hold also stops the repeats.
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("31 / 32", bullets(closed.get()));
    }

    @Test
    public void shakeFiresOneShot() {
        addAccelerometer();
        GunViewActivity rifle = open("Assault Rifle");
        shake(1000000000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // One shake fires exactly one round, even after 500 ms of idle time.
        assertEquals("31 / 32", bullets(rifle));
    }

    @Test
    public void upClosesGunScreen() {
        GunViewActivity rifle = open("Assault Rifle");
        shadowOf(rifle).clickMenuItem(android.R.id.home);
        // The up item finishes the gun screen.
        assertTrue(rifle.isFinishing());
    }

    @Test
    public void failedFullScreenAdOpensRectangleAdsThatCloseOnClick() {
        Intent ad = null;
        // The advertising screen does not start on every open, so the Pistol screen is reopened up
        // to 80 times and the first started intent is kept.
        for (int launch = 0; launch < 80 && ad == null; launch++) {
            ad = shadowOf(open("Pistol")).getNextStartedActivity();
        }
        assertEquals(MobclixAdvertisingView.class.getName(), ad.getComponent().getClassName());

        Activity ads = Robolectric.buildActivity(MobclixAdvertisingView.class, ad).setup().get();
        // Tapping the second rectangle view must finish the advertising screen.
        ads.findViewById(R.id.advertising_rectangle_view_2).performClick();
        assertTrue(ads.isFinishing());
    }
}
