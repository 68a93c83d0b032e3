/*
 * Lists the collections the user subscribed to, using the shared collection adapter. The list is
 * fetched in onResume rather than onCreate, so it loads on first show and again each time the user
 * returns. The reply's data list replaces the adapter content and decides whether the empty-state
 * text shows. Errors only show a toast.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.collect.adapter.CollectListAdapter;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.mine.contract.SubscribeContract;
import com.company.yijiayi.ui.mine.presenter.SubscribePresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import java.util.List;

/**
 * The collections the user subscribed to; reloaded on every resume so an unsubscribe in the detail
 * shows here.
 */
public class SubscribeAct extends BaseMvpActivity<SubscribePresenter> implements SubscribeContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private CollectListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        adapter = new CollectListAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the adapter set up there is in place before
        // the first request.
        mPresenter.getSubscribeList(SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new SubscribePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("订阅");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setSubscribeList(CollectListBean bean) {
        // Only the data list inside the bean is shown; when it is null or empty the empty text
        // becomes visible, and the adapter still receives that null or empty list.
        List<CollectListBean.DataBean> list = bean.getData();
        adapter.setData(list);
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
