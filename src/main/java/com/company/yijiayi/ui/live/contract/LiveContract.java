/*
 * getLiveCategory answers through setCategory and getBanner through setBannerData, each with a
 * whole list. A failure of either goes to the view's onError instead and leaves the other
 * untouched.
 */
package com.company.yijiayi.ui.live.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.bean.LiveCateBean;

import java.util.List;

/**
 * Live tab contract: the categories and the banner.
 */
public interface LiveContract {
    interface Presenter {
        void getLiveCategory();
        void getBanner();
    }
    interface View extends BaseView {
        void setCategory(List<LiveCateBean> list);
        void setBannerData(List<HomeAdBean> data);
    }
}
