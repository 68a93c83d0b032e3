/*
 * Binds ResetPhoneAct's annotated fields to views found under a root view and routes clicks on the
 * close icon, code link and submit button to onViewClicked through debouncing listeners. unbind
 * undoes this once: it clears the fields and listeners, and a second call throws.
 */
package com.company.yijiayi.ui.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.yijiayi.R;

public class ResetPhoneAct_ViewBinding implements Unbinder {
    private ResetPhoneAct target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View viewBtnLogin;

    private View viewIvClose;

    private View viewTvCode;

    public ResetPhoneAct_ViewBinding(ResetPhoneAct target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPhoneAct_ViewBinding(final ResetPhoneAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPhoneAct target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etPhone = null;
        target.viewPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.viewCode = null;
        target.btnLogin = null;

        // Listeners are removed so the views no longer hold the target after unbinding.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
