/*
 * Fetches the footprint list with the token through the shared Retrofit API; fastjson parses the
 * result text into a FollowBean for setFootList, and errors go to the view's onError.
 */
package com.company.yijiayi.ui.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.BasePresenter;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.follow.bean.FollowBean;
import com.company.yijiayi.ui.mine.contract.FootContract;

/**
 * Loads the user's footprints.
 */
public class FootPresenter extends BasePresenter<FootContract.View> implements FootContract.Presenter {
    @Override
    public void getUserFoot(String token) {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getUserFoot(token),
                result -> mView.setFootList(JSON.parseObject(result, FollowBean.class)),
                error -> mView.onError(error));
    }
}
