/*
 * Concrete CategoryListItem that inflates category_row_view into itself, binds the name label by
 * id and then applies the font. Code creates rows with a build method, which constructs the view
 * and calls onFinishInflate directly; when the view comes from XML, the framework makes that call
 * instead.
 */
package com.seltano.bthalo4.activities.listitems;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seltano.bthalo4.R;

public final class CategoryListItem_
    extends CategoryListItem
{

    /**
     * Prevents the layout from being inflated twice, since onFinishInflate can be reached both
     * from build and from the framework.
     */
    private boolean mAlreadyInflated_ = false;
    private Context context_;

    public CategoryListItem_(Context context) {
        super(context);
        init_();
    }

    public CategoryListItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CategoryListItem_(Context context, AttributeSet attrs, int defStyle) {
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
        // Binding must come after inflation and before updateFont, which sets the typeface on this
        // field.
        name = (TextView) findViewById(R.id.name);
        updateFont();
    }

    /**
     * @see android.view.ViewGroup#onFinishInflate()
     */
    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated_) {
            mAlreadyInflated_ = true;
            inflate(getContext(), R.layout.category_row_view, this);
            afterSetContentView_();
        }
        // Runs on every call, not only the first, so the superclass finishes its own work each
        // time.
        super.onFinishInflate();
    }

    public static CategoryListItem build(Context context) {
        CategoryListItem_ instance = new CategoryListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryListItem build(Context context, AttributeSet attrs) {
        CategoryListItem_ instance = new CategoryListItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryListItem build(Context context, AttributeSet attrs, int defStyle) {
        CategoryListItem_ instance = new CategoryListItem_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

}
