package com.company.yijiayi.utils;

import android.widget.Toast;

import com.company.yijiayi.MyApplication;

/**
 * Short toast on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
