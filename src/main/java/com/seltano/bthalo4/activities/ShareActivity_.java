/*
 * Shows the share prompt by binding its text and two buttons from the share layout and routing
 * each click to the matching ShareActivity method.
 */
package com.seltano.bthalo4.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltano.bthalo4.R;

/**
 * Binds the share prompt's views and joins its buttons.
 */
public final class ShareActivity_
    extends ShareActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing is injected before super.onCreate; all binding follows setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
    }

    private void afterSetContentView_() {
        shareText = ((TextView) findViewById(R.id.shareText));
        btnShare = ((Button) findViewById(R.id.btnShare));
        btnClose = ((Button) findViewById(R.id.btnClose));
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnShare();
            }

        });
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnClose();
            }

        });
        // Called after binding, because customTitle sets the typeface and button tints on these
        // views.
        customTitle();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call binds and wires the buttons again.
        afterSetContentView_();
    }

}
