/*
 * Sends key, type and token in one search request. The type the caller passed is captured by the
 * result lambda and decides how the response string is parsed.
 */
package com.company.yijiayi.ui.live.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.live.bean.MoreLiveListBean;
import com.company.yijiayi.ui.live.contract.SearchResultContract;

/**
 * Searches by key: type 1 answers collections, any other type lives.
 */
public class SearchResultPresenter extends BasePresenter<SearchResultContract.View> implements SearchResultContract.Presenter {
    @Override
    public void search(String key, int type, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().search(key, type, token),
                result -> {
                    // The type checked is the request's own, so only a type-1 request is parsed as
                    // collections; e.g. type 5 parses as MoreLiveListBean.
                    if (type == 1) {
                        mView.setCollectList(JSON.parseObject(result, CollectListBean.class));
                    } else {
                        // Every other type, 0 included, goes to setLiveList.
                        mView.setLiveList(JSON.parseObject(result, MoreLiveListBean.class));
                    }
                }, error -> mView.onError(error));
    }
}
