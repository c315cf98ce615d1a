/*
 * Row view showing a picture and a name taken from a GunInfo; the picture is looked up by name
 * among the app's drawable resources. The label uses the font asset named in the strings, and the
 * font is set once after the views are bound.
 */
package com.seltano.bthalo4.activities.listitems;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;
import com.seltano.bthalo4.GunInfo;
import com.seltano.bthalo4.R;

@EViewGroup(R.layout.gun_row_view)
public class GunInfoListItem extends FrameLayout {
    
    @ViewById
    TextView name;
    @ViewById
    ImageView img;
    
    public GunInfoListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GunInfoListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GunInfoListItem(Context context) {
        super(context);
    }

    @AfterViews
    void updateFont() {
        // A new Typeface is loaded from assets each time a row is set up.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font));
        name.setTypeface(font);
    }
    
    public void update(GunInfo gunInfo) {
        // getIdentifier returns 0 when no drawable has that name, so "pistol" resolves only if a
        // drawable called pistol exists in this package.
        int resource = getResources().getIdentifier(gunInfo.getImage(), "drawable", getContext().getPackageName());
        // With no match the image is cleared, so a recycled row doesn't keep the previous item's
        // picture.
        if (resource > 0) {
            img.setImageResource(resource);
        } else {
            img.setImageDrawable(null);
            Log.d("Guns", "resource = " + resource);
        }
        name.setText(gunInfo.getName());
    }
    
}
