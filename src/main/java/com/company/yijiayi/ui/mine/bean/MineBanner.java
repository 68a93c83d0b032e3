package com.company.yijiayi.ui.mine.bean;

import com.company.yijiayi.ui.live.bean.HomeAdBean;

/**
 * The mine page banner, the same record as the home and live banners: type 1 keyword is a URL,
 * 2 a collection id, 3 a live id.
 */
public class MineBanner extends HomeAdBean {
}
