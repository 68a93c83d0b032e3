/*
 * Finds the five views of a favourite-list row and assigns them to the FavViewHolder's fields.
 * unbind nulls those five fields once; a second call throws IllegalStateException because target
 * has already been cleared. A missing id, or a view of the wrong class, fails during construction
 * with a message naming the field.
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

public class ListAdapter$FavViewHolder_ViewBinding implements Unbinder {
    private ListAdapter.FavViewHolder target;

    @UiThread
    public ListAdapter$FavViewHolder_ViewBinding(ListAdapter.FavViewHolder target, View source) {
        this.target = target;

        // Each call checks both that the view exists and that it is the expected class before
        // assigning it.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.cvLayout = Utils.findRequiredViewAsType(source, R.id.cv_layout, "field 'cvLayout'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ListAdapter.FavViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call is rejected by the check above.
        this.target = null;

        target.ivBg = null;
        target.cvLayout = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvNum = null;
    }
}
