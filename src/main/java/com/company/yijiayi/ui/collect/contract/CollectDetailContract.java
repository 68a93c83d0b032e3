package com.company.yijiayi.ui.collect.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.collect.bean.CollectListBean;

/**
 * Collection detail: the collection with its lives, and subscribing to it.
 */
public interface CollectDetailContract {
    interface Presenter {
        void getCollectDetail(int id, String token);

        void subscribe(int id, String token);

        void cancelSubscribe(int id, String token);
    }
    interface View extends BaseView {
        void setCollectDetail(CollectListBean.DataBean bean);

        void setSubscribeStatus();
    }
}
