/*
 * Sends the detail and subscription calls through RetrofitClient.postObservable, so every callback
 * here runs on the main thread. Detail data is parsed into a single DataBean. Subscribe and
 * unsubscribe ignore their reply data and only tell the view to refresh, which is how the screen
 * learns the new state.
 */
package com.company.yijiayi.ui.collect.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.collect.contract.CollectDetailContract;

/**
 * Loads a collection and subscribes or unsubscribes the user.
 */
public class CollectDetailPresenter extends BasePresenter<CollectDetailContract.View> implements CollectDetailContract.Presenter {
    @Override
    public void getCollectDetail(int id, String token) {
        // mView must already be attached; the activity's injectPresenter calls attachView before
        // onCreate reaches this request.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCollectDetail(id, token),
                result -> mView.setCollectDetail(JSON.parseObject(result, CollectListBean.DataBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void subscribe(int id, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().subscribe(id, token),
                result -> mView.setSubscribeStatus(),
                error -> mView.onError(error));
    }

    /**
     * Same success path as subscribe, so the view cannot tell which of the two calls just
     * finished.
     */
    @Override
    public void cancelSubscribe(int id, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().cancelSubscribe(id, token),
                result -> mView.setSubscribeStatus(),
                error -> mView.onError(error));
    }
}
