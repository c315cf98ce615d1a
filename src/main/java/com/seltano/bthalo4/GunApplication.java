/*
 * Builds the gun catalogue once from string-array resources and keeps it in memory as three
 * indexes: all guns in resource order, distinct categories each with its own list of guns, and
 * guns by name. Every public getter calls getGuns first, so whichever is called first triggers the
 * parse, and addGun updates all indexes together.
 */
package com.seltano.bthalo4;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GunApplication extends Application {

	List<GunInfo> guns = new ArrayList<GunInfo>();
	List<String> categories = new ArrayList<String>();
	HashMap<String, List<GunInfo>> catGuns = new HashMap<String, List<GunInfo>>();
	HashMap<String, GunInfo> nameGuns = new HashMap<String, GunInfo>();

	
	public static GunApplication instance(Context context) {
		Context app = context.getApplicationContext();
		GunApplication a = null;
		// Returns null when the application context is not an Application.
		if (app instanceof Application) {
			a = (GunApplication)app;
		}
		
		return a;
	}
	
	public GunApplication() {
		
	}
	
	public List<String> getCategories() {
		getGuns();
		return categories;
	}
	
	public List<GunInfo> getCategoryGuns(String cat) {
		getGuns();
		// Returns null for a category that has no guns.
		return catGuns.get(cat);
	}
	
	public GunInfo getGun(String name) {
		getGuns();
		return nameGuns.get(name);
	}
	
	public List<GunInfo> getGuns() {
		// An empty list means nothing is loaded yet. If the resources hold no guns, the parse runs
		// again on every call.
		if (guns.size() == 0) {
			String[] cats = this.getResources().getStringArray(this.getResources().getIdentifier("categories", "array", this.getPackageName()));
			
			for (String category : cats) {
				// Only the text before the first @ of a category names its gun array, but the
				// whole string, suffix included, is stored as the category. Each gun entry splits
				// on @ into name, image base, burst time and bullets, so "A@b@100@30" gives image
				// b, sounds b_shot, b_reload and b_empty, a burst of 100 and 30 bullets.
				String[] gunNames = this.getResources().getStringArray(this.getResources().getIdentifier(category.substring(0,category.indexOf("@")), "array", this.getPackageName()));
				for (String gunName : gunNames) {
					String[] gunInfo = gunName.split("@");
					GunInfo info = new GunInfo()
					.withCategory(category)
					.withName(gunInfo[0])
					.withImage(gunInfo[1])
					.withFire(gunInfo[1] + "_shot")
					.withReload(gunInfo[1] + "_reload")
					.withEmpty(gunInfo[1] + "_empty")
					.withBurstTime(gunInfo[2])
					.withBullets(gunInfo[3]);
					addGun(info);
				}
			}
			
		}
		return guns;
	}
	private GunApplication addGun(GunInfo gun) {
		guns.add(gun);
		if (!categories.contains(gun.getCategory())) {
			categories.add(gun.getCategory());
		}
		if (!catGuns.containsKey(gun.getCategory())) {
			catGuns.put(gun.getCategory(), new ArrayList<GunInfo>());
		}
		catGuns.get(gun.getCategory()).add(gun);
		// A repeated name keeps both entries in the lists, but lookup by name returns the later
		// one.
		nameGuns.put(gun.getName(), gun);
		
		return this;
	}
	
}
