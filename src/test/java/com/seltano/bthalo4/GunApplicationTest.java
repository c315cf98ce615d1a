/*
 * Checks the gun data held by GunApplication: the category entries in order, each category's guns,
 * and a lookup of one gun by name with all its fields.
 */
package com.seltano.bthalo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GunApplicationTest {
    private final GunApplication app = GunApplication.instance(RuntimeEnvironment.getApplication());

    @Test
    public void categoriesHoldTheirGunsAndGunsAreFoundByName() {
        assertEquals(Arrays.asList("rifles@Rifles", "pistols@Pistols", "heavy@Heavy"), app.getCategories());
        List<GunInfo> rifles = app.getCategoryGuns("rifles@Rifles");
        assertEquals(2, rifles.size());
        assertEquals("Assault Rifle", rifles.get(0).getName());
        // Lookup needs the full entry; the bare label Rifles finds nothing.
        assertNull(app.getCategoryGuns("Rifles"));

        GunInfo burst = app.getGun("Burst Rifle");
        assertEquals("rifles@Rifles", burst.getCategory());
        assertEquals("h_burstrifle", burst.getImage());
        assertEquals("h_burstrifle_shot", burst.getFire());
        assertEquals(-3, burst.getBurstTime());
        assertEquals(36, burst.getBullets());
        // Counts every gun across all three categories.
        assertEquals(6, app.getGuns().size());
    }
}
