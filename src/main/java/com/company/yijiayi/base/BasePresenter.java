package com.company.yijiayi.base;

/**
 * Holds the view that the presenter's results go to.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }
}
