/*
 * Subclass that completes GunViewActivity around its lifecycle. The system services and the key
 * extra are set before super.onCreate. The gun_view layout then binds the image, count and reload
 * views and wires their handlers, and the action bar's up and settings items are routed to the
 * activity's handlers.
 */
package com.seltano.bthalo4.activities;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.seltano.bthalo4.R;

/**
 * Injects GunViewActivity's system services, extra and views, and joins its touch, click and
 * menu items.
 */
public final class GunViewActivity_
    extends GunViewActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, so the sensor manager, vibrator and key are in place before the parent's
        // onCreate and the view setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gun_view);
    }

    private void init_(Bundle savedInstanceState) {
        mSensorManager = ((SensorManager) this.getSystemService(Context.SENSOR_SERVICE));
        mVibrator = ((Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE));
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // The key is the gun name sent by the list screen; without it, key stays null.
        if (extras_ != null && extras_.containsKey("key")) {
            key = extras_.getString("key");
        }
    }

    private void afterSetContentView_() {
        gunImage = ((ImageView) findViewById(R.id.gunImage));
        bullets = ((TextView) findViewById(R.id.bullets));
        reload = ((TextView) findViewById(R.id.reload));
        gunImage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                gunImage(event);
                // Returning true claims the whole gesture, so later move, up and cancel events
                // also reach gunImage. The hold tests depend on up and cancel arriving.
                return true;
            }

        });
        reload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                reloadClicked();
            }

        });
        customTitle();
        // setupViews runs only after all three views are bound.
        setupViews();
        customActionBarBackgroud();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            homeSelected();
            // Reports the item as handled, so super never sees it.
            return true;
        }
        if (item.getItemId() == R.id.settings) {
            settingsSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
