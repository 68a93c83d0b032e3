/*
 * Binds LiveDetailAct's views by id and wires ten of them to its onViewClicked(View). The
 * constructor looks each id up under source, casts the view to the field's declared type and
 * assigns the activity field. Click-bound views are also kept in this class's own view fields so
 * unbind can detach their listeners. unbind nulls every activity field it set and then removes the
 * listeners, after which the binding cannot be reused.
 */
package com.company.yijiayi.ui.live.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;
import com.company.yijiayi.utils.CountDownTimerView;
import com.company.yijiayi.widget.AutoHeightViewPager;
import com.company.yijiayi.widget.LiveVideo;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class LiveDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private LiveDetailAct target;

  /**
   * Each of these view fields holds one view that got a click listener here, independent of the
   * activity's fields. This includes superplayer_window_back, which has no field on the activity.
   */
  private View viewBtnBind;

  private View viewBack;

  private View viewLike;

  private View viewVideoLike;

  private View viewShare;

  private View viewTopLiveLike;

  private View viewFlClose;

  private View viewRlOpen;

  private View viewTvPwdConfirm;

  private View viewSuperplayerWindowBack;

  public LiveDetailAct_ViewBinding(LiveDetailAct target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed, but every required id must be somewhere inside it.
   */
  public LiveDetailAct_ViewBinding(final LiveDetailAct target, View source) {
    this.target = target;

    // Reused for every click-bound lookup; each listener is attached to the current value before
    // the next lookup overwrites it.
    View view;
    // A missing id makes the lookup throw IllegalStateException naming the field, and a view of
    // another class makes the cast throw the same way.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", LiveVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Live_title, "field 'tvTitle'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    target.tabLive = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'tabLive'", TabLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", AutoHeightViewPager.class);
    // viewPhone, viewTeacher and viewTop are bound as plain View, so no class check is made for
    // them.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    viewBtnBind = view;
    // The listener calls the final target parameter directly, so clicks keep reaching the activity
    // until unbind removes the listener. DebouncingOnClickListener ignores a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click-bound view passes itself as clicked, so the one onViewClicked handler has to
        // tell them apart by the view or its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.live_back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_live_like, iv_like and iv_top_live_like are separate views with separate fields, all sent
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_live_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_live_like, "field 'ivLike'", ImageView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivVideoLike' and method 'onViewClicked'");
    target.ivVideoLike = Utils.castView(view, R.id.iv_like, "field 'ivVideoLike'", ImageView.class);
    viewVideoLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // The SuperPlayerView, LiveVideo, CountDownTimerView, AutoHeightViewPager and RealtimeBlurView
    // fields are checked against those exact classes, so the layout must use them under these ids.
    target.mainSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.main_super_player_view, "field 'mainSuperPlayerView'", SuperPlayerView.class);
    target.RushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.RushBuyCountDownTimerView, "field 'RushBuyCountDownTimerView'", CountDownTimerView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.flPlay = Utils.findRequiredViewAsType(source, R.id.fl_play, "field 'flPlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_live_like, "field 'ivTopLiveLike' and method 'onViewClicked'");
    target.ivTopLiveLike = Utils.castView(view, R.id.iv_top_live_like, "field 'ivTopLiveLike'", ImageView.class);
    viewTopLiveLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.viewTeacher = Utils.findRequiredView(source, R.id.view_teacher, "field 'viewTeacher'");
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'tvBookCount'", TextView.class);
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
    target.chronmeter = Utils.findRequiredViewAsType(source, R.id.chronmeter, "field 'chronmeter'", Chronometer.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.tvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'tvLiveCount'", TextView.class);
    target.rlContain = Utils.findRequiredViewAsType(source, R.id.rl_contain, "field 'rlContain'", RelativeLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
    target.flClose = Utils.castView(view, R.id.fl_close, "field 'flClose'", FrameLayout.class);
    viewFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVideoList = Utils.findRequiredViewAsType(source, R.id.rl_video_list, "field 'rlVideoList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    viewRlOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPwdBg = Utils.findRequiredViewAsType(source, R.id.iv_pwd_bg, "field 'ivPwdBg'", ImageView.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", RealtimeBlurView.class);
    // etWatchPwd gets no listener here; its text is reachable only through this field, and only
    // tv_pwd_confirm's click reaches the activity.
    target.etWatchPwd = Utils.findRequiredViewAsType(source, R.id.et_watch_pwd, "field 'etWatchPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_confirm, "field 'tvPwdConfirm' and method 'onViewClicked'");
    target.tvPwdConfirm = Utils.castView(view, R.id.tv_pwd_confirm, "field 'tvPwdConfirm'", TextView.class);
    viewTvPwdConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPwdError = Utils.findRequiredViewAsType(source, R.id.tv_pwd_error, "field 'tvPwdError'", TextView.class);
    target.flWatchPwd = Utils.findRequiredViewAsType(source, R.id.fl_watch_pwd, "field 'flWatchPwd'", FrameLayout.class);
    target.ivLiveClose = Utils.findRequiredViewAsType(source, R.id.iv_live_close, "field 'ivLiveClose'", ImageView.class);
    // This view is looked up only for its click: it gets no activity field and is held only in
    // viewSuperplayerWindowBack. The id must still exist under source, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.superplayer_window_back, "method 'onViewClicked'");
    viewSuperplayerWindowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the activity fields below can still be
    // reached after this.target is nulled.
    LiveDetailAct target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view tree, so any activity code that
    // reads these fields after unbind gets null.
    target.videoPlayer = null;
    target.tvTitle = null;
    target.rvTeacher = null;
    target.tabLive = null;
    target.vpLive = null;
    target.viewPhone = null;
    target.btnBind = null;
    target.back = null;
    target.ivLike = null;
    target.ivVideoLike = null;
    target.ivShare = null;
    target.layoutTop = null;
    target.mainSuperPlayerView = null;
    target.RushBuyCountDownTimerView = null;
    target.tvFlag = null;
    target.rlLive = null;
    target.tvVideoTime = null;
    target.tvVideoCount = null;
    target.rlVideo = null;
    target.collapseToolbar = null;
    target.appBar = null;
    target.ivPlayIcon = null;
    target.flPlay = null;
    target.ivTopLiveLike = null;
    target.tvTeacher = null;
    target.viewTeacher = null;
    target.tvOnline = null;
    target.tvBookCount = null;
    target.ivVideoBg = null;
    target.chronmeter = null;
    target.flTime = null;
    target.tvLiveCount = null;
    target.rlContain = null;
    target.viewTop = null;
    target.rvVideoList = null;
    target.flClose = null;
    target.rlVideoList = null;
    target.rlOpen = null;
    target.ivPwdBg = null;
    target.ivBottomBg = null;
    target.etWatchPwd = null;
    target.tvPwdConfirm = null;
    target.tvPwdError = null;
    target.flWatchPwd = null;
    target.ivLiveClose = null;

    // Listeners are removed through the stored views, because the activity fields were nulled just
    // above and superplayer_window_back never had one.
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewVideoLike.setOnClickListener(null);
    viewVideoLike = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewTopLiveLike.setOnClickListener(null);
    viewTopLiveLike = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
    viewRlOpen.setOnClickListener(null);
    viewRlOpen = null;
    viewTvPwdConfirm.setOnClickListener(null);
    viewTvPwdConfirm = null;
    // After this the binding holds no views, so binding again needs a new instance.
    viewSuperplayerWindowBack.setOnClickListener(null);
    viewSuperplayerWindowBack = null;
  }
}
