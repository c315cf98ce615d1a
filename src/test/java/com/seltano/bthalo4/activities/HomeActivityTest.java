/*
 * Tests the launcher screen and the prompts it opens. The launch helper starts whatever activity
 * the manifest marks as launcher, and the started helper searches the application's queue of
 * started intents. The tests check the category rows, the launch counter with its rating and share
 * prompts, the settings item and the action bar's share intent.
 */
package com.seltano.bthalo4.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltano.bthalo4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest names as the launcher, as a user's tap does. */
    static Activity launch(Context app) throws ClassNotFoundException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName needs the component's class on the test classpath; asSubclass fails at
        // once if that class is not an Activity.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
    }

    private boolean started(Class<?> activity) {
        // Pops intents until one names the class. Everything popped before it, and the whole queue
        // on a miss, is gone for later checks.
        for (Intent intent; (intent = shadowOf((android.app.Application) app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherShowsCategoryRows() throws Exception {
        HomeActivity home = (HomeActivity) launch(app);

        TextView title = (TextView) home.getSupportActionBar().getCustomView();
        assertEquals(app.getString(R.string.main_title), title.getText().toString());
        ListView list = (ListView) home.findViewById(R.id.list);
        assertNotNull(list.getLayoutAnimation());
        String[] labels = {"Rifles", "Pistols", "Heavy"};
        int[] images = {R.drawable.rifles, R.drawable.pistols, R.drawable.heavy};
        // Category entries such as rifles@Rifles show as the label Rifles with the rifles
        // drawable.
        assertEquals(labels.length, list.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            ImageView img = (ImageView) list.getChildAt(i).findViewById(R.id.img);
            assertEquals(images[i], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void launchCountOpensPromptsUntilDone() throws Exception {
        launch(app);
        // The first launch stores a count of 1 and opens no prompt.
        assertEquals(1, prefs().getInt("Launch", 0));
        assertFalse(started(RatingActivity_.class));

        // commit writes synchronously, so the next launch reads the count of 4; that launch raises
        // it to 5 and opens the rating prompt.
        prefs().edit().putInt("Launch", 4).commit();
        launch(app);
        assertTrue(started(RatingActivity_.class));
        assertEquals(5, prefs().getInt("Launch", 0));

        // With Rated stored, the same count no longer opens the rating prompt.
        prefs().edit().putInt("Launch", 4).putBoolean("Rated", true).commit();
        launch(app);
        assertFalse(started(RatingActivity_.class));

        // A stored count of 7 opens the share prompt, unless Shared is already true.
        prefs().edit().putInt("Launch", 7).commit();
        launch(app);
        assertTrue(started(ShareActivity_.class));

        prefs().edit().putInt("Launch", 7).putBoolean("Shared", true).commit();
        launch(app);
        assertFalse(started(ShareActivity_.class));
    }

    @Test
    public void settingsItemOpensSettings() throws Exception {
        Activity home = launch(app);
        shadowOf(home).clickMenuItem(R.id.settings);
        // The settings item starts the settings subclass directly.
        assertEquals(SettingsActivity_.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareItemCarriesSubjectAndStoreLink() throws Exception {
        Activity home = launch(app);
        // Fetches ActionBarSherlock's activity chooser model by reflection, with a null history
        // name, and reads the intent it holds.
        Object model = ReflectionHelpers.callStaticMethod(
                Class.forName("com.actionbarsherlock.widget.ActivityChooserModel"), "get",
                ClassParameter.from(Context.class, home), ClassParameter.from(String.class, null));
        Intent share = ReflectionHelpers.callInstanceMethod(model, "getIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text must contain the store link built from this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.seltano.bthalo4"));
    }
}
