/*
 * Submits the identity picked in a radio group through VerificationPresenter. Each of four buttons
 * maps to a type from 1 to 4; with none checked the type stays 0 and only a toast is shown. On
 * success the screen shows a toast, posts an UpdateType event with 8 and closes.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.ui.mine.contract.VerificationContract;
import com.company.yijiayi.ui.mine.presenter.VerificationPresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Identity: choose 医务工作者 (1), 医学生 (2), 医疗行业从业者 (3) or 普通用户 (4) and submit it for review.
 */
public class VerificationAct extends BaseMvpActivity<VerificationPresenter> implements VerificationContract.View {
    @BindView(R.id.rg_identity)
    RadioGroup rgIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new VerificationPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("身份认证");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // 0 marks "no selection": getCheckedRadioButtonId returns -1 when nothing is checked, and
        // -1 matches no case.
        int type = 0;
        switch (rgIdentity.getCheckedRadioButtonId()) {
            case R.id.rb_doctor:
                type = 1;
                break;
            case R.id.rb_student:
                type = 2;
                break;
            case R.id.rb_industry:
                type = 3;
                break;
            case R.id.rb_normal:
                type = 4;
                break;
        }
        // For example, checking the student button gives type 2 and sends it, while checking
        // nothing leaves 0 and sends nothing.
        if (type == 0) {
            ToastUtils.show("请选择身份");
        } else {
            mPresenter.submitIdentity(type, SharedManager.getStringFlag("TOKEN"));
        }
    }

    @Override
    public void submitStatus(boolean status) {
        ToastUtils.show("提交成功，请等待审核");
        // The event is posted before finish, while this activity is still open.
        EventBus.getDefault().post(new UpdateType(8));
        finish();
    }
}
