/*
 * Sends the feedback text and token through the shared Retrofit API and turns the reply into a
 * view call: a successful result becomes adviseStatus(true) whatever its body, and an error goes
 * to onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.mine.contract.AdviseContract;

/**
 * Sends the user's feedback.
 */
public class AdvisePresenter extends BasePresenter<AdviseContract.View> implements AdviseContract.Presenter {
    @Override
    public void addAdvise(String content, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().addAdvise(content, token),
                result -> mView.adviseStatus(true),
                error -> mView.onError(error));
    }
}
