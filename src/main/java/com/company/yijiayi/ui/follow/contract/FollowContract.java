package com.company.yijiayi.ui.follow.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.follow.bean.FollowBean;

/**
 * The user's booked and favourite lives, page by page, and removing a favourite.
 */
public interface FollowContract {
    interface Presenter {
        void getBookLive(int page, String token);
        void getFavLive(int page, String token);
        void CancelFavLive(int id, String token);
    }
    interface View extends BaseView {
        void setDataList(FollowBean followBean);
        void setFavStatus();
    }
}
