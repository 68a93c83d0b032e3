/*
 * Fetches the category list without a token, parses it as a JSON array of LiveCateBean and passes
 * it to setCategory. It is the same request LivePresenter sends for the live tab.
 */
package com.company.yijiayi.ui.live.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.live.bean.LiveCateBean;
import com.company.yijiayi.ui.live.contract.MoreContract;

/**
 * Loads the live categories.
 */
public class MorePresenter extends BasePresenter<MoreContract.View> implements MoreContract.Presenter {
    @Override
    public void getLiveCategory() {
        // A failure only reports through onError, leaving the categories unset.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getLiveCategory(),
                result -> mView.setCategory(JSON.parseArray(result, LiveCateBean.class)),
                error -> mView.onError(error));
    }
}
