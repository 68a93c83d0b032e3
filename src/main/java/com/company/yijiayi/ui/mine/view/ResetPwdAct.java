/*
 * Changes the password in two steps via ResetPwdPresenter. The phone field is prefilled from the
 * stored "PHONE" flag. Tapping the code text requests a code for that phone, and a reply starts a
 * 60-second countdown on the same text. The submit button checks phone, code and password in that
 * order and sends them with the stored token; success shows a toast and closes the screen.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.mine.contract.ResetPwdContract;
import com.company.yijiayi.ui.mine.presenter.ResetPwdPresenter;
import com.company.yijiayi.utils.CountDownUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

/**
 * Changing the password: code to the stored phone, then code and new password.
 */
public class ResetPwdAct extends BaseMvpActivity<ResetPwdPresenter> implements ResetPwdContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    private CountDownUtil countDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        // The countdown helper is bound to the code text view, the same view whose tap starts the
        // code request.
        countDownUtil = new CountDownUtil(tvCode);
        etPhone.setText(SharedManager.getStringFlag("PHONE"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new ResetPwdPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("修改密码");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read once before the switch because both buttons need the phone.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // Only the phone is checked before asking for a code; the type value is passed to
                // the presenter unchanged.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    mPresenter.getCode(phone, 3);
                }
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in order and stop at the first empty field, so a blank phone is
                // reported before a blank code or password.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入新密码");
                } else {
                    mPresenter.resetPwd(phone, code, password, SharedManager.getStringFlag("TOKEN"));
                }
                break;
        }
    }

    @Override
    public void setCode(CodeBean bean) {
        // A null CodeBean gives no toast and no countdown.
        if (null != bean) {
            ToastUtils.show("验证码已发送");
            // 60 * 1000 is 60000 ms, a one-minute countdown; the two color resources are handed to
            // the helper along with it.
            countDownUtil.setCountDownMillis(60 * 1000).setCountDownColor(R.color.tab_color, R.color.code).setOnClickListener(view -> {
            }).start();
        }
    }

    @Override
    public void resetPwdStatus(boolean status) {
        ToastUtils.show("修改成功");
        finish();
    }
}
