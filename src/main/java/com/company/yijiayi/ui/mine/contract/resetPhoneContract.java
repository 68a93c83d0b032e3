package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.common.bean.CodeBean;

/**
 * Changing the account's phone: send a code to the new phone, then submit phone and code.
 */
public interface resetPhoneContract {
    interface Presenter {
        void getCode(String phone, int type);
        void resetPhone(String phone, String code, String token);
    }
    interface View extends BaseView {
        void setCode(CodeBean bean);
        void resetPhoneStatus(boolean status);
    }
}
