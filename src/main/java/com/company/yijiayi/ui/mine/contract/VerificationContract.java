/*
 * Pairs the identity request with its callback: submitIdentity sends the chosen type number and
 * submitStatus reports success.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;

/**
 * Submitting the user's identity for review.
 */
public interface VerificationContract {
    interface Presenter {
        void submitIdentity(int type, String token);
    }
    interface View extends BaseView {
        void submitStatus(boolean status);
    }
}
