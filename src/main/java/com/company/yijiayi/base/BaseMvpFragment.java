/*
 * Gives each subclass a layout, a presenter and setup hooks in a fixed order inside the fragment
 * lifecycle. The presenter is created after inflation but before initView, so view setup may
 * already use mPresenter. initData runs from onViewCreated, after onCreateView has returned the
 * view. Registration with EventBus is left to subclasses, and onDestroy undoes it only when it
 * took place.
 */
package com.company.yijiayi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that inflates attachLayoutId, makes its presenter, then runs initView on the new view
 * and initData once the view is created. lazyLoad runs each time the fragment resumes.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false, because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(attachLayoutId(), container, false);
        injectPresenter();
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, not once per fragment, so data loads again whenever
        // the view is re-created, while fields read in onCreate keep their values.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only fragments that registered are unregistered; others pass through without an EventBus
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int attachLayoutId();

    protected abstract void injectPresenter();

    protected abstract void initView(View view);

    protected abstract void initData() throws NullPointerException;

    protected abstract void lazyLoad();

    /**
     * No-op defaults; this class does not implement BaseView, so a subclass that does must also
     * supply onError.
     */
    public void showLoading(String msg) {
    }

    public void hideLoading() {
    }
}
