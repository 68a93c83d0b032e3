package com.company.yijiayi.ui.live.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.live.bean.LiveListBean;

/**
 * The recent, hot and recommended lives of one category.
 */
public interface LiveHotContract {
    interface Presenter {
        void getLiveListData(int id, String token);
    }
    interface View extends BaseView {
        void setLiveListData(LiveListBean bean);
    }
}
