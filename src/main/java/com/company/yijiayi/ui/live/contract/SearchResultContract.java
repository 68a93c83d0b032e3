/*
 * A single search request answers through one of two setters, chosen by the type passed in. A view
 * therefore gets setCollectList or setLiveList for each call, never both.
 */
package com.company.yijiayi.ui.live.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.live.bean.MoreLiveListBean;

/**
 * Search results: collections for type 1, lives otherwise.
 */
public interface SearchResultContract {
    interface Presenter {
        /**
         * type picks both the server-side search and the setter the answer arrives through.
         */
        void search(String key, int type, String token);
    }
    interface View extends BaseView {
        void setCollectList(CollectListBean collectListBean);

        void setLiveList(MoreLiveListBean moreLiveListBean);
    }
}
