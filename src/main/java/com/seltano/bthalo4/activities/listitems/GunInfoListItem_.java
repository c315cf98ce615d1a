/*
 * Concrete GunInfoListItem that fills itself from gun_row_view, binds the name and img views by
 * id, and then applies the font. The build methods construct an instance and call onFinishInflate
 * directly, so a row made in code is ready for update as soon as it is returned. A row inflated
 * from XML gets the same call from the framework.
 */
package com.seltano.bthalo4.activities.listitems;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltano.bthalo4.R;

public final class GunInfoListItem_
    extends GunInfoListItem
{

    /**
     * Set before inflating, so a second call to onFinishInflate goes straight to the superclass
     * and the layout is not added again.
     */
    private boolean mAlreadyInflated_ = false;
    private Context context_;

    public GunInfoListItem_(Context context) {
        super(context);
        init_();
    }

    public GunInfoListItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GunInfoListItem_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        context_ = getContext();
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
    }

    private void afterSetContentView_() {
        name = (TextView) findViewById(R.id.name);
        img = (ImageView) findViewById(R.id.img);
        // Runs last because it sets the typeface on name, which is null until bound above.
        updateFont();
    }

    /**
     * @see android.view.ViewGroup#onFinishInflate()
     */
    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated_) {
            mAlreadyInflated_ = true;
            inflate(getContext(), R.layout.gun_row_view, this);
            afterSetContentView_();
        }
        super.onFinishInflate();
    }

    public static GunInfoListItem build(Context context) {
        GunInfoListItem_ instance = new GunInfoListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static GunInfoListItem build(Context context, AttributeSet attrs) {
        GunInfoListItem_ instance = new GunInfoListItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GunInfoListItem build(Context context, AttributeSet attrs, int defStyle) {
        GunInfoListItem_ instance = new GunInfoListItem_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

}
