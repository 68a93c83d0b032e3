/*
 * Links RecommendPresenter and RecommendFrag: a category id and token go in, the parsed list comes
 * back through setCollectList.
 */
package com.company.yijiayi.ui.collect.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.collect.bean.CollectListBean;

/**
 * One collect-tab page: the collections of a category.
 */
public interface RecommendContract {
    interface Presenter {
        void getCollectList(int id, String token);
    }
    interface View extends BaseView {
        void setCollectList(CollectListBean collectListBean);
    }
}
