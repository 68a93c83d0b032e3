/*
 * Fetches the subscribed collections with the token through the shared Retrofit API; fastjson
 * parses the result text into a CollectListBean for setSubscribeList, and errors go to onError.
 * SubscribeAct calls it on every resume.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.mine.contract.SubscribeContract;

/**
 * Loads the user's subscribed collections.
 */
public class SubscribePresenter extends BasePresenter<SubscribeContract.View> implements SubscribeContract.Presenter {
    @Override
    public void getSubscribeList(String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getSubscribeList(token),
                result -> mView.setSubscribeList(JSON.parseObject(result, CollectListBean.class)),
                error -> mView.onError(error));
    }
}
