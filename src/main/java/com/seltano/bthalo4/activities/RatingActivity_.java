/*
 * Shows the rating prompt by binding its text and two buttons from the rating layout and sending
 * each button's click to the matching RatingActivity method.
 */
package com.seltano.bthalo4.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltano.bthalo4.R;

/**
 * Binds the rating prompt's views and joins its buttons.
 */
public final class RatingActivity_
    extends RatingActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No services or extras are needed, so nothing is set up before super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating);
    }

    private void afterSetContentView_() {
        ratingText = ((TextView) findViewById(R.id.ratingText));
        btnRate = ((Button) findViewById(R.id.btnRate));
        btnClose = ((Button) findViewById(R.id.btnClose));
        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnRate();
            }

        });
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnClose();
            }

        });
        // Runs last, once every view field is set.
        customTitle();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any setContentView call binds and wires both buttons again.
        afterSetContentView_();
    }

}
