package com.company.yijiayi.ui.common.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.common.bean.CodeBean;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;

/**
 * Login by phone: send the SMS code, then log in with phone and code.
 */
public interface LoginContract {
    interface Presenter {
        void getCode(String phone, int type);
        void login(String phone, String code);
    }
    interface View extends BaseView {
        void setCode(CodeBean bean);
        void setUserInfo(UserInfoBean bean);
    }
}
