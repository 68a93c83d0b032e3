/*
 * Fetches one category's collections with the user's token and parses the data text as one whole
 * CollectListBean object, not as an array, before passing it to the view; failures reach onError
 * as text.
 */
package com.company.yijiayi.ui.collect.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.collect.contract.RecommendContract;

/**
 * Loads the collections of one category.
 */
public class RecommendPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {
    @Override
    public void getCollectList(int id, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCollectList(id, token),
                result -> mView.setCollectList(JSON.parseObject(result, CollectListBean.class)),
                error -> mView.onError(error));
    }
}
