/*
 * Subclass that fills GunListActivity's injected fields around the lifecycle. Before
 * super.onCreate it reads the type extra and gets the adapter. Setting the content view then binds
 * the list, wires its clicks, finishes the adapter's view step and runs setupAndAttachAdapter.
 */
package com.seltano.bthalo4.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.seltano.bthalo4.GunInfo;
import com.seltano.bthalo4.R;
import com.seltano.bthalo4.activities.adapters.GunsAdapter_;

/**
 * Injects GunListActivity's extra, bean and list and joins the list's item click.
 */
public final class GunListActivity_
    extends GunListActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, so the adapter and type exist before the layout is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        adapter = GunsAdapter_.getInstance_(this);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without the extra, type stays null.
        if (extras_ != null && extras_.containsKey("type")) {
            type = extras_.getString("type");
        }
    }

    private void afterSetContentView_() {
        list = ((ListView) findViewById(R.id.list));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are cast to GunInfo, so the adapter must hold GunInfo rows.
                listItemClicked(((GunInfo) parent.getAdapter().getItem(position)));
            }

        });
        ((GunsAdapter_) adapter).afterSetContentView_();
        setupAndAttachAdapter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call binds the list and attaches the adapter again.
        afterSetContentView_();
    }

}
