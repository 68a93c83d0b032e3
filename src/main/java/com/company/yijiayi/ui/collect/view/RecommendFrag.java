/*
 * Lists one category's collections and reloads them when a subscription changes elsewhere. The
 * category id is read from the arguments in onCreate, so it survives re-creation. initView binds
 * the views and registers the fragment with EventBus, and the base class unregisters it in
 * onDestroy. initData loads the list each time the view is made, and an event of type 5 loads it
 * again.
 */
package com.company.yijiayi.ui.collect.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.collect.adapter.CollectListAdapter;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.collect.contract.RecommendContract;
import com.company.yijiayi.ui.collect.presenter.RecommendPresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Lists the collections of one category; reloads when a subscription changes (UpdateType 5).
 */
public class RecommendFrag extends BaseMvpFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Category id, sent with each list request.
     */
    private int id;

    /**
     * The fragment manager makes a fragment it restores with this constructor; onCreate then
     * reads the fields back from the arguments the other constructor set.
     */
    public RecommendFrag() {
    }

    public RecommendFrag(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor's copy with the same value. getInt gives 0 if the key is
        // absent, and requireArguments throws if no arguments were set at all.
        id = requireArguments().getInt("id");
    }

    /**
     * MAIN delivery runs this on the main thread; a post from CollectDetailAct's main-thread
     * callback calls it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType updateType) {
        // Other update types are ignored.
        if (updateType.getType() == 5) {
            mPresenter.getCollectList(id, SharedManager.getStringFlag("TOKEN"));
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_frag_recommend;
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new RecommendPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // initView runs on each view creation; the check stops a second register, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter is set later, in setCollectList, once data arrives.
        rvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() throws NullPointerException {
        mPresenter.getCollectList(id, SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setCollectList(CollectListBean collectListBean) {
        List<CollectListBean.DataBean> data = collectListBean.getData();
        // Example: a reply whose data is [] or absent shows the empty text, and the adapter still
        // gets that empty list or null.
        tvNone.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter each time replaces the list as a whole.
        CollectListAdapter adapter = new CollectListAdapter(getActivity());
        rvCollect.setAdapter(adapter);
        adapter.setData(data);
    }

    @Override
    public void onError(String msg) {
        // Failures only show a toast, and the list on screen stays as it was.
        ToastUtils.show(msg);
    }
}
