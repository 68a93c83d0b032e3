/*
 * Declares the view callbacks and presenter requests for a screen showing user info, favourite
 * counts and a banner list; each presenter request is answered through the View setter taking the
 * same bean type.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.mine.bean.FavCountBean;
import com.company.yijiayi.ui.mine.bean.MineBanner;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;

import java.util.List;

public interface MineContract {

    public interface View extends BaseView {
        void setFavCount(FavCountBean bean);

        void setUserInfo(UserInfoBean bean);

        void setBanner(List<MineBanner> bean);
    }

    public interface Presenter {
        void getUserInfo(String token);

        void getFavCount(String token);

        void getBanner();
    }
}
