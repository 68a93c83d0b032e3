/*
 * Supplies the page view for a zhpan banner: createView builds an ImageView that fills its parent
 * with centre crop, and onBind loads the ad's image into it with a corner radius of 30.
 */
package com.company.yijiayi.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.utils.GlideUtil;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * A home banner page: the banner image with rounded corners.
 */
public class bannerViewHolder implements ViewHolder<HomeAdBean> {

    /**
     * Set by createView and read by onBind, so createView must run first on this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(ViewGroup parent, Context context, int position) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and trims what overflows instead of leaving empty
        // bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void onBind(Context context, HomeAdBean data, int position, int size) {
        GlideUtil.loadRadiusImg(imageView, data.getImg(), 30);
    }
}
