/*
 * Collects feedback text and sends it through AdvisePresenter. The submit button trims the text,
 * refuses empty input with a toast, and otherwise sends it with the stored token. On success the
 * screen shows a toast and closes; on error it shows the message as a toast.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.mine.contract.AdviseContract;
import com.company.yijiayi.ui.mine.presenter.AdvisePresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

/**
 * Feedback: a text box and a submit button.
 */
public class AdviseActivity extends BaseMvpActivity<AdvisePresenter> implements AdviseContract.View {
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        ButterKnife.bind(this);
    }

    @Override
    protected void injectPresenter() {
        // Built here and attached to this activity, so the presenter's callbacks reach
        // adviseStatus and onError.
        mPresenter = new AdvisePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("意见反馈");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入反馈内容");
        } else {
            mPresenter.addAdvise(content, SharedManager.getStringFlag("TOKEN"));
        }
    }

    @Override
    public void adviseStatus(boolean status) {
        ToastUtils.show("提交成功");
        finish();
    }
}
