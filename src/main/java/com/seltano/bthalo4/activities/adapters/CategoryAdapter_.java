/*
 * Subclass of CategoryAdapter that callers get through getInstance_. It fills the inherited
 * context field from the Context it is given, either when it is built or later through rebind.
 */
package com.seltano.bthalo4.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class CategoryAdapter_
    extends CategoryAdapter
{

    private Context context_;

    private CategoryAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public void afterSetContentView_() {
        if (!(context_ instanceof Activity)) {
            return ;
        }
    }

    /**
     * The cast requires the held context to be an Activity; the lookup searches that activity's
     * whole content view.
     */
    public View findViewById(int id) {
        Activity activity_ = ((Activity) context_);
        return activity_.findViewById(id) ;
    }

    private void init_() {
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
        this.context = context_;
    }

    public static CategoryAdapter_ getInstance_(Context context) {
        return new CategoryAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
