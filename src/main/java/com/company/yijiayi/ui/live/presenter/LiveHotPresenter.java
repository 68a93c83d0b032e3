/*
 * Sends the category id and token in one request, parses the whole response into a LiveListBean
 * and passes it to setLiveListData. A failure goes to onError and nothing is set.
 */
package com.company.yijiayi.ui.live.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.live.bean.LiveListBean;
import com.company.yijiayi.ui.live.contract.LiveHotContract;

/**
 * Loads the live lists of one category.
 */
public class LiveHotPresenter extends BasePresenter<LiveHotContract.View> implements LiveHotContract.Presenter {
    @Override
    public void getLiveListData(int id, String token) {
        // Sections missing from the response stay null in the parsed bean.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getCateLiveList(id, token),
                result -> mView.setLiveListData(JSON.parseObject(result, LiveListBean.class)),
                error -> mView.onError(error));
    }
}
