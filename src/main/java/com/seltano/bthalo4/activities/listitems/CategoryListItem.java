/*
 * Row view for a category list. It holds a single name label, sets the app's asset font on it once
 * the views are bound, and shows the part of a category string after its first "@".
 */
package com.seltano.bthalo4.activities.listitems;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;
import com.seltano.bthalo4.R;

@EViewGroup(R.layout.category_row_view)
public class CategoryListItem extends FrameLayout {
    
    @ViewById
    TextView name;
    
    public CategoryListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CategoryListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryListItem(Context context) {
        super(context);
    }

    @AfterViews
    void updateFont() {
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font));
        name.setTypeface(font);
    }
    
    public void update(String category) {
        // For "pistol@Magnum" this shows "Magnum"; with no "@", indexOf gives -1, so the whole
        // string is shown.
        name.setText(category.substring(category.indexOf("@")+1));
    }
    
}
