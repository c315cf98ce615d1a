/*
 * Walks from the launcher screen through a category to a gun. Tapping the second category must
 * open the gun list with its entry as the type extra. That list must show its two pistols with
 * their images, and tapping the second pistol must open the gun screen with its name.
 */
package com.seltano.bthalo4.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltano.bthalo4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GunListActivityTest {

    @Test
    public void categoryTapListsItsGunsAndGunTapOpensGunScreen() throws Exception {
        Activity home = HomeActivityTest.launch(RuntimeEnvironment.getApplication());
        // Row 1 is Pistols, the second category.
        shadowOf((ListView) home.findViewById(R.id.list)).performItemClick(1);
        Intent toList = shadowOf(home).getNextStartedActivity();
        assertEquals(GunListActivity_.class.getName(), toList.getComponent().getClassName());
        assertEquals("pistols@Pistols", toList.getStringExtra("type"));

        // Built from the captured intent, so the list reads the same extra a real start would
        // carry.
        Activity gunList = Robolectric.buildActivity(GunListActivity_.class, toList).setup().get();
        ListView list = (ListView) gunList.findViewById(R.id.list);
        String[] names = {"Pistol", "Laser Pistol"};
        int[] images = {R.drawable.h_pistol, R.drawable.h_laserpistol};
        // The child count is the number of rows laid out after setup, here all of them.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            ImageView img = (ImageView) list.getChildAt(i).findViewById(R.id.img);
            // Checks which drawable resource each row image was made from.
            assertEquals(images[i], shadowOf(img.getDrawable()).getCreatedFromResId());
        }

        shadowOf(list).performItemClick(1);
        Intent toGun = shadowOf(gunList).getNextStartedActivity();
        assertEquals(GunViewActivity_.class.getName(), toGun.getComponent().getClassName());
        assertEquals("Laser Pistol", toGun.getStringExtra("key"));
    }
}
