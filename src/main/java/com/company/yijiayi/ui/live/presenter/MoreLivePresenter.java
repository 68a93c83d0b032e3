/*
 * Each method requests one page of one list and passes the parsed MoreLiveListBean to the setter
 * for that list, so the view can keep the three lists apart even when requests overlap. Page
 * numbers are whatever the caller passes; nothing here counts or stores pages.
 */
package com.company.yijiayi.ui.live.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.live.bean.MoreLiveListBean;
import com.company.yijiayi.ui.live.contract.MoreLiveContract;

/**
 * Loads one page of the recent, hot or recommended list.
 */
public class MoreLivePresenter extends BasePresenter<MoreLiveContract.View> implements MoreLiveContract.Presenter {
    @Override
    public void getRecentListData(int id, int page, String token) {
        // Only the recent list sends the token.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getRecentList(id, page, token),
                result -> mView.setRecentListData(JSON.parseObject(result, MoreLiveListBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void getFieryListData(int id, int page) {
        // The hot list sends no token.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getFieryList(id, page),
                result -> mView.setFieryListData(JSON.parseObject(result, MoreLiveListBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void getRecommendListData(int id, int page, int limit) {
        // limit is sent as the page size alongside page; e.g. page 2 with limit 10 asks the server
        // for the second block of ten.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getRecommendList(id, page, limit),
                result -> mView.setRecommendListData(JSON.parseObject(result, MoreLiveListBean.class)),
                error -> mView.onError(error));
    }
}
