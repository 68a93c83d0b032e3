/*
 * Drives the phone-login screen: the user types a number, asks for an SMS code, then submits
 * number and code. Taps are checked here and sent on to LoginPresenter, which answers through
 * setCode or setUserInfo, or through onError on failure. setCode starts a one-minute countdown
 * built on tvCode. setUserInfo writes the session into SharedManager, posts update events on
 * EventBus and then closes the screen, restarting MainActivity first when a pageType extra is
 * present.
 */
package com.company.yijiayi.ui.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.MainActivity;
import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.common.contract.LoginContract;
import com.company.yijiayi.ui.common.presenter.LoginPresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;
import com.company.yijiayi.utils.CountDownUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with phone and SMS code. Stores the user, then goes back to the page named by the
 * pageType/pageId extras (through MainActivity.jumpPage) or just closes.
 */
public class LoginByPhoneAct extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Made in onCreate and reused for every code request that succeeds.
     */
    private CountDownUtil countDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because tvCode is still null before the bindings are made.
        countDownUtil = new CountDownUtil(tvCode);
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new LoginPresenter();
        // Attaching lets the presenter's callbacks reach setCode, setUserInfo and onError on this
        // screen.
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("登录");
    }

    /**
     * Both presenter requests send their failures here, so any error text shows as a toast.
     */
    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        // Read and trimmed once for both buttons, so a number made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    // Type 1 is sent as given, together with the phone; the reply arrives in
                    // setCode.
                    mPresenter.getCode(phone, 1);
                }
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString().trim();
                // The phone is checked before the code, so when both are empty only the phone
                // prompt shows.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    mPresenter.login(phone, code);
                }
                break;
        }
    }

    @Override
    public void setCode(CodeBean bean) {
        // When the reply parsed to null, nothing happens: no toast and no countdown.
        if (null != bean) {
            ToastUtils.show("验证码已发送");
            // 60 * 1000 = 60000 ms, so the countdown lasts one minute in the two given colours,
            // and an empty click listener is passed to CountDownUtil.
            countDownUtil.setCountDownMillis(60 * 1000).setCountDownColor(R.color.tab_color, R.color.code).setOnClickListener(view -> {
            }).start();
        }
    }

    @Override
    public void setUserInfo(UserInfoBean bean) {
        // Stored under the keys TOKEN, UID, NAME, ICON and PHONE before any event is posted.
        SharedManager.setFlag("TOKEN", bean.getToken());
        SharedManager.setFlag("UID", bean.getId());
        SharedManager.setFlag("NAME", bean.getNickname());
        SharedManager.setFlag("ICON", bean.getAvatar());
        SharedManager.setFlag("PHONE", bean.getPhone());
        // Three UpdateType events with codes 8, 5 and 6 go to EventBus subscribers, in that order
        // and before the screen closes.
        EventBus.getDefault().post(new UpdateType(8));
        EventBus.getDefault().post(new UpdateType(5));
        EventBus.getDefault().post(new UpdateType(6));
        // MainActivity follows pageType/pageId only in onCreate, so it is started afresh.
        String pageType = getIntent().getStringExtra("pageType");
        // Without a pageType extra the screen only finishes; pageId falls back to 0 when it is
        // absent.
        if (pageType != null) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("pageType", pageType)
                    .putExtra("pageId", getIntent().getIntExtra("pageId", 0)));
        }
        // Runs on both paths, after the new task has been requested when pageType is set.
        finish();
    }
}
