/*
 * Each method sends one request through RetrofitClient.postObservable and hands the result string,
 * parsed with fastjson, to a single view callback, or passes the error to onError. getDetail may
 * start two independent requests, so setDetailData and setSignBean can arrive in either order, and
 * one can fail while the other succeeds.
 */
package com.company.yijiayi.ui.live.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.live.bean.LiveDetailBean;
import com.company.yijiayi.ui.live.bean.LiveWatchBean;
import com.company.yijiayi.ui.live.bean.SignBean;
import com.company.yijiayi.ui.live.contract.LiveDetailContract;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.shared.SharedManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads a live's detail and, for a logged-in user, the chat token; checks the watch password
 * (a refusal posts UpdateType 12); books and favourites the live.
 */
public class LiveDetailPresenter extends BasePresenter<LiveDetailContract.View> implements LiveDetailContract.Presenter {
    @Override
    public void getDetail(int id, String token) {
        // The detail request goes out whether or not the user is logged in.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getLiveDetail(id, token),
                result -> mView.setDetailData(JSON.parseObject(result, LiveDetailBean.class)),
                error -> mView.onError(error));
        // The login check reads the stored TOKEN flag, not the token argument. An empty stored
        // token skips the chat-token request even when a non-empty token is passed in.
        if (!TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
            // The chat token is asked for the stored UID, authorised with the token the caller
            // passed.
            RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getRongToken(SharedManager.getIntFlag("UID"), token),
                    result -> mView.setSignBean(JSON.parseObject(result, SignBean.class)),
                    error -> mView.onError(error));
        }
    }

    @Override
    public void getLiveChmod(int id, int type, String pwd, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().checkLivePwd(id, type, pwd, token),
                result -> mView.setLiveChmod(JSON.parseObject(result, LiveWatchBean.class)),
                error -> {
                    // Posted before onError, so every UpdateType subscriber hears about the
                    // refused password as well as this view.
                    EventBus.getDefault().post(new UpdateType(12));
                    mView.onError(error);
                });
    }

    @Override
    public void orderLive(int id, String token) {
        // The response body is ignored; setOrderStatus only signals that the request succeeded.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().orderLive(id, token),
                result -> mView.setOrderStatus(), error -> mView.onError(error));
    }

    @Override
    public void CancelOrderLive(int id, String token) {
        // Shares setOrderStatus with orderLive, so the view can't tell a cancel from a booking by
        // the callback.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().cancelOrderLive(id, token),
                result -> mView.setOrderStatus(), error -> mView.onError(error));
    }

    @Override
    public void favLive(int id, String token) {
        // As with booking, the result is discarded and setFavStatus only reports success.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().favLive(id, token),
                result -> mView.setFavStatus(), error -> mView.onError(error));
    }

    @Override
    public void CancelFavLive(int id, String token) {
        // Shares setFavStatus with favLive.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().cancelFavLive(id, token),
                result -> mView.setFavStatus(), error -> mView.onError(error));
    }
}
