/*
 * Links CollectFragment's annotated fields to views found under the given root view and sends taps
 * on the search box to onViewClicked. unbind undoes this exactly once: it nulls the fragment's
 * three view fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.company.yijiayi.ui.collect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;
import com.google.android.material.tabs.TabLayout;

public class CollectFragment_ViewBinding implements Unbinder {
    private CollectFragment target;

    private View viewEtSearch;

    @UiThread
    public CollectFragment_ViewBinding(final CollectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if R.id.etSearch is
        // absent, so the field is never silently left null.
        view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", TextView.class);
        // Kept so that unbind can detach the click listener later.
        viewEtSearch = view;
        // Clicks pass through ButterKnife's debouncing listener before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
        target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the exception above.
        this.target = null;

        target.etSearch = null;
        target.tabCollect = null;
        target.vpCollect = null;

        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
    }
}
