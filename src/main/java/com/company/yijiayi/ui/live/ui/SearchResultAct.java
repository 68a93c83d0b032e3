/*
 * Reads the key and type extras and asks SearchResultPresenter for one search with the stored
 * token. The answer is shown in a single RecyclerView. The setter that runs depends on the type,
 * and each builds a fresh adapter of the matching kind; showNone then sets the no-result text.
 * onCreate uses mPresenter right after super.onCreate, so injectPresenter must already have set it
 * by then.
 */
package com.company.yijiayi.ui.live.ui;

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
import com.company.yijiayi.ui.live.adapter.MoreLiveListAdapter;
import com.company.yijiayi.ui.live.bean.MoreLiveListBean;
import com.company.yijiayi.ui.live.contract.SearchResultContract;
import com.company.yijiayi.ui.live.presenter.SearchResultPresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import java.util.List;

/**
 * Lists what matches the "key" extra: collections for "type" 1, lives for 0 or 5.
 */
public class SearchResultAct extends BaseMvpActivity<SearchResultPresenter> implements SearchResultContract.View {

    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tv_none)
    TextView tvNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Binding comes after setContentView so that rvResult and tvNone resolve to inflated
        // views.
        ButterKnife.bind(this);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // type defaults to 0 when the extra is missing, and the presenter treats 0 as a live
        // search.
        mPresenter.search(getIntent().getStringExtra("key"), getIntent().getIntExtra("type", 0),
                SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new SearchResultPresenter();
        // Attaching the view lets the presenter's callbacks reach setCollectList, setLiveList and
        // onError.
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("搜索结果");
    }

    @Override
    public void setCollectList(CollectListBean collectListBean) {
        // A new adapter on every call, so a later result replaces the list instead of merging into
        // it.
        CollectListAdapter adapter = new CollectListAdapter(this);
        rvResult.setAdapter(adapter);
        adapter.setData(collectListBean.getData());
        // Checks the same list that was handed to the adapter, so the empty text matches what is
        // shown.
        showNone(collectListBean.getData());
    }

    @Override
    public void setLiveList(MoreLiveListBean moreLiveListBean) {
        // The 2 is passed through to MoreLiveListAdapter as it stands.
        MoreLiveListAdapter adapter = new MoreLiveListAdapter(this, 2);
        rvResult.setAdapter(adapter);
        adapter.setData(moreLiveListBean.getData());
        showNone(moreLiveListBean.getData());
    }

    private void showNone(List<?> data) {
        // Null and empty both show the no-result text; e.g. a response with no data key leaves
        // getData null, so tvNone stays visible.
        tvNone.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg) {
        // Errors only show a toast; the list and the no-result text keep their previous state.
        ToastUtils.show(msg);
    }
}
