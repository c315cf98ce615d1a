/*
 * Lists the guns of one category and opens the gun screen for the tapped row. The category entry
 * comes in as an extra, and the list is filled from the app's gun data once the views are bound.
 */
package com.seltano.bthalo4.activities;

import android.content.Intent;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.Extra;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.seltano.bthalo4.GunApplication;
import com.seltano.bthalo4.GunInfo;
import com.seltano.bthalo4.activities.adapters.GunsAdapter;

/**
 * Lists the guns of the category entry given in the "type" extra.
 */
public class GunListActivity extends SherlockActivity {
	@Extra
	String type;

	ListView list;

	@Bean
	GunsAdapter adapter;

	@AfterViews
	void setupAndAttachAdapter() {
		list.setAdapter(adapter);
		// Needs the full category entry, since the lookup returns null for a bare label such as
		// Rifles.
		adapter.updateGunInfos(GunApplication.instance(this).getCategoryGuns(type));
	}

	@ItemClick
	void listItemClicked(GunInfo clicked) {
		Intent intent = new Intent();
		// The clicked gun's name goes to the gun screen as the "key" extra.
		intent.putExtra("key", clicked.getName());
		// Targets the underscored subclass, because that is the class that reads the key extra.
		intent.setClass(this, GunViewActivity_.class);
		startActivity(intent);
	}

}
