/*
 * Pairs the news detail presenter with its view: detail and hot-list fetches come back as beans,
 * while like and cancel-like both answer through the argument-free setFavStatus, which leaves the
 * view to track which of the two it asked for.
 */
package com.company.yijiayi.ui.home.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.home.bean.HomeHotBean;
import com.company.yijiayi.ui.home.bean.newsDetailBean;

public interface newsDetailContract {
    interface Presenter{
        void getDetail(int id,String token);
        void getHomeHot(String watch_count,String like_count);
        void newsLike(int article_id,String token);
        void newsCancelLike(int article_id,String token);
        void newsWatchCount(int article_id,String token);
    }
    interface View extends BaseView{
        void setDetailData(newsDetailBean newsDetailBean);
        void setHomeHotData(HomeHotBean homeHotBean);
        void setFavStatus();
    }
}
