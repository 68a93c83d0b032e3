package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.common.bean.CodeBean;

/**
 * Changing the password: send a code to the phone, then submit phone, code and new password.
 */
public interface ResetPwdContract {
    interface Presenter {
        void getCode(String phone, int type);
        void resetPwd(String phone, String code, String password, String token);
    }
    interface View extends BaseView {
        void setCode(CodeBean bean);
        void resetPwdStatus(boolean status);
    }
}
