/*
 * Shows the signed-in user's profile page: avatar, nickname, identity badge, four activity counts,
 * one banner and a set of entries that open other screens. initData asks MinePresenter for user
 * info, counts and banners, and the presenter answers through setUserInfo, setFavCount, setBanner
 * or onError. EventBus UpdateType events posted elsewhere either patch the avatar or nickname
 * directly or trigger a fresh request. A single-thread scheduled executor polls user info every
 * minute; it is shut down in onPause, onStop and onDestroy and recreated in onResume. setUserInfo
 * stores avatorUrl, nickName, fileName and status, and the click handler later reads them to pass
 * extras or pick an action.
 */
package com.company.yijiayi.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.mine.bean.FavCountBean;
import com.company.yijiayi.ui.mine.bean.MineBanner;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;
import com.company.yijiayi.ui.mine.contract.MineContract;
import com.company.yijiayi.ui.mine.presenter.MinePresenter;
import com.company.yijiayi.ui.mine.view.AdviseActivity;
import com.company.yijiayi.ui.mine.view.BookActivity;
import com.company.yijiayi.ui.mine.view.FavActivity;
import com.company.yijiayi.ui.mine.view.MessageActivity;
import com.company.yijiayi.ui.mine.view.ResetPhoneAct;
import com.company.yijiayi.ui.mine.view.ResetPwdAct;
import com.company.yijiayi.ui.mine.view.SettingAct;
import com.company.yijiayi.ui.mine.view.SubscribeAct;
import com.company.yijiayi.ui.mine.view.UserInfoActivity;
import com.company.yijiayi.ui.mine.view.VerificationAct;
import com.company.yijiayi.ui.mine.view.footActivity;
import com.company.yijiayi.utils.ActivityManagerUtil;
import com.company.yijiayi.utils.DialogUtil;
import com.company.yijiayi.utils.GlideUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;
import com.company.yijiayi.widget.GlideCircleWithBorder;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:我的页面
 **/
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_userImg)
    ImageView ivUserImg;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_bookNum)
    TextView tvBookNum;
    @BindView(R.id.llBook)
    LinearLayout llBook;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.llBuy)
    LinearLayout llBuy;
    @BindView(R.id.tvFavNum)
    TextView tvFavNum;
    @BindView(R.id.llFav)
    LinearLayout llFav;
    @BindView(R.id.tvFootNum)
    TextView tvFootNum;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.ll_mine_bg)
    LinearLayout llMineBg;
    @BindView(R.id.ll_advise)
    LinearLayout llAdvise;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    /**
     * Network-unavailable dialog built by onError; setUserInfo and setFavCount cancel it when a
     * request succeeds.
     */
    private DialogUtil dialogUtil;
    /**
     * Avatar name from the last setUserInfo made while a token exists; it is passed to
     * UserInfoActivity as "fileName" and stays "" until then.
     */
    private String fileName = "";
    /**
     * Set together, and only when the server returns a non-empty avatar, so both stay null for a
     * user without one.
     */
    private String avatorUrl, nickName;
    /**
     * Identity status from the last setUserInfo; the initial -1 matches no case in onViewClicked,
     * so tapping the badge before data arrives does nothing.
     */
    private int status = -1;
    private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onResume() {
        super.onResume();
        // The poll that onPause or onStop shut down starts again, as initView first started it.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
            // A shut-down executor cannot accept tasks again, so a new one is created.
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
            scheduledExecutorService.scheduleAtFixedRate(() -> mPresenter.getUserInfo(SharedManager.getStringFlag("TOKEN")),
                    1000, 60000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // shutdownNow cancels the periodic task and interrupts a run in progress; the guard skips
        // an executor that was never created or is already shut down.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdownNow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdownNow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ensures no poll runs after the fragment is destroyed, even if onStop did not run first.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdownNow();
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_mine;
    }

    @Override
    protected void injectPresenter() {
        // Attaching this view lets the presenter deliver results to setUserInfo, setFavCount,
        // setBanner and onError.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
    }

    /**
     * Delivered on the main thread because each case touches views or starts requests that update
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType updateType) {
        // Types 0 and 1 carry their value in getAvatorUrl; 7, 5 and 10 reload counts, 8 reloads
        // user info, and any other type, such as the 6 posted by onError, is ignored here.
        switch (updateType.getType()) {
            case 0://更新头像
                // Memory and disk caches are skipped so a changed image at the same URL is fetched
                // fresh; it is circle-cropped and drawn with a 2-wide border.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(updateType.getAvatorUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(new GlideCircleWithBorder(getContext(), 2, Color.parseColor("#C40029")))
                        .into(ivUserImg);
                break;
            case 7://更新收藏
                mPresenter.getFavCount(SharedManager.getStringFlag("TOKEN"));
                break;
            case 1://更新昵称
                // The new nickname arrives in the avatorUrl field; concatenating with "" makes a
                // String, so a null value shows as the text "null".
                tvUserName.setText("" + updateType.getAvatorUrl());
                break;
            case 8://改了资料后刷新数据更新昵称&手机号
                mPresenter.getUserInfo(SharedManager.getStringFlag("TOKEN"));
                break;
            case 5://刷新数据
            case 10:
                mPresenter.getFavCount(SharedManager.getStringFlag("TOKEN"));
                break;
        }
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Default avatar shown until setUserInfo or an update event supplies a real one, using the
        // same styling.
        Glide.with(getContext())
                .asBitmap()
                .load(R.mipmap.iv_userimg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(getContext(), 2, Color.parseColor("#C40029")))
                .into(ivUserImg);
        //轮询
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        // Polls user info on the executor's single worker thread, not the main thread. The first
        // run is after 1000 ms, then every 60000 ms. onPause and onStop shut it down; onResume
        // starts it again.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The token is read on each run, so a login or logout between runs is picked up on
                // the next poll.
                mPresenter.getUserInfo(SharedManager.getStringFlag("TOKEN"));
            }
        }, 1000, 60000, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void initData() throws NullPointerException {
        // All three requests go out at once; their answers may arrive in any order since each
        // updates separate views.
        mPresenter.getUserInfo(SharedManager.getStringFlag("TOKEN"));
        mPresenter.getFavCount(SharedManager.getStringFlag("TOKEN"));
        mPresenter.getBanner();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onError(String msg) {
        // Only this exact host-resolution message opens the dialog; every other error is dropped,
        // and msg must not be null because equals is called on it.
        if (msg.equals("Unable to resolve host \"api.app.example\": No address associated with hostname")) {
            // Each matching error cancels the dialog still showing and replaces dialogUtil, so a
            // later successful setUserInfo or setFavCount leaves none behind.
            if (dialogUtil != null) {
                dialogUtil.cancel();
            }
            // The yes button retries both requests and posts UpdateType(6) so other subscribers
            // can refresh.
            dialogUtil = new DialogUtil.Builder(getActivity())
                    .setTitle("")
                    .setMsg("检测到当前网络不可用，请重试")
                    .setDialogType(DialogUtil.DialogType.TYPE_NO_PIC_BTN)
                    .setOnYesClickListener(() -> {
                        mPresenter.getUserInfo(SharedManager.getStringFlag("TOKEN"));
                        mPresenter.getFavCount(SharedManager.getStringFlag("TOKEN"));
                        EventBus.getDefault().post(new UpdateType(6));
                    })
                    .setOnCancelClickListener(() -> {
                    })
                    .build();
            dialogUtil.show();
        }
    }

    @OnClick({R.id.iv_setting, R.id.iv_msg, R.id.iv_userImg, R.id.tv_userName,
            R.id.llBook, R.id.llBuy, R.id.llFav, R.id.ll_advise, R.id.ll_foot,
            R.id.tv_author, R.id.ll_reset, R.id.ll_id, R.id.ll_phone,
            R.id.ll_personal})
    public void onViewClicked(View view) {
        // All entries except iv_setting and ll_personal pass through checkIsLogin first and open
        // their screen only when it returns false.
        switch (view.getId()) {
            case R.id.iv_setting:
                ActivityManagerUtil.getInstance().addActivity(getActivity());
                startActivity(new Intent(getActivity(), SettingAct.class));
                break;
            case R.id.iv_msg:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.iv_userImg:
            case R.id.tv_userName:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), UserInfoActivity.class)
                            .putExtra("fileName", fileName)
                            .putExtra("nickName", nickName)
                            .putExtra("AvatorUrl", avatorUrl));
                break;
            case R.id.llBook:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), BookActivity.class));
                break;
            case R.id.llBuy:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), SubscribeAct.class));
                break;
            case R.id.llFav:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), FavActivity.class));
                break;
            case R.id.ll_advise:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), AdviseActivity.class));
                break;
            case R.id.ll_foot:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), footActivity.class));
                break;
            case R.id.ll_reset:
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), ResetPwdAct.class));
                break;
            case R.id.ll_id:
            case R.id.tv_author:
                if (!checkIsLogin()) {
                    // 0 opens verification, 1 shows an under-review toast, 2 shows an
                    // already-verified toast; -1 or any other value does nothing.
                    switch (status) {
                        case 0:
                            startActivity(new Intent(getActivity(), VerificationAct.class));
                            break;
                        case 1:
                            ToastUtils.show("正在审核中");
                            break;
                        case 2:
                            ToastUtils.show("您已认证");
                            break;
                    }
                }
                break;
            case R.id.ll_phone://更换手机号
                if (!checkIsLogin())
                    startActivity(new Intent(getActivity(), ResetPhoneAct.class));
                break;
            case R.id.ll_personal://隐私政策
                // Opens the privacy page without a login check.
                startActivity(new Intent(getActivity(), H5Activity.class)
                        .putExtra("URL", "https://m.app.example/doc/privacy?showHeader=false")
                        .putExtra("Title", "隐私政策"));
                break;
        }
    }

    //true 表示是未登录状态
    private boolean checkIsLogin() {
        // An empty token counts as logged out; besides returning true, the call opens the phone
        // login screen and registers the current activity with ActivityManagerUtil.
        if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
            startActivity(new Intent(getActivity(), LoginByPhoneAct.class));
            ActivityManagerUtil.getInstance().addActivity(getActivity());
            return true;
        }
        return false;
    }

    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        // A null result changes nothing, and any dialog stays open.
        if (userInfo != null) {
            if (dialogUtil != null) {
                dialogUtil.cancel();
            }
            // The phone is stored even when the avatar is empty.
            SharedManager.setFlag("PHONE", userInfo.getPhone());//存储手机号
            // Nickname is stored and kept only inside this branch, so a user without an avatar
            // keeps the default image and a null nickName extra.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                avatorUrl = userInfo.getAvatar();
                SharedManager.setFlag("ICON", avatorUrl);//存储头像
                nickName = userInfo.getNickname();
                SharedManager.setFlag("NAME", nickName);//存储昵称
                Glide.with(getActivity())
                        .asBitmap()
                        .load(userInfo.getAvatar())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(new GlideCircleWithBorder(getContext(), 2, Color.parseColor("#C40029")))
                        .into(ivUserImg);
            }
            // status is refreshed on every result, even without a token.
            status = userInfo.getIdentity_status();
            // If the token has been cleared, for example by a logout between polls, the name and
            // badge keep their previous text.
            if (!TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
                tvUserName.setText("" + userInfo.getNickname());
                // For status 2 the badge follows the user type; for example status 2 with type 3
                // sets the third label, the version_bg background and the ion_cer icon with 5 px
                // padding. A type outside 1 to 4 leaves the badge unchanged.
                switch (userInfo.getIdentity_status()) {//状态 0、未提交 1、审核中 2、通过
                    case 0:
                    case 1:
                        tvAuthor.setText("未认证");
                        break;
                    case 2:
                        switch (userInfo.getType()) {//获取用户当前身份 1、医生 2、医学生 3、医疗行业从业人员 4、普通用户
                            case 1:
                                tvAuthor.setText("医务工作者");
                                tvAuthor.setBackground(getResources().getDrawable(R.drawable.version_bg));
                                tvAuthor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ion_cer),
                                        null, null, null);
                                tvAuthor.setCompoundDrawablePadding(5);
                                break;
                            case 2:
                                tvAuthor.setText("医学生");
                                tvAuthor.setBackground(getResources().getDrawable(R.drawable.version_bg));
                                tvAuthor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ion_cer),
                                        null, null, null);
                                tvAuthor.setCompoundDrawablePadding(5);
                                break;
                            case 3:
                                tvAuthor.setText("医疗行业从业者");
                                tvAuthor.setBackground(getResources().getDrawable(R.drawable.version_bg));
                                tvAuthor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ion_cer),
                                        null, null, null);
                                tvAuthor.setCompoundDrawablePadding(5);
                                break;
                            case 4:
                                tvAuthor.setText("普通用户");
                                tvAuthor.setBackground(getResources().getDrawable(R.drawable.version_bg));
                                tvAuthor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ion_cer),
                                        null, null, null);
                                tvAuthor.setCompoundDrawablePadding(5);
                                break;
                        }
                        break;
                }
                // fileName is updated only here, so it stays stale when no token is present.
                fileName = userInfo.getAvatar_name();
            }
        }
    }

    @Override
    public void setFavCount(FavCountBean favCount) {
        // A null result leaves the old counts and any dialog in place.
        if (favCount != null) {
            if (dialogUtil != null) {
                dialogUtil.cancel();
            }
            // reservation fills the book count, subscribe the order count, favor the favourites
            // count and trail the footprint count; "" + converts each to text.
            tvBookNum.setText("" + favCount.getReservation_count());
            tvOrderNum.setText("" + favCount.getSubscribe_count());
            tvFavNum.setText("" + favCount.getFavor_count());
            tvFootNum.setText("" + favCount.getTrail_count());
        }
    }

    @Override
    public void setBanner(List<MineBanner> list) {
        // Only the first banner is shown, and an empty or null list leaves the banner view
        // untouched.
        if (list != null && !list.isEmpty()) {
            GlideUtil.loadImg(ivBanner, list.get(0).getImg());
            // Each call replaces the listener, which reads from the list captured here.
            ivBanner.setOnClickListener(view -> {
                //1外部H5 2 学术活动 3 直播详情页
                switch (list.get(0).getType()) {
                    case 1:
                        startActivity(new Intent(getActivity(), H5Activity.class)
                                .putExtra("URL", list.get(0).getKeyword()));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CollectDetailAct.class)
                                .putExtra("id", Integer.parseInt(list.get(0).getKeyword())));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), LiveDetailAct.class)
                                .putExtra("id", Integer.parseInt(list.get(0).getKeyword())));
                        break;
                }
            });
        }
    }
}
