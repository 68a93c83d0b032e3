/*
 * Adapter for the youth banner: it hands the HomeAdBean list to the superclass at construction and
 * draws each ad's image into the library's BannerImageHolder.
 */
package com.company.yijiayi.ui.live.adapter;

import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.utils.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing each ad's image with rounded corners.
 */
public class HomeADAdapter extends BannerImageAdapter<HomeAdBean> {
    public HomeADAdapter(List<HomeAdBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeAdBean data, int position, int size) {
        // Loads into the holder's own imageView with corner radius 30.
        GlideUtil.loadRadiusImg(holder.imageView, data.getImg(), 30);
    }
}
