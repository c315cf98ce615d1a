/*
 * Adapts a list of GunInfo objects to a list view and shows each one through a GunInfoListItem
 * row. The list arrives through updateGunInfos, which also tells the view to redraw; before that
 * call getCount reports zero rows, so the list is empty.
 */
package com.seltano.bthalo4.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.googlecode.androidannotations.annotations.EBean;
import com.googlecode.androidannotations.annotations.RootContext;
import com.seltano.bthalo4.GunInfo;
import com.seltano.bthalo4.activities.listitems.GunInfoListItem;
import com.seltano.bthalo4.activities.listitems.GunInfoListItem_;

import java.util.List;

@EBean
public class GunsAdapter extends BaseAdapter {

    @RootContext
    Context context;
    
    private List<GunInfo> gunInfoList;
    
    @Override
    public int getCount() {
        return gunInfoList == null ? 0 : gunInfoList.size();
    }

    @Override
    public GunInfo getItem(int i) {
        return gunInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GunInfoListItem gunInfoItemView;
        // A null convertView means no recycled row is available, so a new one is built.
        if (view == null) {
            gunInfoItemView = GunInfoListItem_.build(context);
        } else {
            gunInfoItemView = (GunInfoListItem) view;
        }

        GunInfo gunInfo = getItem(i);
        gunInfoItemView.update(gunInfo);
        return gunInfoItemView;
    }
 
    public void updateGunInfos(List<GunInfo> gunInfos) {
        this.gunInfoList = gunInfos;
        notifyDataSetChanged();
    }

}
