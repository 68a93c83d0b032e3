/*
 * Binds LiveFragment's views for ButterKnife: the constructor looks up the four required views and
 * wires the search field's click to onViewClicked, and unbind reverses all of it. findRequired
 * lookups fail at once if the layout lacks an id.
 */
package com.company.yijiayi.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;
import com.company.yijiayi.widget.MyVIewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept so unbind can detach the click listener from the search view.
   */
  private View viewEtSearch;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.tabFav = Utils.findRequiredViewAsType(source, R.id.tab_fav, "field 'tabFav'", TabLayout.class);
    target.vpFav = Utils.findRequiredViewAsType(source, R.id.vp_fav, "field 'vpFav'", MyVIewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "method 'onViewClicked'");
    viewEtSearch = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFav = null;
    target.vpFav = null;
    target.banner = null;
    target.refreshLayout = null;

    // Detaching the listener drops the view's reference to the fragment.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
