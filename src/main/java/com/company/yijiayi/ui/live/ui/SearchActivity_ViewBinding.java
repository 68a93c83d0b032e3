/*
 * Fills SearchActivity's view fields and sends taps on the cancel text and the delete-history icon
 * to onViewClicked; unbind reverses both. Each lookup throws when an id is missing or the view has
 * the wrong type. The two clickable views are kept in this object's fields so their listeners can
 * be removed later.
 */
package com.company.yijiayi.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewTvCancel;

  private View viewIvDelHistory;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so it works only after setContentView has placed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // Clicks go through a debouncing listener, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelHistory, "field 'ivDelHistory' and method 'onViewClicked'");
    target.ivDelHistory = Utils.castView(view, R.id.ivDelHistory, "field 'ivDelHistory'", ImageView.class);
    viewIvDelHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.ivDelHistory = null;
    target.rvHistory = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous classes.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvDelHistory.setOnClickListener(null);
    viewIvDelHistory = null;
  }
}
