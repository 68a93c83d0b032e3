/*
 * Binds LiveBookFragment's views for ButterKnife.bind. The constructor finds each view by id under
 * source, casts it to its field's type, stores it on the fragment and routes tv_more clicks to
 * onViewClicked. unbind clears those fields and the click listener.
 */
package com.company.yijiayi.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class LiveBookFragment_ViewBinding implements Unbinder {
  private LiveBookFragment target;

  private View viewMore;

  public LiveBookFragment_ViewBinding(final LiveBookFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException, with the quoted description in its message, if the
    // id is missing from source or the view has another type.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Kept so unbind can still remove the listener after the fragment's tvMore field is nulled.
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.ivLiveDesc = Utils.findRequiredViewAsType(source, R.id.iv_live_desc, "field 'ivLiveDesc'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.rlNo = Utils.findRequiredViewAsType(source, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveBookFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.tvMore = null;
    target.ivLiveDesc = null;
    target.llData = null;
    target.iv1 = null;
    target.tvNone = null;
    target.rlNo = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
