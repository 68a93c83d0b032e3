/*
 * Fetches the user's messages with the token through the shared Retrofit API; fastjson parses the
 * result text as a JSON array of MessageBean for setMessage, and errors go to onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.mine.bean.MessageBean;
import com.company.yijiayi.ui.mine.contract.MessageContract;

/**
 * Loads the user's messages.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    @Override
    public void getMessage(String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getMessage(token),
                result -> mView.setMessage(JSON.parseArray(result, MessageBean.class)),
                error -> mView.onError(error));
    }
}
