/*
 * Each of the three paged requests answers through its own setter with a MoreLiveListBean. Only
 * the recent list takes a token, only the recommended list takes a page size, and the hot list
 * takes just id and page.
 */
package com.company.yijiayi.ui.live.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.live.bean.MoreLiveListBean;

/**
 * Paged recent, hot and recommended lists of one category.
 */
public interface MoreLiveContract {
    interface Presenter {
        void getRecentListData(int id, int page, String token);
        /**
         * No token parameter, so the hot list is fetched the same way for every user.
         */
        void getFieryListData(int id, int page);
        void getRecommendListData(int id, int page, int limit);
    }
    interface View extends BaseView {
        void setRecentListData(MoreLiveListBean bean);
        void setFieryListData(MoreLiveListBean bean);
        void setRecommendListData(MoreLiveListBean bean);
    }
}
