/*
 * Connects NewsDetailAct's fields to the views of its layout and routes taps on the like icon to
 * onViewClicked; unbind reverses all of it. Each lookup fails with the quoted field description
 * when the layout lacks that id, so renaming an id or a field means changing both the layout and
 * this class.
 */
package com.company.yijiayi.ui.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class NewsDetailAct_ViewBinding implements Unbinder {
  private NewsDetailAct target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View viewIvNewsFav;

  public NewsDetailAct_ViewBinding(NewsDetailAct target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailAct_ViewBinding(final NewsDetailAct target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
    target.tvHotCount = Utils.findRequiredViewAsType(source, R.id.tv_hot_count, "field 'tvHotCount'", TextView.class);
    target.tvHotFav = Utils.findRequiredViewAsType(source, R.id.tv_hot_fav, "field 'tvHotFav'", TextView.class);
    target.tvNewsSummary = Utils.findRequiredViewAsType(source, R.id.tv_news_summary, "field 'tvNewsSummary'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    // Looked up as a plain View and then cast, since the same view serves both as the field and as
    // the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_news_fav, "field 'ivNewsFav' and method 'onViewClicked'");
    target.ivNewsFav = Utils.castView(view, R.id.iv_news_fav, "field 'ivNewsFav'", ImageView.class);
    viewIvNewsFav = view;
    // The debouncing listener drops taps that arrive before its re-enable post has run on the main
    // thread. This adds to the activity's own disabling of the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvFavText = Utils.findRequiredViewAsType(source, R.id.tv_fav_text, "field 'tvFavText'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.ivImg = null;
    target.tvNewTitle = null;
    target.tvNewTime = null;
    target.tvHotCount = null;
    target.tvHotFav = null;
    target.tvNewsSummary = null;
    target.tvNewsContent = null;
    target.ivNewsFav = null;
    target.tvFavText = null;
    target.rvHot = null;
    target.llHot = null;

    viewIvNewsFav.setOnClickListener(null);
    viewIvNewsFav = null;
  }
}
