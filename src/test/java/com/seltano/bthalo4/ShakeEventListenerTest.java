/*
 * Feeds hand-built accelerometer events to ShakeEventListener and counts the callbacks, checking
 * both the threshold and the half-second spacing.
 */
package com.seltano.bthalo4;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeEventListenerTest {
    private int shakes;

    private static SensorEvent reading(float x, float y, float z, long nanos) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, z}).setTimestamp(nanos).build();
    }

    @Test
    public void strongAccelerationShakesAndRestDoesNot() {
        ShakeEventListener listener = new ShakeEventListener();
        listener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
            @Override
            public void onShake() {
                shakes++;
            }
        });
        // Gravity alone on any axis reads 9.81, so neither reading counts.
        listener.onSensorChanged(reading(0f, 0f, 9.81f, 0L));
        listener.onSensorChanged(reading(9.81f, 0f, 0f, 100000000L));
        assertEquals(0, shakes);

        // sqrt(25² + 10² + 9.81²) is about 28.7, some 18.9 above gravity, so this reading shakes.
        // The next reads about 26.9 but comes only 100 ms later, so it is held back.
        listener.onSensorChanged(reading(25f, 10f, 9.81f, 200000000L));
        listener.onSensorChanged(reading(-25f, 0f, 9.81f, 300000000L));
        assertEquals(1, shakes);

        // This reading comes 600 ms after the last shake, past the 500 ms window.
        listener.onSensorChanged(reading(-25f, 0f, 9.81f, 800000000L));
        assertEquals(2, shakes);
    }
}
