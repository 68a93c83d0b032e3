/*
 * Declares the two sides of the home screen's model-view-presenter pairing: the presenter starts
 * each fetch, and the view receives one parsed result per fetch through a matching setter.
 */
package com.company.yijiayi.ui.home.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.home.bean.HomeHotBean;
import com.company.yijiayi.ui.home.bean.HomeNewsBean;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.bean.LiveListBean;

import java.util.List;

public interface HomeContract {
    interface Presenter{
        void getLiveListData(String page,String token);
        void getBanner();
        void getHomeNews();
        /**
         * Both arguments go as text straight into the hot-list request.
         */
        void getHomeHot(String watch_count,String like_count);
    }
    interface View extends BaseView{
        void setLiveListData(LiveListBean liveListBean);
        void setBannerData(List<HomeAdBean> homeAdBeanList);
        void setHomeNewsData(HomeNewsBean homeNewsBean);
        void setHomeHotData(HomeHotBean homeHotBean);
    }
}
