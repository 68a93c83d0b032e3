/*
 * Hosts the app's four-tab main screen. It builds the tab fragments and a bottom tab bar whose
 * selected index picks the fragment to show and sets the status bar color. Creation also runs
 * startup steps: it shows the policy consent dialog until it is accepted, sends the push
 * registration ID when a login token is stored, opens a live or news detail screen named by the
 * launching intent, and connects the chat SDK with a token fetched from the server. Fragments are
 * tagged in the fragment manager with their list index as a string, and both hideAllFragment and
 * setFragmentPosition rely on that.
 */
package com.company.yijiayi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.CollectFragment;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.home.HomeFragment;
import com.company.yijiayi.ui.home.ui.NewsDetailAct;
import com.company.yijiayi.ui.live.LiveFragment;
import com.company.yijiayi.ui.live.bean.SignBean;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.mine.MineFragment;
import com.company.yijiayi.utils.shared.SharedManager;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseMvpActivity {
    @BindView(R.id.pager_bottom_tab)
    PageNavigationView pagerBottomTab;

    /**
     * Fragments in tab order. The index is both the tab index and the fragment tag, so this order
     * must match the items added in initBottomTab.
     */
    private List<Fragment> mFragments;
    NavigationController controller;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. With 0, the first
     * press is always outside the 2000 ms window.
     */
    private long exitTime = 0;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so pagerBottomTab resolves, and must come before
        // initBottomTab, which uses it.
        ButterKnife.bind(this);
        // Shows tab 0 straight away, which matches the tab bar's first item.
        initFragment();
        initBottomTab();
        showFirstDialog();
        postJpushId();
        jumpPage();
        LoginRong();

    }

    /**
     * Runs while the ISFIRST flag is still false. Only the accept button sets it, so the dialog
     * comes back on every launch until the user accepts.
     */
    private void showFirstDialog() {
        if (!SharedManager.getBooleanFlag("ISFIRST", false)) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.policy_dialog_layout, null, false);
            AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
            // Turns the two link words in the dialog body into tappable links to the agreement and
            // privacy pages.
            lightAndLineShow2(this, "感谢您信任并使用示例应用，在您使用示例应用服务前，请认真阅读用户协议和隐私政策的全部内容，以了解用户权利义务和个人信息处理规则。", "用户协议", "隐私政策",
                    contentView.findViewById(R.id.touch_fix_tv_2));
            // Only outside touches are blocked. The back key can still cancel the dialog, and the
            // flag stays unset.
            alertDialog.setCanceledOnTouchOutside(false);
            TextView btnAccept = contentView.findViewById(R.id.tvAccept);
            TextView btnNone = contentView.findViewById(R.id.tvNone);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    SharedManager.setFlag("ISFIRST", true);
                }
            });
            // Declining does not close the consent dialog. It opens a second notice whose one
            // button only dismisses that notice, so the consent dialog is still showing
            // afterwards.
            btnNone.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setTitle("用户协议和隐私政策声明")
                    .setMessage("为给您提供更好的服务，并让您更清楚了解我们如何处理和保护相关数据，请阅读并同意相关用户协议和隐私政策。")
                    .setPositiveButton("确定", (d, witch) -> {
                        d.dismiss();
                    }).create().show());
            alertDialog.show();
            // The window is sized after show(), on the dialog that is now showing.
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Builds a span string over text. Every match of agreement opens the user agreement page in
     * H5Activity, and every match of protocol opens the privacy page. The context passed in is
     * used to start those activities.
     */
    public static void lightAndLineShow2(Context context, String text, String agreement, String protocol, TextView tv) {

        SpannableString spannableString = new SpannableString(text);
        // agreement is compiled as a regular expression, so plain words match literally. For
        // example, the agreement word appears once in the dialog text and gets one pair of spans.
        Pattern pattern = Pattern.compile(agreement);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Sends the page address under the URL extra and the heading under the Title
                    // extra.
                    context.startActivity(new Intent(context, H5Activity.class)
                            .putExtra("URL", "https://m.docportal.example/doc/user-agreement?showHeader=false").putExtra("Title", "用户协议"));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link text is drawn in #3399CC.
                    ds.setColor(Color.parseColor("#3399CC"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        Pattern pattern2 = Pattern.compile(protocol);
        Matcher matcher2 = pattern2.matcher(text);
        while (matcher2.find()) {
            int start2 = matcher2.start();
            int end2 = matcher2.end();
            spannableString.setSpan(new UnderlineSpan(), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets a TextView pass taps to its ClickableSpans. Here it
            // is set inside the privacy loop.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    context.startActivity(new Intent(context, H5Activity.class)
                            .putExtra("URL", "https://m.docportal.example/doc/privacy?showHeader=false").putExtra("Title", "隐私政策"));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3399CC"));
                    ds.setUnderlineText(false);
                }
            }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The text is set only after every span has been added, so the TextView gets the finished
        // string.
        tv.setText(spannableString);

    }


    /**
     * Requests a chat token with the stored UID and TOKEN and parses the reply into SignBean. It
     * then connects RongIM with that token, and on success registers the current user's id, name
     * and icon with RongIM. Connection errors, database status and request failures are all
     * ignored.
     */
    private void LoginRong() {
        RetrofitClient.postObservable(RetrofitClient.getInstance()
                        .getApi().getRongToken(SharedManager.getIntFlag("UID"), SharedManager.getStringFlag("TOKEN")),
                s -> {
                    SignBean rongBean = JSON.parseObject(s, SignBean.class);
                    if (rongBean != null) {
                        RongIM.connect(rongBean.getToken(), new RongIMClient.ConnectCallback() {
                            @Override
                            public void onSuccess(String s) {
                                // With no stored icon, the user info is built from an empty icon
                                // string instead of the stored value.
                                if (!TextUtils.isEmpty(SharedManager.getStringFlag("ICON"))) {
                                    UserInfo info = new UserInfo(String.valueOf(SharedManager.getIntFlag("UID")),
                                            SharedManager.getStringFlag("NAME"), Uri.parse(SharedManager.getStringFlag("ICON")));
                                    RongIM.getInstance().setCurrentUserInfo(info);
                                } else {
                                    UserInfo info = new UserInfo(String.valueOf(SharedManager.getIntFlag("UID")),
                                            SharedManager.getStringFlag("NAME"), Uri.parse(""));
                                    RongIM.getInstance().setCurrentUserInfo(info);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                            }

                            @Override
                            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                            }
                        });
                    }
                },//正常返回
                e -> {

                });//异常返回
    }

    /**
     * pageType "live" opens LiveDetailAct and "news" opens NewsDetailAct, each with pageId as
     * "id", or 0 when that extra is missing. Any other value, or no pageType at all, opens
     * nothing.
     */
    private void jumpPage() {
        if (getIntent().getStringExtra("pageType") != null) {
            // The null check above means requireNonNull cannot throw here, since both reads come
            // from the same intent.
            switch (Objects.requireNonNull(getIntent().getStringExtra("pageType"))) {
                case "live":
                    startActivity(new Intent(this, LiveDetailAct.class).putExtra("id", getIntent().getIntExtra("pageId", 0)));
                    break;
                case "news":
                    startActivity(new Intent(this, NewsDetailAct.class).putExtra("id", getIntent().getIntExtra("pageId", 0)));
                    break;
            }

        }
    }

    private void postJpushId() {
        String jpush_registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        // The registration ID is sent only when TOKEN is non-null and non-empty. The reply and any
        // failure are both ignored.
        if (SharedManager.getStringFlag("TOKEN") != null && !SharedManager.getStringFlag("TOKEN").isEmpty()) {
            RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().postJpushId(SharedManager.getIntFlag("UID"),
                            jpush_registrationId, SharedManager.getStringFlag("TOKEN")),
                    response -> {//请求返回
                    },
                    throwable -> { // 请求异常回调

                    });
        }
    }


    /**
     * Only tab 0 is added now. The other fragments are added the first time their tab is selected.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new LiveFragment());
        mFragments.add(new CollectFragment());
        mFragments.add(new MineFragment());
        setFragmentPosition(0);
    }

    /**
     * Hides all tagged fragments in one transaction, then in a second transaction either shows the
     * fragment tagged with position or adds mFragments.get(position) under that tag. For example,
     * the first time tab 2 is selected no fragment has tag "2", so CollectFragment is added as
     * "2"; the next time it is found and shown. position must be between 0 and 3.
     */
    public void setFragmentPosition(int position) {
        hideAllFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking the fragment up by tag reuses any fragment already in the manager, such as one
        // restored after the activity is recreated, instead of adding the new instance from
        // mFragments.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(position + "");
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frameLayout, mFragments.get(position), position + "");
        }
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved, but the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Covers tags "0" to "3", the same tags setFragmentPosition assigns.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void initBottomTab() {
        // The item order must match mFragments, because the selected index goes straight to
        // setFragmentPosition.
        controller = pagerBottomTab.custom()
                .addItem(newItem(R.mipmap.icon_home, R.mipmap.tab_home, "首页"))
                .addItem(newItem(R.mipmap.icon_live, R.mipmap.tab_live, "直播"))
                .addItem(newItem(R.mipmap.icon_collect, R.mipmap.tab_collect, "专题"))
                .addItem(newItem(R.mipmap.icon_mine, R.mipmap.tab_mine, "我的"))
                .build();
        controller.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                setFragmentPosition(index);
                // Index 3, the last tab, gets a tab_color status bar. The other tabs get white
                // with dark status icons.
                if (index == 3) {
                    ImmersionBar.with(MainActivity.this)
                            .statusBarColor(R.color.tab_color)
                            .init();
                } else {
                    ImmersionBar.with(MainActivity.this)
                            .statusBarColor(R.color.white)     //状态栏颜色
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                }

            }

            @Override
            public void onRepeat(int index) {
            }
        });
    }

    /**
     * The first drawable is the unselected icon and the second is the selected one. Text is gray
     * when unselected and tab_color when selected.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.tab_color));
        return normalItemView;
    }


    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press more than 2000 ms after the last recorded one shows the toast and
            // records the time. A press within 2000 ms finishes the activity. For example, with
            // exitTime 0, a press at 10000 shows the toast and sets exitTime to 10000; a press at
            // 11500 is 1500 ms later, so the activity finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出应用程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
