/*
 * Opens the rating and share prompts on their own and checks each button. Rate and share must
 * start their intents, store their flag in APP_PREFS and finish; close must finish and store
 * nothing.
 */
package com.seltano.bthalo4.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltano.bthalo4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromptActivitiesTest {
    /**
     * Reads the same preference file the prompts write, so the assertions see their flags.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);

    @Test
    public void rateOpensMarketAndSavesRated() {
        // Built without an intent, since the prompt needs no extras.
        Activity rating = Robolectric.buildActivity(RatingActivity_.class).setup().get();
        rating.findViewById(R.id.btnRate).performClick();
        Intent market = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The view intent must point at the store page for this package.
        assertEquals("market://details?id=com.seltano.bthalo4", market.getDataString());
        assertTrue(prefs.getBoolean("Rated", false));
        assertTrue(rating.isFinishing());
    }

    @Test
    public void shareSendsTextAndSavesShared() {
        Activity share = Robolectric.buildActivity(ShareActivity_.class).setup().get();
        share.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(share.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text must end with the link that ShareActivity builds from the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.seltano.bthalo4"));
        assertTrue(prefs.getBoolean("Shared", false));
        assertTrue(share.isFinishing());
    }

    @Test
    public void closeLeavesPromptsUnanswered() {
        Activity rating = Robolectric.buildActivity(RatingActivity_.class).setup().get();
        rating.findViewById(R.id.btnClose).performClick();
        Activity share = Robolectric.buildActivity(ShareActivity_.class).setup().get();
        share.findViewById(R.id.btnClose).performClick();
        assertTrue(rating.isFinishing() && share.isFinishing());
        // Neither flag may be set, so both prompts can still come back.
        assertFalse(prefs.getBoolean("Rated", false) || prefs.getBoolean("Shared", false));
    }
}
