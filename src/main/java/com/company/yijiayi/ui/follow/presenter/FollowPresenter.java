/*
 * Sends the three follow requests through RetrofitClient with the page number or live id and the
 * user's token. Both list requests parse the reply into FollowBean and call the same setDataList,
 * so the callback alone does not tell the view which list arrived. CancelFavLive does not parse
 * its reply; success only calls setFavStatus. Every failure goes to onError.
 */
package com.company.yijiayi.ui.follow.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.follow.bean.FollowBean;
import com.company.yijiayi.ui.follow.contract.FollowContract;

/**
 * Loads booked or favourite lives and removes a favourite.
 */
public class FollowPresenter extends BasePresenter<FollowContract.View> implements FollowContract.Presenter {
    @Override
    public void getBookLive(int page, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getBookLive(page, token),
                result -> mView.setDataList(JSON.parseObject(result, FollowBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void getFavLive(int page, String token) {
        // Same parsing and callback as getBookLive; only the API call differs.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getFavLive(page, token),
                result -> mView.setDataList(JSON.parseObject(result, FollowBean.class)),
                error -> mView.onError(error));
    }

    @Override
    public void CancelFavLive(int id, String token) {
        // The reply text is ignored, and success alone triggers setFavStatus.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().cancelFavLive(id, token),
                result -> mView.setFavStatus(), error -> mView.onError(error));
    }
}
