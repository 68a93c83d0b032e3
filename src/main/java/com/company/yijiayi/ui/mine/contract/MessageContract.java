/*
 * Pairs the message request with its view callback: getMessage asks with the token and setMessage
 * receives the parsed list of MessageBean.
 */
package com.company.yijiayi.ui.mine.contract;

import com.company.yijiayi.base.BaseView;
import com.company.yijiayi.ui.mine.bean.MessageBean;

import java.util.List;

/**
 * The user's messages.
 */
public interface MessageContract {
    interface Presenter {
        void getMessage(String token);
    }
    interface View extends BaseView {
        void setMessage(List<MessageBean> list);
    }
}
