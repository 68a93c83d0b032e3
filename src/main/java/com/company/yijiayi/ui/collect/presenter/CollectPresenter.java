/*
 * Fetches the category list and parses the data text as a JSON array of CollectCateBean before
 * passing it to the view on the main thread; a failure reaches onError as text.
 */
package com.company.yijiayi.ui.collect.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.bean.CollectCateBean;
import com.company.yijiayi.ui.collect.contract.CollectContract;

/**
 * Loads the collection categories.
 */
public class CollectPresenter extends BasePresenter<CollectContract.View> implements CollectContract.Presenter {
    @Override
    public void getCollectCategory() {
        // The request carries no token, so every user is sent the same category request.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCollectCategory(),
                result -> mView.setCategory(JSON.parseArray(result, CollectCateBean.class)),
                error -> mView.onError(error));
    }
}
