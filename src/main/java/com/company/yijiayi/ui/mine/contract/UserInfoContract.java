/*
 * Pairs two profile requests with their callbacks: updateNickname ends in updateNameStatus with
 * the name, and uploadAvatar, which takes a ready multipart part, ends in setAvatar with the
 * parsed UserInfoBean.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;

import okhttp3.MultipartBody;

/**
 * Profile: change the nickname, upload a new avatar.
 */
public interface UserInfoContract {
    interface Presenter {
        void updateNickname(String name, String token);
        void uploadAvatar(MultipartBody.Part file, String token);
    }
    interface View extends BaseView {
        void updateNameStatus(String name);
        void setAvatar(UserInfoBean bean);
    }
}
