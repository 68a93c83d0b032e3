/*
 * Shows the user's booked list in a pull-to-refresh list, paging through
 * FollowPresenter.getBookLive with the stored token. isRefresh records whether the pending request
 * is a first-page reload or a further page, and setDataList reads it to replace or append rows. An
 * EventBus event of type 7, which FavActivity posts after a favourite changes, triggers the same
 * first-page reload.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.follow.adapter.BookListAdapter;
import com.company.yijiayi.ui.follow.bean.FollowBean;
import com.company.yijiayi.ui.follow.contract.FollowContract;
import com.company.yijiayi.ui.follow.presenter.FollowPresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.shared.SharedManager;
import com.company.yijiayi.widget.RecyclerRefreshViewWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookActivity extends BaseMvpActivity<FollowPresenter> implements FollowContract.View {
    @BindView(R.id.rvBookList)
    RecyclerRefreshViewWrapper rvBookList;
    private BookListAdapter adapter;
    /**
     * True for page-1 loads, false for load-more; set just before each request so the response
     * handler knows whether to replace or append rows.
     */
    private boolean isRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType updateType) {
        // Type 7 is the value FavActivity posts from setFavStatus; other types are ignored here.
        if (updateType.getType() == 7) {
            isRefresh = true;
            mPresenter.getBookLive(1, SharedManager.getStringFlag("TOKEN"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        ButterKnife.bind(this);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapter = new BookListAdapter(this, 0);
        rvBookList.autoRefresh();
        rvBookList.setAdapter(adapter);
        rvBookList.setOnRefreshListener(new RecyclerRefreshViewWrapper.OnRefreshAndLoadMoreListener() {
            @Override
            public void onFresh() {
                isRefresh = true;
                mPresenter.getBookLive(1, SharedManager.getStringFlag("TOKEN"));
            }

            @Override
            public void onLoadMore(int page) {
                isRefresh = false;
                mPresenter.getBookLive(page, SharedManager.getStringFlag("TOKEN"));
            }
        });
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new FollowPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("预约");
    }

    @Override
    public void onError(String message) {
        // Both finish calls are made because the failing request may have come from either a
        // refresh or a load-more.
        rvBookList.finishLoadMore();
        rvBookList.finishRefresh();
    }

    @Override
    public void setDataList(FollowBean followBean) {
        List<FollowBean.DataBean> dataList = followBean.getData();
        // An empty page passes 0 to checkShowView and returns before the adapter is touched, so
        // rows already in the adapter stay there.
        if (dataList == null || dataList.isEmpty()) {
            rvBookList.checkShowView(0);
            return;
        }
        rvBookList.checkShowView(dataList.size());
        // isRefresh holds the value set by the most recent trigger, so a response is replaced or
        // appended according to the last request started.
        if (isRefresh) {
            adapter.setData(dataList);
        } else {
            adapter.addData(dataList);
        }
    }

    @Override
    public void setFavStatus() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
