/*
 * Drives the phone change in two requests through the shared Retrofit API. getCode asks for a code
 * for the given phone and passes the reply, parsed into a CodeBean, to setCode. resetPhone sends
 * phone, code and token and reports success as resetPhoneStatus(true). Errors from both go to
 * onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.mine.contract.resetPhoneContract;

/**
 * Sends the verification code and changes the phone.
 */
public class resetPhonePresenter extends BasePresenter<resetPhoneContract.View> implements resetPhoneContract.Presenter {
    @Override
    public void getCode(String phone, int type) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCode(phone, type),
                result -> mView.setCode(JSON.parseObject(result, CodeBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void resetPhone(String phone, String code, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().resetPhone(phone, code, token),
                result -> mView.resetPhoneStatus(true),
                error -> mView.onError(error));
    }
}
