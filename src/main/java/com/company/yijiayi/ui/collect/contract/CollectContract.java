/*
 * Pairs the category loader with the screen that gets the parsed category list through
 * setCategory.
 */
package com.company.yijiayi.ui.collect.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.collect.bean.CollectCateBean;

import java.util.List;

/**
 * Collect tab contract: one tab per collection category.
 */
public interface CollectContract {
    interface Presenter {
        void getCollectCategory();
    }
    interface View extends BaseView {
        void setCategory(List<CollectCateBean> collectList);
    }
}
