// Stand-in for BannerViewPager's holder factory: one new holder per banner page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder<?>> {
    VH createViewHolder();
}
