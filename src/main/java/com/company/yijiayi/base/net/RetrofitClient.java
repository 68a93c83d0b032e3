package com.company.yijiayi.base.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * One Retrofit client for the app server. The address comes from the system property api.url.
 */
public class RetrofitClient {
    public static final String BASE_URL = System.getProperty("api.url", "https://api.app.example/");
    private static RetrofitClient instance;
    private final ApiService api;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    /**
     * Runs the call off the main thread and answers on it: code 200 hands the text of "data" to
     * onSuccess, any other code hands "msg" to onError, and a failed call hands the exception's
     * message to onError.
     */
    public static Disposable postObservable(Observable<String> observable, Consumer<String> onSuccess, Consumer<String> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    JSONObject envelope = JSON.parseObject(body);
                    if (envelope.getIntValue("code") == 200) {
                        onSuccess.accept(envelope.getString("data"));
                    } else {
                        onError.accept(envelope.getString("msg"));
                    }
                }, throwable -> onError.accept(throwable.getMessage()));
    }
}
