/*
 * Binds the three views of a LiveVideoListAdapter row holder: the constructor finds each required
 * view by id and casts it, failing at once if the row layout lacks one. unbind clears the fields
 * and throws if called a second time, since the target is nulled on the first call.
 */
package com.company.yijiayi.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

/**
 * Holds the holder only until unbind drops it.
 */
public class LiveVideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveVideoListAdapter.MyViewHolder target;

  @UiThread
  public LiveVideoListAdapter$MyViewHolder_ViewBinding(LiveVideoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivItemBg = Utils.findRequiredViewAsType(source, R.id.iv_item_bg, "field 'ivItemBg'", ImageView.class);
    target.tvNowPlay = Utils.findRequiredViewAsType(source, R.id.tv_now_play, "field 'tvNowPlay'", TextView.class);
    target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemBg = null;
    target.tvNowPlay = null;
    target.tvPlayTitle = null;
  }
}
