/*
 * Offers log-out: it removes the five stored user flags, finishes every activity held by
 * ActivityManagerUtil, then starts MainActivity in a fresh task and finishes itself. No presenter
 * is created.
 */
package com.company.yijiayi.ui.mine.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.MainActivity;
import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.utils.ActivityManagerUtil;
import com.company.yijiayi.utils.shared.SharedManager;

/**
 * Settings: log out clears the stored user, closes the held screens and restarts MainActivity.
 */
public class SettingAct extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("设置");
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        // The flags are removed before the restart, so MainActivity starts without the old token
        // or user data.
        SharedManager.removeFlag("TOKEN");
        SharedManager.removeFlag("UID");
        SharedManager.removeFlag("NAME");
        SharedManager.removeFlag("ICON");
        SharedManager.removeFlag("PHONE");
        ActivityManagerUtil.getInstance().finishAllActivity();
        // NEW_TASK with CLEAR_TASK empties the task, so pressing back from MainActivity cannot
        // reach a logged-in screen.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
