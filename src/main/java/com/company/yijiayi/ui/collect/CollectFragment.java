/*
 * Shows collection categories as swipeable tabs. initData asks the presenter for categories, and
 * the presenter answers through setCategory. setCategory turns each CollectCateBean into one tab
 * title and one RecommendFrag built from its id, then joins the ViewPager to the TabLayout through
 * one adapter. The view fields can only be used after initView has bound them to the inflated
 * layout. Tapping the search box opens SearchActivity with the extra "type" set to 1.
 */
package com.company.yijiayi.ui.collect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.collect.bean.CollectCateBean;
import com.company.yijiayi.ui.collect.contract.CollectContract;
import com.company.yijiayi.ui.collect.presenter.CollectPresenter;
import com.company.yijiayi.ui.collect.view.RecommendFrag;
import com.company.yijiayi.ui.live.ui.SearchActivity;
import com.company.yijiayi.widget.BaseFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseMvpFragment<CollectPresenter> implements CollectContract.View {

    @BindView(R.id.etSearch)
    TextView       etSearch;
    @BindView(R.id.tab_collect)
    TabLayout      tabCollect;
    @BindView(R.id.vp_collect)
    ViewPager      vpCollect;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String>   mTitles    = new ArrayList<>();

    @Override
    protected void injectPresenter() {
        // The presenter is created and given this fragment as its view before any request, so the
        // getCollectCategory result can come back into setCategory.
        mPresenter = new CollectPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_collect;
    }

    @Override
    protected void initView(View view) {
        // Binding has to happen before setCategory runs, because that callback uses vpCollect and
        // tabCollect.
        ButterKnife.bind(this, view);
    }

    /**
     * Returns one title per category, in list order, and never returns null: null or empty input
     * gives an empty list. For categories named A and B the result is [A, B], which matches index
     * by index the fragments that pagerFragment builds.
     */
    private List<String> pagetTitle(List<CollectCateBean> types) {
        List<String> pageTitle = new ArrayList<>();
        if (types != null && !types.isEmpty()) {
            for (CollectCateBean type : types) {
                pageTitle.add(type.getName());
            }
        }
        return pageTitle;
    }

    /**
     * Builds one RecommendFrag per category in the same order as pagetTitle, so page i shows the
     * category whose title is on tab i.
     */
    private List<Fragment> pagerFragment(List<CollectCateBean> types) {
        List<Fragment> fragments = new ArrayList<>();
        if (types != null && !types.isEmpty()) {
            for (CollectCateBean type : types) {
                fragments.add(new RecommendFrag(type.getId()));
            }
        }
        return fragments;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() throws NullPointerException {
        mPresenter.getCollectCategory();
    }

    @OnClick(R.id.etSearch)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type",
                1));
    }

    @Override
    public void setCategory(List<CollectCateBean> collectList) {
        // A null or empty list leaves the pager without an adapter, so no tabs appear and the
        // previous mTitles and mFragments stay in place.
        if (collectList != null && !collectList.isEmpty()) {
            mTitles = pagetTitle(collectList);
            mFragments = pagerFragment(collectList);
            BaseFragmentPagerAdapter adapter =
                    new BaseFragmentPagerAdapter(getChildFragmentManager(),
                    mFragments, mTitles);
            vpCollect.setAdapter(adapter);
            tabCollect.setupWithViewPager(vpCollect);
            vpCollect.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(tabCollect));
        }
    }

    @Override
    public void onError(String msg) {

    }
}
