/*
 * Turns accelerometer readings into shake callbacks. Each reading's vector length is compared with
 * standard gravity, and a reading far enough from it opens a half-second quiet window before the
 * registered listener is told.
 */
package com.seltano.bthalo4;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake when the accelerometer reads an acceleration that strays from gravity by more
 * than SHAKE_THRESHOLD. A device at rest reads gravity alone, in any position.
 */
public class ShakeEventListener implements SensorEventListener {

	/** How far, in m/s², the acceleration has to stray from gravity. */
	private static final float SHAKE_THRESHOLD = 12f;
	/** One shake is reported at most every half second, however many readings it spans. */
	private static final long SHAKE_INTERVAL_NS = 500000000L;

	private OnShakeListener mShakeListener;
	/**
	 * Starts one interval in the past, so a reading stamped 0 already passes the interval check: 0
	 * - (-500000000) equals the interval.
	 */
	private long mLastShake = -SHAKE_INTERVAL_NS;

	public interface OnShakeListener {
		void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		float x = se.values[0];
		float y = se.values[1];
		float z = se.values[2];
		double acceleration = Math.sqrt(x * x + y * y + z * z);

		if (Math.abs(acceleration - SensorManager.GRAVITY_EARTH) > SHAKE_THRESHOLD
				&& se.timestamp - mLastShake >= SHAKE_INTERVAL_NS) {
			// The quiet window restarts even when no listener is set.
			mLastShake = se.timestamp;
			if (mShakeListener != null) {
				mShakeListener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
