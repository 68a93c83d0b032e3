/*
 * Shows one paged list with pull-to-refresh, where type 0, 1 or 2 chooses which presenter request
 * fills it. initData builds the adapter, starts a refresh and installs a listener. A refresh
 * requests page 1, and load-more requests the page the wrapper passes. Each request first sets
 * isRefresh, so the matching set...ListData callback either replaces the list or appends to it. An
 * UpdateType event of type 6 from the default EventBus triggers the same page-1 reload.
 */
package com.company.yijiayi.ui.live.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.live.adapter.MoreLiveListAdapter;
import com.company.yijiayi.ui.live.bean.MoreLiveListBean;
import com.company.yijiayi.ui.live.contract.MoreLiveContract;
import com.company.yijiayi.ui.live.presenter.MoreLivePresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;
import com.company.yijiayi.widget.RecyclerRefreshViewWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreLiveFrag extends BaseMvpFragment<MoreLivePresenter> implements MoreLiveContract.View{
    @BindView(R.id.rvList)
    RecyclerRefreshViewWrapper rvList;

    /**
     * id and type are restored from the arguments in onCreate, and type chooses one of three
     * requests.
     */
    private int id;
    private int type;

    /**
     * Set just before each request and read when its data arrives, so it follows the most recently
     * sent request.
     */
    private boolean isRefresh;
    private MoreLiveListAdapter adapter;

    /**
     * The fragment manager makes a fragment it restores with this constructor; onCreate then
     * reads the fields back from the arguments the other constructor set.
     */
    public MoreLiveFrag() {
    }

    public MoreLiveFrag(int id, int type) {
        this.id = id;
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = requireArguments().getInt("id");
        type = requireArguments().getInt("type");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType type) {
        // Type 0 is the only request that sends the token, and type 2 also passes a page size of
        // 15. Other values of this.type send no request.
        if (type.getType() == 6) {
            isRefresh = true;
            switch (this.type) {
                case 0:
                    mPresenter.getRecentListData(id, 1, SharedManager.getStringFlag("TOKEN"));
                    break;
                case 1:
                    mPresenter.getFieryListData(id, 1);
                    break;
                case 2:
                    mPresenter.getRecommendListData(id, 1, 15);
                    break;
            }
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_live_more;
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new MoreLivePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // The adapter receives the same type value that chooses the request in the listener below.
        adapter = new MoreLiveListAdapter(getActivity(), type);
        rvList.autoRefresh();
        rvList.setAdapter(adapter);
        rvList.setOnRefreshListener(new RecyclerRefreshViewWrapper.OnRefreshAndLoadMoreListener() {
            @Override
            public void onFresh() {
                isRefresh = true;
                switch (type) {
                    case 0:
                        mPresenter.getRecentListData(id, 1, SharedManager.getStringFlag("TOKEN"));
                        break;
                    case 1:
                        mPresenter.getFieryListData(id, 1);
                        break;
                    case 2:
                        mPresenter.getRecommendListData(id, 1, 15);
                        break;
                }

            }

            @Override
            public void onLoadMore(int page) {
                isRefresh = false;
                switch (type) {
                    case 0:
                        mPresenter.getRecentListData(id, page, SharedManager.getStringFlag("TOKEN"));
                        break;
                    case 1:
                        mPresenter.getFieryListData(id, page);
                        break;
                    case 2:
                        mPresenter.getRecommendListData(id, page, 15);
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void setRecentListData(MoreLiveListBean bean) {
        // bean must not be null. An empty or null list gives checkShowView(0). Otherwise the size
        // is reported: a load-more that returns 15 items calls checkShowView(15) and then addData
        // appends them. The other two callbacks work the same way.
        List<MoreLiveListBean.DataBean> list = bean.getData();
        if (list != null && !list.isEmpty()) {
            rvList.checkShowView(list.size());
            if (isRefresh) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            rvList.checkShowView(0);
        }
    }

    @Override
    public void setFieryListData(MoreLiveListBean bean) {
        // Same as setRecentListData: the list replaces or extends the data according to isRefresh.
        List<MoreLiveListBean.DataBean> list = bean.getData();
        if (list != null && !list.isEmpty()) {
            rvList.checkShowView(list.size());
            if (isRefresh) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            rvList.checkShowView(0);
        }
    }

    @Override
    public void setRecommendListData(MoreLiveListBean bean) {
        // Same as setRecentListData, for the recommended list.
        List<MoreLiveListBean.DataBean> list = bean.getData();
        if (list != null && !list.isEmpty()) {
            rvList.checkShowView(list.size());
            if (isRefresh) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            rvList.checkShowView(0);
        }
    }

}
