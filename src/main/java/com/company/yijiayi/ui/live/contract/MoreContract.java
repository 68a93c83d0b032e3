package com.company.yijiayi.ui.live.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.live.bean.LiveCateBean;

import java.util.List;

/**
 * The "more" screen: one tab per live category.
 */
public interface MoreContract {
    interface Presenter {
        void getLiveCategory();
    }
    interface View extends BaseView {
        void setCategory(List<LiveCateBean> result);
    }
}
