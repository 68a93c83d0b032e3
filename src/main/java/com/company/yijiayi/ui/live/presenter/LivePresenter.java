/*
 * Two independent requests, neither sending a token. Each parses its response as a JSON array and
 * passes the list to one view setter, so banner and categories can arrive in any order.
 */
package com.company.yijiayi.ui.live.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.bean.LiveCateBean;
import com.company.yijiayi.ui.live.contract.LiveContract;

/**
 * Loads the live categories and the live banner.
 */
public class LivePresenter extends BasePresenter<LiveContract.View> implements LiveContract.Presenter {
    @Override
    public void getLiveCategory() {
        // parseArray expects the result to be a JSON array. This is the same request MorePresenter
        // makes for the more screen.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getLiveCategory(),
                result -> mView.setCategory(JSON.parseArray(result, LiveCateBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void getBanner() {
        // A failing banner request reports through onError and does not affect the category
        // request.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getLiveBanner(),
                result -> mView.setBannerData(JSON.parseArray(result, HomeAdBean.class)),
                error -> mView.onError(error));
    }
}
