package com.company.yijiayi.ui.common.bean;

/**
 * Answer to an SMS code request: the screens only need to know that the code was sent.
 */
public class CodeBean {
}
