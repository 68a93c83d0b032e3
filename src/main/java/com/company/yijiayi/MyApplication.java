/*
 * Sets up process-wide state when the app starts. It keeps a static reference for getContext, sets
 * the default pull-to-refresh header, and initializes SharedManager, the chat SDK and the push
 * SDK. It also installs a global RxJava error handler.
 */
package com.company.yijiayi;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.company.yijiayi.utils.shared.SharedManager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.RongIM;

public class MyApplication extends Application {

    private static MyApplication myApplication;
    public static final int SDKAPPID = 0;

    public static Application getContext() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContext returns this instance during the rest of startup.
        myApplication = this;
        initSmartRefresh();
        SharedManager.init(this);
        RongIM.init(this, "YOUR_RONG_APP_KEY");
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        //开启Log
        JPushInterface.setDebugMode(true);
        //初始化SDK基本配置
        JPushInterface.init(this);
        setRxJavaErrorHandler();
    }

    private void setRxJavaErrorHandler() {
      // Errors that RxJava cannot deliver end up here and are logged, instead of going to the
      // thread's uncaught-exception handler.
      RxJavaPlugins.setErrorHandler(throwable ->{
          throwable.printStackTrace();
          Log.e("MyApplication", "MyApplication setRxJavaErrorHandler " + throwable.getMessage());
      });
    }

    private void initSmartRefresh() {
        //使Header的背景与内容分离,独立滑动
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            layout.setEnableHeaderTranslationContent(false);
            //指定为MaterialHeader
            return new MaterialHeader(context).setColorSchemeResources(R.color.tab_color, R.color.tab_color, R.color.tab_color);
        });
    }
}
