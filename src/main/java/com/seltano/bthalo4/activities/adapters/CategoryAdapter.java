/*
 * Feeds a list view with category rows, each built from a string of the form image@name and drawn
 * with the same row view used for guns. The list is set with updateCategorys, and until then the
 * adapter reports no rows.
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
public class CategoryAdapter extends BaseAdapter {

    @RootContext
    Context context;
    
    private List<String> categoryList;
    
    @Override
    public int getCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public String getItem(int i) {
        return categoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GunInfoListItem categoryItemView;
        // Reuses a recycled row when the list offers one; the cast relies on every row of this
        // list being a GunInfoListItem.
        if (view == null) {
            categoryItemView = GunInfoListItem_.build(context);
        } else {
            categoryItemView = (GunInfoListItem) view;
        }

        // Entries have the form "image@name"
        String category = getItem(i);
        // Splits at the first "@": "pistol@Magnum" gives image "pistol" and name "Magnum", and
        // "a@b@c" gives image "a" and name "b@c".
        String name = category.substring(category.indexOf("@")+1);
        String image = category.substring(0, category.indexOf("@"));
        
        categoryItemView.update(new GunInfo().withName(name).withImage(image));
        return categoryItemView;
    }
 
    public void updateCategorys(List<String> categorys) {
        this.categoryList = categorys;
        notifyDataSetChanged();
    }

}
