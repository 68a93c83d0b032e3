/*
 * Changes the account's phone number: the user enters a new number, requests a verification code,
 * then submits number, code and the stored token through resetPhonePresenter. Text watchers keep
 * the code link enabled only while a number is present, and the submit button enabled only while
 * both fields are filled. The presenter answers through setCode, which starts a 60-second
 * countdown on the code link, and resetPhoneStatus, which closes the screen on success.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.mine.contract.resetPhoneContract;
import com.company.yijiayi.ui.mine.presenter.resetPhonePresenter;
import com.company.yijiayi.utils.CountDownUtil;
import com.company.yijiayi.utils.TextSwitchUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

public class ResetPhoneAct extends BaseMvpActivity<resetPhonePresenter> implements resetPhoneContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Drives the countdown shown on tvCode after a code has been sent.
     */
    private CountDownUtil countDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since tvCode is null before binding.
        countDownUtil = new CountDownUtil(tvCode);
        initListener();
    }

    private void initListener() {
        // The underline view turns tab_color while the field has focus and color_unselect
        // otherwise; the code field below does the same with its own underline.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                viewPhone.setBackground(getDrawable(R.color.tab_color));
            } else {
                viewPhone.setBackground(getDrawable(R.color.color_unselect));

            }
        });

        etPhone.addTextChangedListener(new TextSwitchUtil() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty number disables the code link, e.g. clearing the field greys it out
                // until a character is typed again.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    tvCode.setEnabled(false);
                } else {
                    tvCode.setEnabled(true);
                }
                // Submit state is re-checked here too, since the button depends on both fields.
                verifyInput();
            }
        });

        etCode.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                viewCode.setBackground(getDrawable(R.color.tab_color));
            } else {
                viewCode.setBackground(getDrawable(R.color.color_unselect));

            }
        });

        etCode.addTextChangedListener(new TextSwitchUtil() {
            @Override
            public void afterTextChanged(Editable s) {
                verifyInput();
            }
        });
    }

    /**
     * Called after each edit of either field; input of spaces counts as filled because no trim
     * happens here.
     */
    void verifyInput() {
        String account = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
            btnLogin.setEnabled(false);
            // The background swaps with the enabled state so the button looks inactive while
            // disabled.
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_verify_btn));
        } else {
            btnLogin.setEnabled(true);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_btn));
        }
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new resetPhonePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(false);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.tv_code, R.id.iv_close, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_code:
                // An empty number only shows a toast; otherwise the trimmed number is sent with
                // type 4, passed as given.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("手机号码不能为空");
                } else {
                    mPresenter.getCode(etPhone.getText().toString().trim(), 4);
                }
                break;
            case R.id.btn_login:
                // No field check here; the button is only enabled while both fields are non-empty,
                // as set in verifyInput.
                mPresenter.resetPhone(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), SharedManager.getStringFlag("TOKEN"));
                break;
        }
    }

    @Override
    public void resetPhoneStatus(boolean status) {
        // A false status keeps the screen open with no message.
        if (status) {
            ToastUtils.show("更换成功");
            finish();
        }
    }

    @Override
    public void setCode(CodeBean bean) {
        // A null bean starts neither the toast nor the countdown.
        if (null != bean) {
            ToastUtils.show("验证码已发送");
            // 60 * 1000 = 60000 ms, a 60-second countdown shown with the tab_color and code
            // colours.
            countDownUtil.setCountDownMillis(60 * 1000).setCountDownColor(R.color.tab_color, R.color.code).setOnClickListener(view -> {
            }).start();
        }
    }
}
