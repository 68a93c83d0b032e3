/*
 * Pairs the feedback request with its view callback: addAdvise sends the text and adviseStatus
 * reports success.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;

/**
 * Sending feedback.
 */
public interface AdviseContract {
    interface Presenter {
        void addAdvise(String content, String token);
    }
    interface View extends BaseView {
        void adviseStatus(boolean status);
    }
}
