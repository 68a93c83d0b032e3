/*
 * Lists the lives the user has opened, reusing FollowListAdapter created with a second argument of
 * 1. onCreate sets up the list and asks FootPresenter for the footprints once with the stored
 * token. The reply's data list fills the adapter and decides whether the empty text shows. Errors
 * only show a toast.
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
import com.company.yijiayi.ui.follow.adapter.FollowListAdapter;
import com.company.yijiayi.ui.follow.bean.FollowBean;
import com.company.yijiayi.ui.mine.contract.FootContract;
import com.company.yijiayi.ui.mine.presenter.FootPresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import java.util.List;

/**
 * The lives the user has opened (footprints).
 */
public class footActivity extends BaseMvpActivity<FootPresenter> implements FootContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private FollowListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot);
        ButterKnife.bind(this);
        adapter = new FollowListAdapter(this, 1);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Loaded only here, so coming back to this screen shows the list from the first load.
        mPresenter.getUserFoot(SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new FootPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("足迹");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setFootList(FollowBean bean) {
        List<FollowBean.DataBean> list = bean.getData();
        adapter.setData(list);
        // Null or empty data shows the empty text; a single item is enough to hide it.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
