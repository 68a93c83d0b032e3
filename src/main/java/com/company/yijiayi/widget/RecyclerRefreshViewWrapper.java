package com.company.yijiayi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

/**
 * A vertical list with pull-to-refresh and paged load-more, and a "暂无数据" view shown instead of
 * the list when the first page is empty. A pull asks for page 1, load-more for the page after the
 * last one accepted; the owner reports each result's size through checkShowView.
 */
public class RecyclerRefreshViewWrapper extends FrameLayout {

    public interface OnRefreshAndLoadMoreListener {
        void onFresh();

        void onLoadMore(int page);
    }

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView footerView;
    private final TextView emptyView;
    private OnRefreshAndLoadMoreListener listener;
    /** Last page whose items were shown. */
    private int page = 1;
    /** Page of the request in flight. */
    private int loadingPage = 1;

    public RecyclerRefreshViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText("加载中...");

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshContent(recyclerView);
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(footerView));
        refreshLayout.setOnRefreshListener(layout -> {
            loadingPage = 1;
            refreshLayout.setNoMoreData(false);
            footerView.setText("加载中...");
            listener.onFresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadingPage = page + 1;
            listener.onLoadMore(loadingPage);
        });
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(GONE);
        addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    public void setOnRefreshListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Ends the refresh or load-more in flight. A result with no load-more in flight is a first
     * page, from a pull or from a reload the owner began itself. An empty first page shows the
     * empty view; an empty later page means there is no more data (the page number stays);
     * otherwise the list is shown and the page counts as loaded.
     */
    public void checkShowView(int count) {
        if (refreshLayout.getState() != RefreshState.Loading) {
            loadingPage = 1;
            refreshLayout.setNoMoreData(false);
            footerView.setText("加载中...");
        }
        if (loadingPage == 1) {
            refreshLayout.finishRefresh();
        } else if (count == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            footerView.setText("没有更多数据了");
            return;
        } else {
            refreshLayout.finishLoadMore();
        }
        page = loadingPage;
        emptyView.setVisibility(count == 0 ? VISIBLE : GONE);
        recyclerView.setVisibility(count == 0 ? INVISIBLE : VISIBLE);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }
}
