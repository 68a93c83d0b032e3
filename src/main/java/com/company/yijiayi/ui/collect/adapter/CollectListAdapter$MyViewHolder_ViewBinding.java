/*
 * Finds the seven views of a collection-list row under the row's root view and stores them on a
 * MyViewHolder. unbind clears the same seven fields and may run only once; later calls throw
 * IllegalStateException. Each lookup checks that the view exists and has the expected class. A
 * layout missing one of these ids, or holding a view of another class, fails here with a message
 * naming the field.
 */
package com.company.yijiayi.ui.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class CollectListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CollectListAdapter.MyViewHolder target;

    @UiThread
    public CollectListAdapter$MyViewHolder_ViewBinding(CollectListAdapter.MyViewHolder target,
                                                       View source) {
        this.target = target;

        // The string argument only feeds the error message. If it is edited it should keep naming
        // the field it describes.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'",
                ImageView.class);
        target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time,
                "field 'tvActionTime'", TextView.class);
        target.cvLayout = Utils.findRequiredViewAsType(source, R.id.cv_layout, "field "
                + "'cvLayout'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field "
                + "'tvTitle'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field "
                + "'tvUpdate'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'",
                TextView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe,
                "field 'tvSubscribe'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectListAdapter.MyViewHolder target = this.target;
        // A null target means unbind already ran for this holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws instead of nulling fields a second time.
        this.target = null;

        target.ivBg = null;
        target.tvActionTime = null;
        target.cvLayout = null;
        target.tvTitle = null;
        target.tvUpdate = null;
        target.tvNum = null;
        target.tvSubscribe = null;
    }
}
