package com.company.yijiayi.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void showLoading(String msg);

    void hideLoading();

    void onError(String msg);
}
