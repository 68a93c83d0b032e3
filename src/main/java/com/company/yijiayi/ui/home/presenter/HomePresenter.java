/*
 * Fetches the home screen's live list, banner, news and hot items, each in the same way: build a
 * call on the shared RetrofitClient api, hand it to postObservable, parse the returned JSON string
 * with fastjson, and pass the result to the attached view's setter. Failures go to the view's
 * onError. Each callback uses mView, so the view must be attached through attachView before any
 * fetch starts.
 */
package com.company.yijiayi.ui.home.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.home.bean.HomeHotBean;
import com.company.yijiayi.ui.home.bean.HomeNewsBean;
import com.company.yijiayi.ui.home.contract.HomeContract;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.bean.LiveListBean;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getLiveListData(String page, String token) {
        // The page and token go unchanged into the request, and the whole body parses into one
        // LiveListBean.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getHomeLiveList(page, token),
                result -> {
                    LiveListBean liveListBean = JSON.parseObject(result, LiveListBean.class);
                    mView.setLiveListData(liveListBean);
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void getBanner() {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getHomeBanner(),
                result -> {
                    // parseArray rather than parseObject, because the banner response is a JSON
                    // array; each element becomes one HomeAdBean, in list order.
                    List<HomeAdBean> homeAdBeans = JSON.parseArray(result, HomeAdBean.class);
                    mView.setBannerData(homeAdBeans);
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void getHomeNews() {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getHomeNews(),
                result -> {
                    HomeNewsBean homeNewsBean = JSON.parseObject(result, HomeNewsBean.class);
                    mView.setHomeNewsData(homeNewsBean);
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void getHomeHot(String watch_count,String like_count) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getHomeHot(watch_count,like_count),
                result->{
                    // This uses the same endpoint and parsing as the detail screen's presenter, so
                    // both views receive the same HomeHotBean shape.
                    HomeHotBean homeHotBeans = JSON.parseObject(result, HomeHotBean.class);
                    mView.setHomeHotData(homeHotBeans);
                },throwable -> mView.onError(throwable));
    }
}
