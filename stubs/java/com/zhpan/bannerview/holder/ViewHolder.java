// Stand-in for BannerViewPager's page holder: makes a page view and binds one item to it.
package com.zhpan.bannerview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHolder<T> {
    View createView(ViewGroup parent, Context context, int position);

    void onBind(Context context, T data, int position, int size);
}
