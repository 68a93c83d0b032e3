/*
 * Drives the password change in two requests through the shared Retrofit API. getCode asks for a
 * code for the phone and passes the reply, parsed into a CodeBean, to setCode. resetPwd sends
 * phone, code, new password and token and reports success as resetPwdStatus(true). Errors from
 * either request go to onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.mine.contract.ResetPwdContract;

/**
 * Sends the verification code and changes the password.
 */
public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {
    @Override
    public void getCode(String phone, int type) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCode(phone, type),
                result -> mView.setCode(JSON.parseObject(result, CodeBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void resetPwd(String phone, String code, String password, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().resetPwd(phone, code, password, token),
                result -> mView.resetPwdStatus(true),
                error -> mView.onError(error));
    }
}
