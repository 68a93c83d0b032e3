/*
 * Shows up to three lists of live sessions, built from the recent, fiery and commendation parts of
 * one response, plus an empty placeholder. injectPresenter creates and attaches the presenter, and
 * initData asks it for data using id and the saved token; the presenter answers through
 * setLiveListData or onError. initView registers the fragment on the default EventBus, so an
 * UpdateType event of type 6 or 7 repeats the same request. Each "more" link opens
 * HomeMoreActivity with a title and a section index of 0, 1 or 2.
 */
package com.company.yijiayi.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.live.adapter.LiveListAdapter;
import com.company.yijiayi.ui.live.bean.LiveListBean;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.ui.live.contract.LiveHotContract;
import com.company.yijiayi.ui.live.presenter.LiveHotPresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHotFragment extends BaseMvpFragment<LiveHotPresenter> implements LiveHotContract.View {
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_live_more)
    TextView tvLiveMore;
    @BindView(R.id.tv_hot_more)
    TextView tvHotMore;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.rl_recent)
    RelativeLayout rlRecent;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;

    /**
     * setLiveListData replaces each adapter with a new one whenever its section has data, so these
     * fields always refer to the adapters made by the latest load.
     */
    private LiveListAdapter adapter;
    private LiveListAdapter hotAdapter;
    private LiveListAdapter recommendAdapter;

    /**
     * Sent with every request to the presenter, and read back from the arguments in onCreate.
     */
    private int id;

    /**
     * The fragment manager makes a fragment it restores with this constructor; onCreate then
     * reads the fields back from the arguments the other constructor set.
     */
    public LiveHotFragment() {
    }

    /**
     * Keeps id in the field for immediate use and also in the arguments bundle under "id", the key
     * that onCreate reads.
     */
    public LiveHotFragment(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle was set, so the fragment
        // must get its arguments through the id constructor or setArguments.
        id = requireArguments().getInt("id");
    }

    /**
     * Runs on the main thread, so the reload it starts may update views. Types 6 and 7 rerun the
     * request from initData with the token read now; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType type) {
        if (type.getType() == 6 || type.getType() == 7) {
            mPresenter.getLiveListData(id, SharedManager.getStringFlag("TOKEN"));
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_live_hot;
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new LiveHotPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(View view) {
        // Views are bound before the fragment registers for events, because an event leads to
        // setLiveListData, which uses them. The isRegistered check keeps EventBus from throwing if
        // initView runs again for the same instance.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // The token is read from SharedManager under "TOKEN" on each call and is not kept in a
        // field.
        mPresenter.getLiveListData(id, SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(error);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The "type" extra numbers the sections 0, 1 and 2 in the same way as the adapter modes in
     * setLiveListData.
     */
    @OnClick({R.id.tv_live_more, R.id.tv_hot_more, R.id.tv_recommend_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_live_more:
                //近期直播
                startActivity(new Intent(getActivity(), HomeMoreActivity.class).putExtra("Title", "近期直播").putExtra("type", 0));
                break;
            case R.id.tv_hot_more:
                //热门回顾
                startActivity(new Intent(getActivity(), HomeMoreActivity.class).putExtra("Title", "热门回顾").putExtra("type", 1));
                break;
            case R.id.tv_recommend_more:
                //精彩推荐
                startActivity(new Intent(getActivity(), HomeMoreActivity.class).putExtra("Title", "精彩推荐").putExtra("type", 2));
                break;
        }
    }

    @Override
    public void setLiveListData(LiveListBean bean) {
        // A null bean only shows the empty placeholder. A non-null bean hides it and sets each
        // section on its own, so any mix of visible sections is possible.
        if (bean != null) {
            rlNone.setVisibility(View.GONE);
            // A section counts as present only when its data list is non-null and non-empty.
            // Recent items copy live status, reservation state and reservation count in addition
            // to the shared fields.
            if (bean.getRecent_live().getData() != null && !bean.getRecent_live().getData().isEmpty()) {
                rlRecent.setVisibility(View.VISIBLE);
                List<LiveListItem> list = new ArrayList<>();
                for (LiveListBean.RecentLiveBean.DataBean liveBean : bean.getRecent_live().getData()) {
                    LiveListItem item = new LiveListItem();
                    item.setId(liveBean.getId());
                    item.setLive_status(liveBean.getLive_status());
                    item.setImg(liveBean.getImg());
                    item.setTitle(liveBean.getTitle());
                    item.setStart_time(liveBean.getStart_time());
                    item.setIs_reserve(liveBean.getIs_reserve());
                    item.setReserve_count(liveBean.getReserve_count());
                    list.add(item);
                }
                // A new adapter and layout manager are installed on each load, so a reload
                // replaces the list rather than adding to it. Over-scroll effects and nested
                // scrolling are turned off for the list.
                adapter = new LiveListAdapter(getActivity(), 0);
                rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvLive.setAdapter(adapter);
                rvLive.setOverScrollMode(View.OVER_SCROLL_NEVER);
                rvLive.setNestedScrollingEnabled(false);
                adapter.setData(list);
            } else {
                rlRecent.setVisibility(View.GONE);
            }
            if (bean.getFiery_live().getData() != null && !bean.getFiery_live().getData().isEmpty()) {
                rlHot.setVisibility(View.VISIBLE);
                List<LiveListItem> list = new ArrayList<>();
                // Fiery items carry a play count where recent items carry live status and
                // reservation fields. Their adapter is built in mode 1.
                for (LiveListBean.FieryLiveBean.DataBeanX liveBean : bean.getFiery_live().getData()) {
                    LiveListItem item = new LiveListItem();
                    item.setId(liveBean.getId());
                    item.setImg(liveBean.getImg());
                    item.setTitle(liveBean.getTitle());
                    item.setStart_time(liveBean.getStart_time());
                    item.setPlay_count(liveBean.getPlay_count());
                    list.add(item);
                }
                hotAdapter = new LiveListAdapter(getActivity(), 1);
                rvHot.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvHot.setAdapter(hotAdapter);
                rvHot.setOverScrollMode(View.OVER_SCROLL_NEVER);
                rvHot.setNestedScrollingEnabled(false);
                hotAdapter.setData(list);
            } else {
                rlHot.setVisibility(View.GONE);
            }
            if (bean.getCommendation_live().getData() != null && !bean.getCommendation_live().getData().isEmpty()) {
                rlRecommend.setVisibility(View.VISIBLE);
                List<LiveListItem> list = new ArrayList<>();
                // Commendation items take the same fields as fiery ones, and their adapter is
                // built in mode 2.
                for (LiveListBean.CommendationLiveBean.DataBeanXX liveBean : bean.getCommendation_live().getData()) {
                    LiveListItem item = new LiveListItem();
                    item.setId(liveBean.getId());
                    item.setImg(liveBean.getImg());
                    item.setTitle(liveBean.getTitle());
                    item.setStart_time(liveBean.getStart_time());
                    item.setPlay_count(liveBean.getPlay_count());
                    list.add(item);
                }
                recommendAdapter = new LiveListAdapter(getActivity(), 2);
                rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvRecommend.setAdapter(recommendAdapter);
                rvRecommend.setOverScrollMode(View.OVER_SCROLL_NEVER);
                rvRecommend.setNestedScrollingEnabled(false);
                recommendAdapter.setData(list);
            } else {
                rlRecommend.setVisibility(View.GONE);
            }
        } else {
            // Only the placeholder changes here; the three sections keep whatever visibility the
            // previous call left them with.
            rlNone.setVisibility(View.VISIBLE);
        }
    }

}
