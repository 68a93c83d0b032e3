/*
 * Fills each view field of a NewsHotAdapter.MyViewHolder by looking up its id in the given root
 * view, with the type checked, and unbind clears the fields again. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.company.yijiayi.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class NewsHotAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsHotAdapter.MyViewHolder target;

  public NewsHotAdapter$MyViewHolder_ViewBinding(NewsHotAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong class. The
    // quoted field name only feeds that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.cvLayout = Utils.findRequiredViewAsType(source, R.id.cv_layout, "field 'cvLayout'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvHotCount = Utils.findRequiredViewAsType(source, R.id.tv_hot_count, "field 'tvHotCount'", TextView.class);
    target.tvHotFav = Utils.findRequiredViewAsType(source, R.id.tv_hot_fav, "field 'tvHotFav'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHotAdapter.MyViewHolder target = this.target;
    // A second unbind fails here. The target is detached before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.cvLayout = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.tvHotCount = null;
    target.tvHotFav = null;
  }
}
