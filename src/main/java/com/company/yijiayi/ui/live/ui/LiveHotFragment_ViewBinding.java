/*
 * Fills LiveHotFragment's view fields from a root view and connects its three "more" links to
 * onViewClicked, then undoes both in unbind. The constructor looks up each id in source.
 * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has the
 * wrong type. The three clickable views are also kept in this object's fields, so unbind can
 * remove their listeners after the fragment's fields are cleared.
 */
package com.company.yijiayi.ui.live.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class LiveHotFragment_ViewBinding implements Unbinder {
  private LiveHotFragment target;

  private View viewTvLiveMore;

  private View viewTvHotMore;

  private View viewTvRecommendMore;

  public LiveHotFragment_ViewBinding(final LiveHotFragment target, View source) {
    this.target = target;

    View view;
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onViewClicked'");
    target.tvLiveMore = Utils.castView(view, R.id.tv_live_more, "field 'tvLiveMore'", TextView.class);
    viewTvLiveMore = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap starts only one activity. The same holds for the other two
    // links.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "field 'tvHotMore' and method 'onViewClicked'");
    target.tvHotMore = Utils.castView(view, R.id.tv_hot_more, "field 'tvHotMore'", TextView.class);
    viewTvHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore' and method 'onViewClicked'");
    target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    viewTvRecommendMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRecent = Utils.findRequiredViewAsType(source, R.id.rl_recent, "field 'rlRecent'", RelativeLayout.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveHotFragment target = this.target;
    // target is cleared first, so a second call to unbind throws this exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
    target.rvHot = null;
    target.rvRecommend = null;
    target.tvLiveMore = null;
    target.tvHotMore = null;
    target.tvRecommendMore = null;
    target.rlRecent = null;
    target.rlHot = null;
    target.rlRecommend = null;
    target.rlNone = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the fragment.
    viewTvLiveMore.setOnClickListener(null);
    viewTvLiveMore = null;
    viewTvHotMore.setOnClickListener(null);
    viewTvHotMore = null;
    viewTvRecommendMore.setOnClickListener(null);
    viewTvRecommendMore = null;
  }
}
