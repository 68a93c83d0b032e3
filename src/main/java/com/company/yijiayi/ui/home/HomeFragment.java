/*
 * Drives the home screen. It asks HomePresenter for the banner, the recent live list, news and hot
 * items, and the presenter answers through the HomeContract.View callbacks below, each of which
 * turns its response into one section of the page. initView binds the views with ButterKnife,
 * registers for EventBus events and hooks pull-to-refresh to reload the live list, news and hot
 * data. initData runs the first full load, including the banner, which pull-to-refresh does not
 * reload. Only setLiveListData and onError end the refresh indicator, so a refresh stays visible
 * until one of them runs.
 */
package com.company.yijiayi.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.home.adapter.HomeHotAdapter;
import com.company.yijiayi.ui.home.adapter.HomeListAdapter;
import com.company.yijiayi.ui.home.adapter.HomeNewsAdapter;
import com.company.yijiayi.ui.home.adapter.bannerViewHolder;
import com.company.yijiayi.ui.home.bean.HomeHotBean;
import com.company.yijiayi.ui.home.bean.HomeNewsBean;
import com.company.yijiayi.ui.home.contract.HomeContract;
import com.company.yijiayi.ui.home.presenter.HomePresenter;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.bean.LiveListBean;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.ui.live.ui.HomeMoreActivity;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.live.ui.SearchActivity;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.shared.SharedManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    /**
     * Each data callback rebuilds its adapter, so these fields always hold the most recent one.
     */
    private HomeListAdapter adapter;
    private HomeNewsAdapter newsAdapter;
    private HomeHotAdapter hotAdapter;

    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(R.id.tv_live_more)
    TextView tvLiveMore;
    @BindView(R.id.rl_recent)
    RelativeLayout rlRecent;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    @BindView(R.id.tv_hot_more)
    TextView tvHotMore;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_home;
    }

    /**
     * Creates the presenter and attaches this fragment as its view. Every mPresenter call below
     * depends on this having run first.
     */
    @Override
    protected void injectPresenter() {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
    }

    /**
     * Delivered on the main thread because the handler touches views. Only an UpdateType of 6
     * acts: it starts the refresh animation and reloads the live list and hot items with the
     * stored token. News and banner keep what they show, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType type) {
        if (type.getType() == 6) {
            refreshLayout.autoRefresh();
            mPresenter.getLiveListData("", SharedManager.getStringFlag("TOKEN"));
            mPresenter.getHomeHot("", SharedManager.getStringFlag("TOKEN"));
        }
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Logs only whether a token is stored, as a boolean, never the token itself.
        Log.e("infoToken", "logged in: " + !TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN")));
        //初始化下拉刷新SmartRefreshLayout
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getLiveListData("", SharedManager.getStringFlag("TOKEN"));
                mPresenter.getHomeNews();
                mPresenter.getHomeHot("", SharedManager.getStringFlag("TOKEN"));
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initData() throws NullPointerException {
        refreshLayout.autoRefresh();
        mPresenter.getLiveListData("", SharedManager.getStringFlag("TOKEN"));
        mPresenter.getBanner();
        mPresenter.getHomeNews();
        mPresenter.getHomeHot("", SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @OnClick({R.id.etSearch, R.id.tv_live_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 5));
                break;
            case R.id.tv_live_more:
                startActivity(new Intent(getActivity(), HomeMoreActivity.class).putExtra("Title", "近期直播").putExtra("type", 0));
                break;
        }
    }

    @Override
    public void setBannerData(final List<HomeAdBean> bannerList) {
        // A null or empty list returns early and leaves any banner already built in place.
        if (bannerList == null || bannerList.isEmpty()) return;
        //Banner
        banner.showIndicator(true)
                .setInterval(3000)//间隔时间
                .setCanLoop(false)//不循环滚动
                .setAutoPlay(true)//自动滚动
                .setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.dp_7))//圆角
                .setIndicatorStyle(2)//指示器样式
                .setIndicatorGravity(0)//指示器位置
                .setScrollDuration(1000)//Scroller的滚动时长
                .setHolderCreator(bannerViewHolder::new)//自定义创建ViewHolder
                .setOnPageClickListener(position -> {
                    // Banner type 1 opens its keyword as a URL. Types 2 and 3 pass the keyword as
                    // the int "id" the detail screens read. Any other type does nothing on click.
                    switch (bannerList.get(position).getType()) {
                        case 1:
                            startActivity(new Intent(getActivity(), H5Activity.class).putExtra("URL", bannerList.get(position).getKeyword()));
                            break;
                        case 2:
                            // Integer.parseInt throws NumberFormatException inside this click when
                            // the keyword is not decimal integer text, so banners of type 2 and 3
                            // need numeric keywords.
                            startActivity(new Intent(getActivity(), CollectDetailAct.class).putExtra("id", Integer.parseInt(bannerList.get(position).getKeyword())));
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), LiveDetailAct.class).putExtra("id", Integer.parseInt(bannerList.get(position).getKeyword())));
                            break;
                    }
                })
                .create(bannerList);
    }

    @Override
    public void setHomeNewsData(HomeNewsBean homeNewsBean) {
        // A null response changes nothing, while a missing or empty data list hides the whole
        // section.
        if (homeNewsBean == null) return;
        if (homeNewsBean.getData() == null || homeNewsBean.getData().isEmpty()) {
            rlHot.setVisibility(View.GONE);
            return;
        }
        rlHot.setVisibility(View.VISIBLE);
        // Maps each news item into the shared LiveListItem type: id and title copy across,
        // referral_img becomes img and watch_count becomes play_count. Other LiveListItem fields
        // keep their defaults.
        List<LiveListItem> list = new ArrayList<>();
        for (HomeNewsBean.DataBean item : homeNewsBean.getData()) {
            LiveListItem bean = new LiveListItem();
            bean.setId(item.getId());
            bean.setTitle(item.getTitle());
            bean.setImg(item.getReferral_img());
            bean.setPlay_count(item.getWatch_count());
            list.add(bean);
        }
        // A new adapter and a horizontal layout manager replace the old ones on each call, so a
        // refresh rebuilds the row rather than appending to it.
        newsAdapter = new HomeNewsAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvHot.setLayoutManager(manager);
        rvHot.setAdapter(newsAdapter);
        rvHot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Turned off so this list does not dispatch nested scroll events to its parent.
        rvHot.setNestedScrollingEnabled(false);
        newsAdapter.setData(list);
    }

    @Override
    public void setHomeHotData(HomeHotBean homeHotBean) {
        if (homeHotBean == null) return;
        if (homeHotBean.getData() == null || homeHotBean.getData().isEmpty()) {
            rlRecommend.setVisibility(View.GONE);
            return;
        }
        rlRecommend.setVisibility(View.VISIBLE);
        //热门推荐
        List<LiveListItem> list = new ArrayList<>();
        for (HomeHotBean.DataBean item : homeHotBean.getData()) {
            LiveListItem bean = new LiveListItem();
            bean.setId(item.getId());
            bean.setTitle(item.getTitle());
            bean.setContent(item.getSummary());
            bean.setPlay_count(item.getWatch_count());
            bean.setLikeCount(item.getLike_count());
            bean.setImg(item.getReferral_img());
            // Marks the item as reserved only when a like record exists with a non-zero article
            // id. A like with article_id 42 gives 1, while a null like or an article_id of 0 gives
            // 0.
            if (item.getLike() != null && item.getLike().getArticle_id() != 0) {
                bean.setIs_reserve(1);
            } else {
                bean.setIs_reserve(0);
            }
            list.add(bean);
        }
        hotAdapter = new HomeHotAdapter(getActivity());
        // A vertical list, unlike the horizontal news row.
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommend.setAdapter(hotAdapter);
        rvRecommend.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvRecommend.setNestedScrollingEnabled(false);
        hotAdapter.setData(list);
    }

    @Override
    public void setLiveListData(LiveListBean bean) {
        // A null response shows the empty placeholder. Any non-null one hides it, even when its
        // recent list is empty.
        if (bean != null) {
            rlNone.setVisibility(View.GONE);
            // Assumes getRecent_live() is non-null and checks only its data list. A missing or
            // empty list hides the recent section.
            if (bean.getRecent_live().getData() == null || bean.getRecent_live().getData().isEmpty()) {
                rlRecent.setVisibility(View.GONE);
            } else {
                rlRecent.setVisibility(View.VISIBLE);
                //近期直播
                List<LiveListItem> list = new ArrayList<>();
                for (LiveListBean.RecentLiveBean.DataBean item : bean.getRecent_live().getData()) {
                    LiveListItem info = new LiveListItem();
                    info.setId(item.getId());
                    info.setLive_status(item.getLive_status());
                    info.setImg(item.getImg());
                    info.setTitle(item.getTitle());
                    info.setStart_time(item.getStart_time());
                    info.setIs_reserve(item.getIs_reserve());
                    info.setReserve_count(item.getReserve_count());
                    list.add(info);
                }
                // Passes mode 0 to the adapter, which decides how that value is used.
                adapter = new HomeListAdapter(getActivity(), 0);
                rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvLive.setAdapter(adapter);
                rvLive.setOverScrollMode(View.OVER_SCROLL_NEVER);
                rvLive.setNestedScrollingEnabled(false);
                adapter.setData(list);
            }
        } else {
            rlNone.setVisibility(View.VISIBLE);
        }
        // Runs for both null and non-null responses, so on success it is the live list reply that
        // ends a pull-to-refresh.
        refreshLayout.finishRefresh(0);
    }
}
