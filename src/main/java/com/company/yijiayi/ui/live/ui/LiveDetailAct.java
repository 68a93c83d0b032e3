/*
 * Shows the detail screen for one live broadcast: it loads the broadcast, lays the page out by
 * watch type and live status, and plays either a live stream (SuperPlayerView) or a replay
 * (LiveVideo / Jzvd). onCreate reads the broadcast id and asks the presenter for details, which
 * arrive in setDetailData. setDetailData stores detailBean, type and liveStatus, builds the tab
 * pages and syncs the reserve and favorite buttons. Password broadcasts stop at an overlay until
 * getLiveChmod succeeds; setLiveChmod then re-renders from the stored detailBean plus the stream
 * or replay URLs in its own response. A WebSocket opened in onCreate pushes start and end notices,
 * and onDestroy closes it and reports how long the user stayed.
 */
package com.company.yijiayi.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.view.CollectDescFrag;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.live.adapter.LiveVideoListAdapter;
import com.company.yijiayi.ui.live.adapter.TeacherListAdapter;
import com.company.yijiayi.ui.live.bean.LiveDetailBean;
import com.company.yijiayi.ui.live.bean.LiveNoticeBean;
import com.company.yijiayi.ui.live.bean.LiveWatchBean;
import com.company.yijiayi.ui.live.bean.SignBean;
import com.company.yijiayi.ui.live.contract.LiveDetailContract;
import com.company.yijiayi.ui.live.presenter.LiveDetailPresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.AppPhoneMgr;
import com.company.yijiayi.utils.CountDownTimerView;
import com.company.yijiayi.utils.DialogUtil;
import com.company.yijiayi.utils.GlideUtil;
import com.company.yijiayi.utils.TextSwitchUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;
import com.company.yijiayi.widget.AutoHeightViewPager;
import com.company.yijiayi.widget.BaseFragmentPagerAdapter;
import com.company.yijiayi.widget.LiveVideo;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (detail, order, favorite, sign and password callbacks all land
 * here) and as the LiveVideo listener for back and cast clicks from the replay player.
 */
public class LiveDetailAct extends BaseMvpActivity<LiveDetailPresenter> implements LiveDetailContract.View, LiveVideo.JzVideoListener {

