/*
 * getDetail answers through setDetailData and, when a token is stored, also through setSignBean.
 * getLiveChmod answers through setLiveChmod. Booking and its cancel both answer through
 * setOrderStatus, and favourite and its cancel through setFavStatus.
 */
package com.company.yijiayi.ui.live.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.live.bean.LiveDetailBean;
import com.company.yijiayi.ui.live.bean.LiveWatchBean;
import com.company.yijiayi.ui.live.bean.SignBean;

/**
 * Live detail: the detail itself, the chat token, the watch password, booking and favourite.
 */
public interface LiveDetailContract {
    interface Presenter {
        void getDetail(int id, String token);
        /**
         * type and pwd go to the password check unchanged; nothing here validates them.
         */
        void getLiveChmod(int id, int type, String pwd, String token);
        void orderLive(int id, String token);
        void CancelOrderLive(int id, String token);
        void favLive(int id, String token);
        void CancelFavLive(int id, String token);
    }
    interface View extends BaseView {
        void setDetailData(LiveDetailBean bean);
        void setSignBean(SignBean bean);
        void setLiveChmod(LiveWatchBean bean);
        /**
         * Takes no argument and serves both book and cancel, so the view must track which state it
         * asked for.
         */
        void setOrderStatus();
        /**
         * Shared by favourite and its cancel in the same way as setOrderStatus.
         */
        void setFavStatus();
    }
}
