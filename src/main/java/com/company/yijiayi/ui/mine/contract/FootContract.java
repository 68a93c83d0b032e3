/*
 * Pairs the footprint request with its view callback: getUserFoot asks with the token and
 * setFootList receives the parsed FollowBean.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.follow.bean.FollowBean;

/**
 * The lives the user has opened (footprints).
 */
public interface FootContract {
    interface Presenter {
        void getUserFoot(String token);
    }
    interface View extends BaseView {
        void setFootList(FollowBean bean);
    }
}
