/*
 * Runs the news detail screen's requests through the shared RetrofitClient api. Detail and
 * hot-list responses are parsed from JSON with fastjson and handed to the view. Like and
 * cancel-like report success only by calling setFavStatus. Errors reach the view through onError,
 * and the watch-count request reports nothing back.
 */
package com.company.yijiayi.ui.home.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.home.bean.HomeHotBean;
import com.company.yijiayi.ui.home.bean.newsDetailBean;
import com.company.yijiayi.ui.home.contract.newsDetailContract;

public class newsDetailPresenter extends BasePresenter<newsDetailContract.View> implements newsDetailContract.Presenter {

    @Override
    public void getDetail(int id,String token) {
        // id selects the article and token is sent with it; if parsing yields null, setDetailData
        // skips it.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getNewsDetail(id,token),
                result->{
                    newsDetailBean newsDetailBean=JSON.parseObject(result,newsDetailBean.class);
                    mView.setDetailData(newsDetailBean);
                },throwable -> mView.onError(throwable));
    }

    @Override
    public void getHomeHot(String watch_count,String like_count) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getHomeHot(watch_count,like_count),
                result->{
                    HomeHotBean homeHotBeans = JSON.parseObject(result, HomeHotBean.class);
                    mView.setHomeHotData(homeHotBeans);
                },throwable -> mView.onError(throwable));
    }

    @Override
    public void newsLike(int id, String token) {
        // The response body is not read: any successful answer counts, and the view flips its own
        // like state.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().newsLike(id,token),
                result->{
                    mView.setFavStatus();
                },throwable -> mView.onError(throwable));
    }

    @Override
    public void newsCancelLike(int id, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().newsCancelLike(id,token),
                result->{
                    mView.setFavStatus();
                },throwable -> mView.onError(throwable));
    }

    @Override
    public void newsWatchCount(int id, String token) {
        // The count shown on screen comes from getDetail, so this call updates nothing in the view
        // either way.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().newsWatchCount(id,token),
                result->{

                },throwable -> {

                });
    }

}
