/*
 * Fetches user info, favourite counts and the banner list over Retrofit, parses each JSON result
 * string with fastjson into its bean type, and hands it to the attached view. Every success
 * callback reads mView, so the view must be attached before a request's result arrives. Only
 * getUserInfo passes a failure message on, through onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.mine.bean.FavCountBean;
import com.company.yijiayi.ui.mine.bean.MineBanner;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;
import com.company.yijiayi.ui.mine.contract.MineContract;

import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    //获取个人信息
    @Override
    public void getUserInfo(String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getUserInfo(token), result -> {
            // The result holds one JSON object, parsed straight into UserInfoBean.
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            mView.setUserInfo(userInfoBean);
        }, message -> {
            mView.onError(message);
        });
    }

    //获取关注、收藏、预约
    @Override
    public void getFavCount(String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getFavCount(token),result -> {
            // Same pattern as getUserInfo: one JSON object becomes one FavCountBean for the view.
            FavCountBean countBean = JSON.parseObject(result, FavCountBean.class);
            mView.setFavCount(countBean);
        }, message -> {

        });
    }

    //获取banner
    @Override
    public void getBanner() {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().personBanner(), result -> {
            // parseArray expects a JSON array; each element becomes one MineBanner, kept in array
            // order.
            List<MineBanner> bannerList = JSON.parseArray(result, MineBanner.class);
            mView.setBanner(bannerList);
        }, message -> {

        });
    }
}
