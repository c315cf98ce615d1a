/*
 * Subclass that completes HomeActivity. The category adapter is created before super.onCreate.
 * Setting the home layout then binds the list, wires taps, attaches the adapter and styles the
 * title and action bar.
 */
package com.seltano.bthalo4.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.seltano.bthalo4.R;
import com.seltano.bthalo4.activities.adapters.CategoryAdapter_;

/**
 * Injects HomeActivity's bean and views and joins its list, menu and settings item.
 */
public final class HomeActivity_
    extends HomeActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
    }

    private void init_(Bundle savedInstanceState) {
        // Created before the layout is set, because afterSetContentView_ uses it straight away.
        adapter = CategoryAdapter_.getInstance_(this);
    }

    private void afterSetContentView_() {
        list = ((ListView) findViewById(R.id.list));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category rows hold entry strings; a tap on the Pistols row ends up as the type
                // extra pistols@Pistols.
                listItemClicked(((String) parent.getAdapter().getItem(position)));
            }

        });
        ((CategoryAdapter_) adapter).afterSetContentView_();
        setupAndAttachAdapter();
        customTitle();
        customActionBarBackgroud();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call repeats the binding and the adapter setup.
        afterSetContentView_();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only settings is handled here; up and all other items fall through to super.
        if (item.getItemId() == R.id.settings) {
            settingsSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
