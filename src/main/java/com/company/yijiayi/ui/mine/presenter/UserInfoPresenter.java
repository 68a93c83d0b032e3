/*
 * Sends two profile requests through the shared Retrofit API; each one reports success to its own
 * view callback or passes the error to onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;
import com.company.yijiayi.ui.mine.contract.UserInfoContract;

import okhttp3.MultipartBody;

/**
 * Changes the nickname and uploads the avatar.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void updateNickname(String name, String token) {
        // The view gets the name this call sent, captured by the lambda, not anything read from
        // the reply body.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().updateNickname(name, token),
                result -> mView.updateNameStatus(name),
                error -> mView.onError(error));
    }

    @Override
    public void uploadAvatar(MultipartBody.Part file, String token) {
        // fastjson parses the reply into a UserInfoBean, whose avatar the view then shows and
        // stores.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().uploadAvatar(file, token),
                result -> mView.setAvatar(JSON.parseObject(result, UserInfoBean.class)),
                error -> mView.onError(error));
    }
}
