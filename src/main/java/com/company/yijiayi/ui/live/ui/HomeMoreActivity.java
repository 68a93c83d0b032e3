/*
 * Shows one tab per live category in a ViewPager. onCreate asks the presenter for categories, and
 * the setCategory callback turns the list into parallel title and fragment lists. Each
 * MoreLiveFrag gets its category id plus the int "type" extra from the launching intent, and a
 * TabLayout is linked to the pager. The title bar text comes from the "Title" extra, and its right
 * icon opens SearchActivity.
 */
package com.company.yijiayi.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.live.bean.LiveCateBean;
import com.company.yijiayi.ui.live.contract.MoreContract;
import com.company.yijiayi.ui.live.presenter.MorePresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.widget.BaseFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMoreActivity extends BaseMvpActivity<MorePresenter> implements MoreContract.View {
    @BindView(R.id.tab_more)
    TabLayout tabMore;
    @BindView(R.id.vp_more)
    ViewPager vpMore;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
        ButterKnife.bind(this);
        // mPresenter must already be set by injectPresenter by the time super.onCreate returns, or
        // this call fails. Views are bound first so setCategory can use vpMore and tabMore.
        mPresenter.getLiveCategory();


    }

    /**
     * Returns names in input order, so tab i's label matches fragment i from pagerFragment. A null
     * or empty list gives an empty list, not null.
     */
    private List<String> pagerTitle(List<LiveCateBean> allBeanList) {
        List<String> titles = new ArrayList<>();
        if (allBeanList != null && !allBeanList.isEmpty()) {
            for (LiveCateBean bean:allBeanList) {
                titles.add(bean.getName());
            }
        }
        return titles;
    }

    private List<Fragment> pagerFragment(List<LiveCateBean> allBeanList) {
        List<Fragment> fragments = new ArrayList<>();
        if (allBeanList != null && !allBeanList.isEmpty()) {
            for (LiveCateBean bean:allBeanList) {
                // Every page gets the same type, read from the launching intent and 0 when it is
                // absent. For example, categories with ids 5 and 7 opened with type 2 give
                // MoreLiveFrag(5, 2) and MoreLiveFrag(7, 2).
                fragments.add(new MoreLiveFrag(bean.getId(),getIntent().getIntExtra("type",0)));
            }
        }
        return fragments;
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new MorePresenter();
        mPresenter.attachView(this);

    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle(getIntent().getStringExtra("Title"));
        setTitleRightImageVisible(R.mipmap.icon_search);
        // The search screen always gets type 0 here, whatever type this screen was opened with.
        ivTitleRight.setOnClickListener(view -> startActivity(new Intent(this,SearchActivity.class).putExtra("type",0)));
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setCategory(List<LiveCateBean> result) {
        // A null or empty result leaves the pager without an adapter, so no tabs appear.
        if (result != null && !result.isEmpty()) {
            mTitles = pagerTitle(result);
            mFragments = pagerFragment(result);
            // The adapter receives both lists in matching order, and setupWithViewPager then
            // labels the tabs from them by position.
            vpMore.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),mFragments,mTitles));
            //将TabLayout和Viewpager绑定到一起。TabLayout选中滑动Viewpager也跟着变化
            tabMore.setupWithViewPager(vpMore);
            //将viewpager和tablayout关联，tab显示定位
            vpMore.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMore));

        }
    }

    @Override
    public void showLoading(String requestHint) {

    }

    @Override
    public void hideLoading() {

    }
}
