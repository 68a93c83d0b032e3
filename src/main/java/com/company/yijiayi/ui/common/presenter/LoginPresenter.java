/*
 * Turns the two login steps into API calls: each method posts a request through RetrofitClient,
 * parses the JSON reply with fastjson into a bean and hands it to the attached view, or passes the
 * error text to the view's onError. Replies reach the screen only through the view attached with
 * attachView, as LoginByPhoneAct does in injectPresenter.
 */
package com.company.yijiayi.ui.common.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.common.contract.LoginContract;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;

/**
 * Sends the login code and logs in.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void getCode(String phone, int type) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCode(phone, type),
                result -> mView.setCode(JSON.parseObject(result, CodeBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void login(String phone, String code) {
        // The reply becomes a UserInfoBean, whose token and profile fields the view then stores.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().loginByPhone(phone, code),
                result -> mView.setUserInfo(JSON.parseObject(result, UserInfoBean.class)),
                error -> mView.onError(error));
    }
}