    @BindView(R.id.live_back)
    ImageView back;
    @BindView(R.id.chronmeter)
    Chronometer chronmeter;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.vp_live)
    AutoHeightViewPager vpLive;
    @BindView(R.id.rl_contain)
    RelativeLayout rlContain;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_like)
    ImageView ivVideoLike;
    @BindView(R.id.video)
    LiveVideo videoPlayer;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_live_like)
    ImageView ivLike;
    @BindView(R.id.iv_top_live_like)
    ImageView ivTopLiveLike;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.view_teacher)
    View viewTeacher;
    @BindView(R.id.rvTeacher)
    RecyclerView rvTeacher;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;
    @BindView(R.id.rl_video_list)
    RelativeLayout rlVideoList;
    @BindView(R.id.tab_live)
    TabLayout tabLive;
    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Not bound by ButterKnife; onCreate fills it with findViewById after the bind call, and it is
     * only written in the ended-broadcast branches.
     */
    TextView tvonlinNum;
    @BindView(R.id.fl_play)
    FrameLayout flPlay;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_live_count)
    TextView tvLiveCount;
    @BindView(R.id.iv_live_close)
    ImageView ivLiveClose;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.tv_Live_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.tv_book_count)
    TextView tvBookCount;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.RushBuyCountDownTimerView)
    CountDownTimerView RushBuyCountDownTimerView;
    @BindView(R.id.iv_bottom_bg)
    RealtimeBlurView ivBottomBg;

    /**
     * Live-stream player; the replay path uses videoPlayer instead, and each branch hides the
     * player it does not use.
     */
    @BindView(R.id.main_super_player_view)
    SuperPlayerView mainSuperPlayerView;
    @BindView(R.id.fl_time)
    FrameLayout flTime;
    @BindView(R.id.iv_pwd_bg)
    ImageView ivPwdBg;
    /**
     * Password overlay: shown for watch type 2 and hidden once setLiveChmod gets a non-null
     * answer.
     */
    @BindView(R.id.fl_watch_pwd)
    FrameLayout flWatchPwd;
    @BindView(R.id.tv_pwd_confirm)
    TextView tvPwdConfirm;
    @BindView(R.id.et_watch_pwd)
    EditText etWatchPwd;
    @BindView(R.id.tv_pwd_error)
    TextView tvPwdError;

    /**
     * Replaced wholesale on each detail load by pagerFragment; the starting list is never shown.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Always three entries after a load; the page listener looks up the selected page's title here
     * by index to decide what to do.
     */
    private List<String> mTitles = new ArrayList<>();
    private TeacherListAdapter adapter;
    /**
     * Read from the launching Intent in onCreate and used for every presenter and statistics call
     * on this screen; 0 when the extra is missing.
     */
    private int id;//直播id
    private String groudId; //融云群组id
    private boolean isOrder = false;
    private boolean isFav = false;
    /**
     * Copied from the loaded bean's id and passed as "pageId" when a reserve or favorite tap sends
     * the user to log in.
     */
    private int liveId;//用于登录跳转
    /**
     * Watch type from the last load, sent back with the typed password so the server checks the
     * right mode.
     */
    private int type; //观看类型
    /**
     * Set to 1 when the live branch runs and 2 when the ended branch runs; onDestroy passes it to
     * postLiveTime, so it stays 0 for a screen that only showed a reservation.
     */
    private int status;
    /**
     * Live status from the last load; setLiveChmod switches on it and the page listener shows the
     * reserve button only while it is 1.
     */
    private int liveStatus;
    /**
     * Kept so setLiveChmod can fill titles, counts and cover images after the password check,
     * since that response brings only play URLs.
     */
    private LiveDetailBean detailBean;
    private LiveVideoListAdapter videoListAdapter;
    /**
     * One-shot guards for the WebSocket: each notice kind is acted on at most once per screen,
     * even if the server repeats it.
     */
    private boolean isStart;
    private boolean isEnd;

    //监听其他页发的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType updateType) {
        // Type 11 pauses Jzvd playback and type 12 reveals the password-error text; any other type
        // is ignored here.
        switch (updateType.getType()) {
            case 11:
                Jzvd.goOnPlayOnPause();
                break;
            case 12:
                tvPwdError.setVisibility(View.VISIBLE);
                break;
        }
    }



    /**
     * Order matters: the layout must be inflated before ButterKnife binds, and binding must finish
     * before the fields are used below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_detail);
        ButterKnife.bind(this);
        // Registration is what lets onEvent receive UpdateType posts on the main thread.
        EventBus.getDefault().register(this);

        tvonlinNum = findViewById(R.id.tv_online_num);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .titleBar(viewTop)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();


        id = getIntent().getIntExtra("id", 0);

        // Asynchronous; the response comes back through setDetailData, or through onError on
        // failure.
        mPresenter.getDetail(id, SharedManager.getStringFlag("TOKEN"));

        //连接websocket 后台通知开播或结束
        mClient = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)//设置ping帧发送间隔
                .build();
        // The socket URL comes from the "ws.url" system property, with a built-in fallback when it
        // is unset; WsListener handles the frames.
        Request request = new Request.Builder().url(System.getProperty("ws.url", "ws://203.0.113.10:18085")).build();
        mClient.newWebSocket(request, new WsListener());

        //直播观看数据统计
        recordLive();


        // Clearing the field hides a previous "wrong password" message; the message itself is
        // shown by UpdateType event 12.
        etWatchPwd.addTextChangedListener(new TextSwitchUtil() {
            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(etWatchPwd.getText().toString())) {
                    tvPwdError.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * 统计用户观看数据
     */
    private void recordLive() {
        // Posted once per screen creation with the device UUID; both callbacks are empty, so a
        // failed post is silently dropped.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi()
                        .recordOnline(1, id, AppPhoneMgr.getUUID(),2),
                s -> {

                },
                s -> {

                });
    }

    /**
     * 设置pager title
     *
     * @param res
     * @param cus
     * @return
     */
    private List<String> pagetTitle(String res, String cus) {

        List<String> title = new ArrayList<>();
        if (res != null && !res.isEmpty()) {
            title.add(res);
            title.add("讨论");
        } else {
            title.add("预约");
            title.add("讨论");
        }
        if (cus != null && !cus.isEmpty()) {
            title.add(cus);
        } else {
            title.add("详情");
        }
        return title;
    }

    /**
     * 设置pager fragment
     *
     * @param id
     * @param description
     * @param type
     * @param url
     * @param groupId
     * @return
     */
    private List<Fragment> pagerFragment(int id, String description, int type, String url, String groupId) {

        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new LiveBookFragment(id, description));
        mFragments.add(new ChatFragment(groupId));
        if (url != null && !url.isEmpty()) {
            if (type==3) {
                mFragments.add(new CollectDescFrag(""));
            }else{
                mFragments.add(new CollectDescFrag(url));
            }
        }
        return mFragments;

    }

    @Override
    protected void injectPresenter() {
        // onCreate calls mPresenter right after super.onCreate, so this must have run by then;
        // attachView makes this activity the target of the presenter's callbacks.
        mPresenter = new LiveDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        // The shared header is hidden because this layout has its own back button (live_back) and
        // top bar.
        setHeaderViewVisible(false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }


    @OnClick({R.id.tv_pwd_confirm,R.id.btn_bind, R.id.rl_open, R.id.live_back, R.id.fl_close, R.id.iv_like, R.id.iv_top_live_like, R.id.iv_live_like, R.id.superplayer_window_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd_confirm:
                // An empty password is never sent; a non-empty one goes to the server with the
                // current watch type, and the reply arrives in setLiveChmod.
                if (!etWatchPwd.getText().toString().isEmpty()) {
                    mPresenter.getLiveChmod(id, type, etWatchPwd.getText().toString(), SharedManager.getStringFlag("TOKEN"));
                } else {
                    ToastUtils.show("请输入密码");
                }
                break;
            case R.id.btn_bind:

                // Reserving needs a token; without one the user goes to phone login with this
                // broadcast's pageType and pageId attached.
                if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
                    startActivity(new Intent(LiveDetailAct.this, LoginByPhoneAct.class).putExtra("pageType", "live").putExtra("pageId", liveId));
                } else {
                    // isOrder picks cancel or order; either result lands in setOrderStatus, which
                    // reloads the details so isOrder and the button text resync from the server.
                    if (isOrder) {
                        mPresenter.CancelOrderLive(id, SharedManager.getStringFlag("TOKEN"));
                    } else {
                        mPresenter.orderLive(id, SharedManager.getStringFlag("TOKEN"));
                    }

                }


                break;
            case R.id.live_back:
            case R.id.superplayer_window_back:
                finish();
                break;
            case R.id.iv_top_live_like:
            case R.id.iv_live_like:
            case R.id.iv_like:
                // The three like icons share one handler and one login check; the result lands in
                // setFavStatus, which flips isFav locally.
                if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
                    startActivity(new Intent(LiveDetailAct.this, LoginByPhoneAct.class).putExtra("pageType", "live").putExtra("pageId", liveId));
                } else {
                    if (isFav) {
                        mPresenter.CancelFavLive(id, SharedManager.getStringFlag("TOKEN"));
                    } else {
                        mPresenter.favLive(id, SharedManager.getStringFlag("TOKEN"));

                    }
                }

                break;
            // fl_close and rl_open swap visibility with each other, so exactly one of the
            // sub-video list and its opener is on screen after a tap.
            case R.id.fl_close:
                rlVideoList.setVisibility(View.GONE);
                rlOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_open:
                rlVideoList.setVisibility(View.VISIBLE);
                rlOpen.setVisibility(View.GONE);
                break;

            // Sharing only shows a toast here.
            case R.id.iv_share:
                ToastUtils.show("分享");
                break;
        }
    }

    /**
     * Renders the whole page from one detail response; it runs again on every reload (after
     * reserving, or on an end notice), rebuilding the pager each time.
     */
    @Override
    public void setDetailData(LiveDetailBean bean) {

        // A null bean leaves the screen exactly as it was.
        if (bean != null) {
            detailBean = bean;
            liveId = bean.getId();
            // type and liveStatus are stored before the layout is chosen, because the password
            // flow and the page listener read them later.
            type = bean.getWatch_type();
            liveStatus = bean.getLive_status();
            tvTitle.setText(bean.getTitle() + "");
            GlideUtil.loadImg(ivPwdBg, bean.getImg());


            if (bean.getWatch_type() == 1) { //公开直播
                flWatchPwd.setVisibility(View.GONE);
                switch (bean.getLive_status()) {
                    // Reservation state: shows the countdown to the start time, and tapping the
                    // play icon only shows a "starting soon" toast.
                    case 1: //预约中
                        RushBuyCountDownTimerView.setVisibility(View.VISIBLE);
                        chronmeter.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.GONE);
                        flPlay.setVisibility(View.VISIBLE);
                        GlideUtil.loadImg(ivVideoBg, bean.getImg());
                        mainSuperPlayerView.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        tvLiveCount.setVisibility(View.GONE);
                        tvBookCount.setVisibility(View.VISIBLE);
                        tvOnline.setVisibility(View.GONE);

                        tvBookCount.setText(" | 预约人数： " + bean.getReserve_count());
                        makeLiveStartTime(bean.getStart_time());

                        ivPlayIcon.setOnClickListener(v -> {
                            ToastUtils.show("即将开播，敬请期待");
                        });

                        break;
                    // Live state: marks status 1 for the exit report. Without a token the cover
                    // stays and a tap asks the user to log in; with a token the cover is hidden
                    // and the stream starts.
                    case 2://直播中
                        status = 1;
                        RushBuyCountDownTimerView.setVisibility(View.GONE);
                        chronmeter.setVisibility(View.VISIBLE);
                        btnBind.setVisibility(View.GONE);
                        layoutTop.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.GONE);
                        flPlay.setVisibility(View.VISIBLE);

                        tvLiveCount.setVisibility(View.VISIBLE);
                        tvBookCount.setVisibility(View.GONE);
                        tvFlag.setText("已开播");
                        tvLiveCount.setText(" | 观看人数： " + bean.getPlay_count());
                        tvVideoCount.setText(" | 观看人数： " + bean.getPlay_count());
                        tvOnline.setText(bean.getOnline_count() + "");

                        if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {

                            ivPlayIcon.setOnClickListener(v -> {
                                // The token is checked again at tap time, so a user who logged in
                                // after this listener was set gets no dialog.
                                if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
                                    new DialogUtil.Builder(this)
                                            .setTitle("")
                                            .setMsg("该功能需要登录才可以使用哦~")
                                            .setDialogType(DialogUtil.DialogType.TYPE_NO_PIC_BTN)
                                            .setOnYesClickListener(() -> {
                                                startActivity(new Intent(LiveDetailAct.this, LoginByPhoneAct.class).putExtra("pageType", "live").putExtra("pageId", id));
                                            })
                                            .setOnCancelClickListener(() -> {
                                                vpLive.setCurrentItem(0);
                                            })
                                            .build()
                                            .show();
                                }
                            });
                        } else {
                            flPlay.setVisibility(View.GONE);
                            // Playback settings are written on a global instance before
                            // playWithModel, so they apply to this play call.
                            SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
                            prefs.enableHWAcceleration = true;
                            prefs.renderMode = 0;
                            //启动播放
                            SuperPlayerModel model = new SuperPlayerModel();
                            model.title = "";// 视频名字
                            // Backslashes are stripped from the RTMP address, so an escaped "a\/b"
                            // becomes "a/b"; with an empty address nothing plays.
                            if (bean.getLive_url() != null && !bean.getLive_url().getRtmp().isEmpty()) {
                                model.url = bean.getLive_url().getRtmp().replace("\\", "");// 视频地址
                                Log.e("live", "->" + model.url);
                                mainSuperPlayerView.playWithModel(model);

                            }
                        }
                        // Reports entering a live broadcast (type 1, action 1); onDestroy sends
                        // the matching action 2.
                        postLiveTime(1, 1);
                        //直播计时
                        if (bean.getOfficial_start_time() != null && !bean.getOfficial_start_time().isEmpty()) {
                            makeLiveStartTime(bean.getOfficial_start_time());
                        } else {
                            makeLiveStartTime(bean.getStart_time());
                        }
                        break;
                    // Ended state: marks status 2, hides the live block and shows the replay
                    // player with its back and cast callbacks routed to this activity.
                    case 3: //已结束
                        status = 2;
                        rlContain.setVisibility(View.GONE);
                        btnBind.setVisibility(View.GONE);
                        rlLive.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.VISIBLE);
                        //视频
                        mainSuperPlayerView.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        tvOnline.setText(bean.getOnline_count() + "");
                        tvonlinNum.setText(bean.getOnline_count() + "");
                        //全屏
                        videoPlayer.setJzVideoListener(this);
                        // Builds an ordered map from 0-based index to URL for JZDataSource, plus
                        // the same URLs as a list for LiveVideo. Example: two URLs a and b give
                        // {0:a, 1:b} and [a, b].
                        if (bean.getPlayback_url() != null && !bean.getPlayback_url().isEmpty()) {
                            LinkedHashMap<Integer, String> videoMap = new LinkedHashMap<>();
                            List<String> list = new ArrayList<>();

                            for (int i = 0; i < bean.getPlayback_url().size(); i++) {
                                videoMap.put(i, bean.getPlayback_url().get(i));
                                list.add(bean.getPlayback_url().get(i));
                            }
                            videoPlayer.setDataUrl(list);
                            JZDataSource jzDataSource = new JZDataSource(videoMap);
                            videoPlayer.setUp(jzDataSource,
                                    Jzvd.SCREEN_NORMAL);
                            LiveVideo.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
                            videoPlayer.startVideo();
                        } else {
                            videoPlayer.setVisibility(View.GONE);
                            flPlay.setVisibility(View.VISIBLE);
                            ToastUtils.show("直播已结束，回放准备中");
                            ivPlayIcon.setOnClickListener(v -> {
                                ToastUtils.show("直播已结束，回放准备中");
                            });
                        }

                        tvVideoTime.setText("直播时间: " + bean.getStart_time());
                        tvVideoCount.setText(" | 观看次数： " + bean.getPlay_count());
                        tvOnline.setText(bean.getOnline_count() + "");
                        // Reports an ended-broadcast visit (type 2, action 1).
                        postLiveTime(2, 1);
                        break;
                }

            } else if (bean.getWatch_type() == 2) { //密码观看
                flWatchPwd.setVisibility(View.VISIBLE);
                if (bean.getLive_status() == 1) {
                    RushBuyCountDownTimerView.setVisibility(View.VISIBLE);
                    chronmeter.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    flPlay.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(ivVideoBg, bean.getImg());
                    mainSuperPlayerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                    tvLiveCount.setVisibility(View.GONE);
                    tvBookCount.setVisibility(View.VISIBLE);
                    tvOnline.setVisibility(View.GONE);

                    tvBookCount.setText(" | 预约人数： " + bean.getReserve_count());

                    makeLiveStartTime(bean.getStart_time());
                } else if (bean.getLive_status() == 2) {
                    RushBuyCountDownTimerView.setVisibility(View.GONE);
                    chronmeter.setVisibility(View.VISIBLE);
                    btnBind.setVisibility(View.GONE);
                    layoutTop.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    flPlay.setVisibility(View.VISIBLE);

                    tvLiveCount.setVisibility(View.VISIBLE);
                    tvBookCount.setVisibility(View.GONE);
                    tvFlag.setText("已开播");
                    tvLiveCount.setText(" | 观看人数： " + bean.getPlay_count());
                    tvVideoCount.setText(" | 观看人数： " + bean.getPlay_count());
                    tvOnline.setText(bean.getOnline_count() + "");
                } else {
                    rlContain.setVisibility(View.GONE);
                    btnBind.setVisibility(View.GONE);
                    rlLive.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    //视频
                    mainSuperPlayerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    tvOnline.setText(bean.getOnline_count() + "");
                    tvonlinNum.setText(bean.getOnline_count() + "");
                }
            }


            groudId = bean.getGroup();
            if (bean.getDetail_content() != null && !bean.getDetail_content().isEmpty()) {
                // The broadcast's own id, as a string, is given to the chat page as its group id;
                // an absent description becomes "".
                mFragments = pagerFragment(bean.getLcategory_id(), bean.getDetail_content(), bean.getCustom_status(), bean.getCustom_content(), String.valueOf(bean.getId()));
            } else {
                mFragments = pagerFragment(bean.getLcategory_id(), "", bean.getCustom_status(), bean.getCustom_content(), String.valueOf(bean.getId()));
            }
            mTitles = pagetTitle(bean.getDetail_title(), bean.getCustom_title());
            // A new adapter is created on each load, which drops the fragments from the previous
            // load.
            vpLive.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
            // The listeners of an earlier load go, so a reload adds no second login dialog.
            vpLive.clearOnPageChangeListeners();
            // Clearing runs before setupWithViewPager so the listener TabLayout installs itself
            // survives; the TabLayout listener and the custom one are then added on top.
            tabLive.setupWithViewPager(vpLive);
            // A limit equal to the title count (three) keeps every tab's fragment alive while the
            // user switches tabs.
            vpLive.setOffscreenPageLimit(mTitles.size());

            vpLive.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLive));
            vpLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Asks for a relayout so the auto-height pager can measure again for the newly
                    // selected page.
                    vpLive.requestLayout();
                    // The discussion tab hides the reserve button and, without a token, offers
                    // login; cancelling returns to the first tab.
                    if (mTitles.get(i).equals("讨论")) {
                        btnBind.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
                            new DialogUtil.Builder(LiveDetailAct.this)
                                    .setTitle("")
                                    .setMsg("该功能需要登录才可以使用哦~")
                                    .setDialogType(DialogUtil.DialogType.TYPE_NO_PIC_BTN)
                                    .setOnYesClickListener(() -> {
                                        startActivity(new Intent(LiveDetailAct.this, LoginByPhoneAct.class));
                                    })
                                    .setOnCancelClickListener(() -> {
                                        vpLive.setCurrentItem(0);
                                    })
                                    .build()
                                    .show();

                        }
                    } else {
                        // Only the last tab, and only when its title equals the custom title,
                        // counts as the custom page; a null custom title never matches. For custom
                        // status 3 with content, the content opens in H5Activity and the pager
                        // jumps back to tab 0, so the empty placeholder page is never left on
                        // screen.
                        if (i == mTitles.size() - 1 && mTitles.get(i).equals(bean.getCustom_title())) { //判断页面
                            if (bean.getCustom_status() == 3 && !bean.getCustom_content().isEmpty()) {
                                startActivity(new Intent(LiveDetailAct.this, H5Activity.class).putExtra("URL", bean.getCustom_content()));
                                vpLive.setCurrentItem(0);

                            }


                        } else {
                            // Any other tab shows the reserve button again, but only while the
                            // broadcast is still in reservation.
                            if (liveStatus == 1) {
                                btnBind.setVisibility(View.VISIBLE);
                            }


                            // Failures while hiding the keyboard are swallowed, for example when
                            // no view has focus and getCurrentFocus returns null.
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                // 隐藏软键盘
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            } catch (Exception e) {

                            }
                        }


                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The teacher row is a horizontal list; with no doctors, both its heading and its
            // divider are hidden.
            if (bean.getDoctor() != null && !bean.getDoctor().isEmpty()) {
                adapter = new TeacherListAdapter(this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvTeacher.setLayoutManager(mLayoutManager);
                rvTeacher.setAdapter(adapter);
                List<LiveDetailBean.DoctorBean> doctorBeans = bean.getDoctor();
                adapter.setData(doctorBeans);
            } else {
                tvTeacher.setVisibility(View.GONE);
                viewTeacher.setVisibility(View.GONE);
            }
            // Sub-videos get a horizontal list bound to this broadcast's id; with none, both the
            // list and its opener are hidden.
            if (bean.getSon_live() != null && !bean.getSon_live().isEmpty()) {
                videoListAdapter = new LiveVideoListAdapter(this, bean.getId());
                LinearLayoutManager lineVideoManager = new LinearLayoutManager(this);
                lineVideoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvVideoList.setLayoutManager(lineVideoManager);
                rvVideoList.setAdapter(videoListAdapter);
                List<LiveDetailBean.SonLiveBean> videoBeans = bean.getSon_live();
                videoListAdapter.setData(videoBeans);
            } else {
                rlVideoList.setVisibility(View.GONE);
                rlOpen.setVisibility(View.GONE);
            }

            // is_reserve 0 means not reserved; the background and label are swapped so the button
            // shows the action the next tap performs.
            if (bean.getIs_reserve() == 0) {
                isOrder = false;
                btnBind.setBackground(getResources().getDrawable(R.drawable.shape_login_btn));
                btnBind.setText("立即预约");
            } else {
                isOrder = true;
                btnBind.setBackground(getResources().getDrawable(R.drawable.shape_verify_btn));
                btnBind.setText("取消预约");
            }

            // All three like icons are kept in step with is_favor.
            if (bean.getIs_favor() == 0) {
                isFav = false;
                ivLike.setImageResource(R.mipmap.icon_like);
                ivTopLiveLike.setImageResource(R.mipmap.icon_like);
                ivVideoLike.setImageResource(R.mipmap.icon_like);
            } else {
                isFav = true;
                ivLike.setImageResource(R.mipmap.icon_liked);
                ivTopLiveLike.setImageResource(R.mipmap.icon_liked);
                ivVideoLike.setImageResource(R.mipmap.icon_liked);
            }
            // 添加足迹
            RetrofitClient.postObservable(RetrofitClient.getInstance().getApi()
                            .addUserFoot(String.valueOf(liveId),SharedManager.getStringFlag("TOKEN")),
                    s -> {
                    },
                    s -> {

                    });
        }
    }

    /**
     * 直播访问时长统计
     *
     * @param type
     * @param action
     */
    private void postLiveTime(int type, int action) {
        // type is the viewing mode (1 live, 2 ended, or status as passed from onDestroy) and
        // action is 1 on entry and 2 on exit; the broadcast id and a fixed 2 go with it, and all
        // responses are ignored.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi()
                        .recordLiveTime(type, action, id, 2, SharedManager.getStringFlag("TOKEN")),
                s -> {

                },
                s -> {
                });
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device time zone and starts both displays: the
     * chronometer for elapsed time and the countdown for the gap to the start. A string that fails
     * to parse only prints a stack trace, and neither display is started.
     */
    private void makeLiveStartTime(String time) {

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = null;
        try {
            d1 = sf.parse(time);
            // Replaces the chronometer's default text with "hh : mm : ss" built from now minus its
            // base. Example: 3,725,000 ms gives h=1, m=2, s=5, shown as "01 : 02 : 05".
            chronmeter.setOnChronometerTickListener(chronometer -> {

                long time1 = System.currentTimeMillis() - chronometer.getBase();
                Log.e("TAG", "->" + chronometer.getBase());
                int h = (int) (time1 / 3600000);
                int m = (int) ((time1 - h * 3600000) / 60000);
                int s = (int) ((time1 - h * 3600000 - m * 60000) / 1000);
                String hh = h < 10 ? "0" + h : h + "";
                String mm = m < 10 ? "0" + m : m + "";
                String ss = s < 10 ? "0" + s : s + "";
                String time2 = hh + " : " + mm + " : " + ss;
                chronmeter.setText(time2);
            });

            // The base is set to the parsed start in epoch milliseconds, which is what the tick
            // listener subtracts from currentTimeMillis.
            chronmeter.setBase(d1.getTime());
            chronmeter.start();

            Date d2 = new Date();
            long diff = d2.getTime() - d1.getTime();
            Log.e("time", "start:" + d1.getTime() + "now:" + d2.getTime() + "/" + diff);
            // Splits the gap into whole days, hours, minutes and seconds by repeated subtraction.
            // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. The int product
            // 86,400,000 fits without overflow.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long s = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);
            Log.e("time", "day:" + days + "hour:" + hours + "min" + minutes);

            // For a future start the gap is negative and each part truncates toward zero, so
            // Math.abs yields the time remaining. Example: -9,000,000 ms gives 0, -2 and -30,
            // which becomes 0 days, 2 hours and 30 minutes. Seconds are not passed to the
            // countdown.
            RushBuyCountDownTimerView.setTime((int) Math.abs(days), (int) Math.abs(hours), (int) Math.abs(minutes));
            RushBuyCountDownTimerView.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Reloads the details rather than flipping isOrder locally, so the button and reservation
     * count come from the server; UpdateType 7 goes to the other EventBus subscribers.
     */
    @Override
    public void setOrderStatus() {
        mPresenter.getDetail(id, SharedManager.getStringFlag("TOKEN"));
        EventBus.getDefault().post(new UpdateType(7));

    }

    @Override
    public void setFavStatus() {

        // Favoriting flips local state with no reload, so isFav has to match the server before the
        // tap, which setDetailData ensures.
        if (!isFav) {
            isFav = true;
            ivLike.setImageResource(R.mipmap.icon_liked);
            ivTopLiveLike.setImageResource(R.mipmap.icon_liked);
            ivVideoLike.setImageResource(R.mipmap.icon_liked);
        } else {
            isFav = false;
            ivLike.setImageResource(R.mipmap.icon_like);
            ivTopLiveLike.setImageResource(R.mipmap.icon_like);
            ivVideoLike.setImageResource(R.mipmap.icon_like);
        }

        EventBus.getDefault().post(new UpdateType(7));

    }

    @Override
    public void setSignBean(SignBean bean) {
        // Logs in to RongIM with the returned token; on success it sets the current user from the
        // stored UID, NAME and ICON. Connection errors are ignored.
        if (bean != null) {
            RongIM.connect(bean.getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    UserInfo userInfo = new UserInfo(String.valueOf(SharedManager.getIntFlag("UID")),
                            SharedManager.getStringFlag("NAME"), Uri.parse(SharedManager.getStringFlag("ICON")));
                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });
        }

    }

    @Override
    public void setLiveChmod(LiveWatchBean bean) {

        // A null answer leaves the password overlay up; otherwise the page is rendered for the
        // liveStatus of the last detail load.
        if (bean != null) {
            flWatchPwd.setVisibility(View.GONE);

            switch (liveStatus) {
                case 1: //预约中
                    RushBuyCountDownTimerView.setVisibility(View.VISIBLE);
                    chronmeter.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    flPlay.setVisibility(View.VISIBLE);
                    // Titles, images and counts come from detailBean stored by setDetailData, so
                    // this method needs an earlier successful load.
                    GlideUtil.loadImg(ivVideoBg, detailBean.getImg());
                    mainSuperPlayerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                    tvLiveCount.setVisibility(View.GONE);
                    tvBookCount.setVisibility(View.VISIBLE);
                    tvOnline.setVisibility(View.GONE);

                    tvBookCount.setText(" | 预约人数： " + detailBean.getReserve_count());
                    makeLiveStartTime(detailBean.getStart_time());

                    ivPlayIcon.setOnClickListener(v -> {
                        ToastUtils.show("即将开播，敬请期待");
                    });

                    break;
                case 2://直播中
                    status = 1;
                    RushBuyCountDownTimerView.setVisibility(View.GONE);
                    chronmeter.setVisibility(View.VISIBLE);
                    btnBind.setVisibility(View.GONE);
                    layoutTop.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    flPlay.setVisibility(View.VISIBLE);

                    tvLiveCount.setVisibility(View.VISIBLE);
                    tvBookCount.setVisibility(View.GONE);
                    tvFlag.setText("已开播");
                    tvLiveCount.setText(" | 观看人数： " + detailBean.getPlay_count());
                    tvVideoCount.setText(" | 观看人数： " + detailBean.getPlay_count());
                    tvOnline.setText(detailBean.getOnline_count() + "");

                    if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {

                        ivPlayIcon.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
                                new DialogUtil.Builder(this)
                                        .setTitle("")
                                        .setMsg("该功能需要登录才可以使用哦~")
                                        .setDialogType(DialogUtil.DialogType.TYPE_NO_PIC_BTN)
                                        .setOnYesClickListener(() -> {
                                            startActivity(new Intent(LiveDetailAct.this, LoginByPhoneAct.class).putExtra("pageType", "live").putExtra("pageId", id));
                                        })
                                        .setOnCancelClickListener(() -> {
                                            vpLive.setCurrentItem(0);
                                        })
                                        .build()
                                        .show();
                            }
                        });
                    } else {
                        flPlay.setVisibility(View.GONE);
                        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
                        prefs.enableHWAcceleration = true;
                        prefs.renderMode = 0;
                        //启动播放
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.title = "";// 视频名字
                        // The stream URL comes from the password response, not from detailBean;
                        // backslashes are stripped as in setDetailData.
                        if (bean.getLive_url() != null && !bean.getLive_url().getRtmp().isEmpty()) {
                            model.url = bean.getLive_url().getRtmp().replace("\\", "");// 视频地址
                            Log.e("live", "->" + model.url);
                            mainSuperPlayerView.playWithModel(model);

                        }

                    }
                    postLiveTime(1, 1);
                    //直播计时
                    if (detailBean.getOfficial_start_time() != null && !detailBean.getOfficial_start_time().isEmpty()) {
                        makeLiveStartTime(detailBean.getOfficial_start_time());
                    } else {
                        makeLiveStartTime(detailBean.getStart_time());
                    }
                    break;
                case 3: //已结束
                    status = 2;
                    rlContain.setVisibility(View.GONE);
                    btnBind.setVisibility(View.GONE);
                    rlLive.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    //视频
                    mainSuperPlayerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    tvOnline.setText(detailBean.getOnline_count() + "");
                    tvonlinNum.setText(detailBean.getOnline_count() + "");
                    //全屏
                    videoPlayer.setJzVideoListener(this);
                    // Replay URLs also come from the password response and are mapped by index in
                    // the same way.
                    if (bean.getPlayback_url() != null && !bean.getPlayback_url().isEmpty()) {
                        LinkedHashMap<Integer, String> videoMap = new LinkedHashMap<>();
                        List<String> list = new ArrayList<>();

                        for (int i = 0; i < bean.getPlayback_url().size(); i++) {
                            videoMap.put(i, bean.getPlayback_url().get(i));
                            list.add(bean.getPlayback_url().get(i));
                        }
                        videoPlayer.setDataUrl(list);
                        JZDataSource jzDataSource = new JZDataSource(videoMap);
                        videoPlayer.setUp(jzDataSource,
                                Jzvd.SCREEN_NORMAL);
                        LiveVideo.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
                        videoPlayer.startVideo();
                    } else {
                        videoPlayer.setVisibility(View.GONE);
                        flPlay.setVisibility(View.VISIBLE);
                        ToastUtils.show("直播已结束，回放准备中");
                        ivPlayIcon.setOnClickListener(v -> {
                            ToastUtils.show("直播已结束，回放准备中");
                        });
                    }

                    tvVideoTime.setText("直播时间: " + detailBean.getStart_time());
                    tvVideoCount.setText(" | 观看次数： " + detailBean.getPlay_count());
                    tvOnline.setText(detailBean.getOnline_count() + "");
                    postLiveTime(2, 1);
                    break;
            }

        }
    }

    @Override
    protected void onResume() {
        // Jzvd resumes before super.onResume. The live player resumes only if it was playing or
        // paused, and a floating window is brought back into the page.
        Jzvd.goOnPlayOnResume();
        super.onResume();
        if (mainSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING ||
                mainSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            mainSuperPlayerView.onResume();
            if (mainSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                mainSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }


        // If the live player is still fullscreen, the immersion settings are reapplied and the
        // status and navigation bars hidden again.
        if (mainSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {

            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.black)
                    .init();
            View decorView = getWindow().getDecorView();
            if (decorView == null) return;
            // Sticky immersive mode exists only from KitKat on; between Honeycomb and KitKat only
            // the fullscreen and hide-navigation flags are set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide navigation bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(flags);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every call on the socket client's dispatcher so no further notices reach this
        // finished screen.
        mClient.dispatcher().cancelAll();
        mainSuperPlayerView.release();
        // A player in float mode is released but not reset.
        if (mainSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mainSuperPlayerView.resetPlayer();
        }

        Jzvd.releaseAllVideos();
        // Sends the exit report with the status reached: 1 for live, 2 for ended, and 0 if neither
        // branch ran.
        postLiveTime(status, 2);
        // UpdateType 10 tells the other subscribers this screen is closing.
        EventBus.getDefault().post(new UpdateType(10));


    }

    private void changeScrenNormal() {
        // Leaves fullscreen only when the replay player is currently fullscreen.
        if (videoPlayer != null && videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            videoPlayer.autoQuitFullscreen();
        }
    }

    private void changeScreenFullLandscape(float x) {
        if (videoPlayer != null) {
            if (videoPlayer.screen != Jzvd.SCREEN_FULLSCREEN) {
                //避免短时间内重复设置全屏
                if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000) {
                    videoPlayer.autoFullscreen(x);
                    Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * 返回监听
     */
    @Override
    public void backClick() {
        // The replay player's own back button leaves fullscreen first and closes the screen only
        // when not in fullscreen.
        if (videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            LiveVideo.backPress();
        } else {
            finish();
        }
    }

    @Override
    public void throwingScreenClick() {

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returning true means the press was consumed by the player, such as
        // leaving fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A floating live player is not paused, so it keeps playing while the activity is in the
        // background.
        Jzvd.goOnPlayOnPause();
        if (mainSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mainSuperPlayerView.onPause();
        }
    }

    private void setUserInfo() {
    }

    private void joinGroud() {
    }




    /**
     * 推送通知回调
     */
    class CustomPushMessageReceiver extends PushMessageReceiver {
        @Override
        public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {

            Log.e("hhrong", notificationMessage.getPushContent() + "");
            return false;
        }

        @Override
        public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
            return false;
        }


    }

    //client 收到消息之后回调
    private class WsListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            Log.e("TAG", "连接成功！");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("TAG", "客户端收到消息:" + text);
            // Each text frame is parsed as a LiveNoticeBean; only data.live_id and data.status are
            // read.
            LiveNoticeBean bean = JSON.parseObject(text, LiveNoticeBean.class);
            // Every open socket hears every live's notices: only this screen's live is acted on.
            if (bean != null && bean.getData().getLive_id() == id) {
                // A start notice reopens this screen fresh for the same id and finishes the
                // current one, so the new instance loads the page in its live state.
                if (bean.getData().getStatus() == 2) {  //直播开始通知
                    if (!isStart) {
                        startActivity(new Intent(LiveDetailAct.this,LiveDetailAct.class).putExtra("id",bean.getData().getLive_id()));
                        isStart =true;
                        finish();
                    }
                } else if (bean.getData().getStatus() == 3) { //直播结束通知
                    if (!isEnd){
                        // An end notice reloads the details once, and setDetailData then
                        // re-renders the page in its ended state.
                        mPresenter.getDetail(bean.getData().getLive_id(), SharedManager.getStringFlag("TOKEN"));
                        isEnd = true;
                    }

                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Closing, closed and failure are only logged; nothing reconnects, so notices stop
            // until the screen is opened again.
            super.onClosing(webSocket, code, reason);
            Log.e("TAG", "server close");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.e("TAG", "close");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.e("TAG", "连接失败！");
        }
    }

    /**
     * Created in onCreate and used again in onDestroy to cancel its calls.
     */
    private OkHttpClient mClient;

}
