/*
 * Submits the identity type number with the token through the shared Retrofit API; a successful
 * reply becomes submitStatus(true) whatever its body, and errors go to onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.mine.contract.VerificationContract;

/**
 * Submits the chosen identity.
 */
public class VerificationPresenter extends BasePresenter<VerificationContract.View> implements VerificationContract.Presenter {
    @Override
    public void submitIdentity(int type, String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().submitIdentity(type, token),
                result -> mView.submitStatus(true),
                error -> mView.onError(error));
    }
}
