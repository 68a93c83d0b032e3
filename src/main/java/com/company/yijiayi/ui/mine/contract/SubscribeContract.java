/*
 * Pairs the subscription request with its view callback: getSubscribeList asks with the token and
 * setSubscribeList receives the parsed CollectListBean.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.collect.bean.CollectListBean;

/**
 * The collections the user subscribed to.
 */
public interface SubscribeContract {
    interface Presenter {
        void getSubscribeList(String token);
    }
    interface View extends BaseView {
        void setSubscribeList(CollectListBean bean);
    }
}
