/*
 * Shows the live tab: an ad banner, a tab strip with one pager page per live category, and
 * pull-to-refresh around them. initData, and any UpdateType event of type 6, start a refresh
 * spinner and ask the presenter for categories and banner ads. The presenter answers through
 * setCategory, setBannerData or onError. setCategory and onError are the calls that stop the
 * spinner. A pull refresh reloads only the categories, and the first load-more attempt switches
 * load-more off for good.
 */
package com.company.yijiayi.ui.live;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.live.adapter.HomeADAdapter;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.bean.LiveCateBean;
import com.company.yijiayi.ui.live.contract.LiveContract;
import com.company.yijiayi.ui.live.presenter.LivePresenter;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.live.ui.LiveHotFragment;
import com.company.yijiayi.ui.live.ui.SearchActivity;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.widget.BaseFragmentPagerAdapter;
import com.company.yijiayi.widget.MyVIewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are filled by ButterKnife in initView, so no view field may be used before that bind.
 */
public class LiveFragment extends BaseMvpFragment<LivePresenter> implements LiveContract.View {
    @BindView(R.id.tab_fav)
    TabLayout tabFav;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vp_fav)
    MyVIewPager vpFav;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index-aligned with mTitles: page i is shown under title i. setCategory replaces both lists
     * together.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected void injectPresenter() {
        // The presenter must be attached before initData or any event calls it.
        mPresenter = new LivePresenter();
        mPresenter.attachView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateType updateType) {
        // Only type 6 reloads. Any other type is ignored. The MAIN thread mode is needed because
        // the handler touches views.
        if (updateType.getType() == 6) {
            refreshLayout.autoRefresh();
            mPresenter.getLiveCategory();
            mPresenter.getBanner();
        }
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice. The check lets initView run
        // again on this instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The first load-more attempt ends at once and disables load-more, so the layout
                // offers it only once.
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only categories are reloaded here. The spinner is stopped by setCategory or
                // onError when the presenter answers.
                mPresenter.getLiveCategory();
            }
        });
    }

    /**
     * Returns the category names in list order. Null or empty input gives an empty list.
     */
    private List<String> pagerTitle(List<LiveCateBean> list) {
        List<String> strings = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return strings;
        }
        for (LiveCateBean item : list) {
            strings.add(item.getName());
        }
        return strings;
    }

    /**
     * Builds one LiveHotFragment per category, passing that category's id, in the same order as
     * pagerTitle so tabs and pages line up.
     */
    private List<Fragment> pagerFragment(List<LiveCateBean> list) {
        List<Fragment> strings = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return strings;
        }
        for (LiveCateBean item : list) {
            strings.add(new LiveHotFragment(item.getId()));
        }
        return strings;
    }

    @Override
    protected void initData() throws NullPointerException {
        refreshLayout.autoRefresh();
        mPresenter.getLiveCategory();
        mPresenter.getBanner();
    }

    /**
     * Nothing is deferred. All loading starts from initData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onError(String message) {
        // Both indicators stop with no delay, so a failed request does not leave the spinner
        // running.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_live;
    }

    @OnClick(R.id.etSearch)
    public void onViewClicked() {
        // Search is opened with type 0.
        startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 0));
    }

    @Override
    public void setCategory(List<LiveCateBean> list) {
        // A null or empty list keeps the pages already shown. The refresh is still finished below.
        if (list != null && !list.isEmpty()) {
            mTitles = pagerTitle(list);
            mFragments = pagerFragment(list);
            vpFav.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
            // The listeners of an earlier load go, so they do not pile up on each refresh.
            vpFav.clearOnPageChangeListeners();
            // Builds one tab per adapter page, taking the names from the adapter's titles.
            tabFav.setupWithViewPager(vpFav);
            vpFav.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabFav));
        }
        // Runs on every path, so the spinner stops even when no categories arrive.
        refreshLayout.finishRefresh(0);
    }

    /**
     * Null or empty data leaves the banner unchanged. Each ad's type decides where a tap goes and
     * its keyword is passed on: 1 opens H5Activity with it as "URL", 2 CollectDetailAct and 3
     * LiveDetailAct with it as the int "id". Other types do nothing.
     */
    @Override
    public void setBannerData(List<HomeAdBean> data) {
        if (data != null && !data.isEmpty()) {
            banner.setAdapter(new HomeADAdapter(data));
            banner.setBannerGalleryEffect(25, 40, 0.14f);
            banner.setBannerRound(30);
            // The callback reads the same list that was given to the adapter, so position indexes
            // the tapped ad.
            banner.setOnBannerListener((o, position) -> {
                switch (data.get(position).getType()) {
                    case 1:
                        startActivity(new Intent(getActivity(), H5Activity.class).putExtra("URL", data.get(position).getKeyword()));
                        break;
                    case 2:
                        // The keyword must be a decimal integer here, or parseInt throws
                        // NumberFormatException.
                        startActivity(new Intent(getActivity(), CollectDetailAct.class).putExtra("id", Integer.parseInt(data.get(position).getKeyword())));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), LiveDetailAct.class).putExtra("id", Integer.parseInt(data.get(position).getKeyword())));
                        break;
                }

            });
        }
    }

}
