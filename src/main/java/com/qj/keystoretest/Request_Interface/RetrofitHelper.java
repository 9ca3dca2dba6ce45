/*
 * Sends API calls through one shared Retrofit instance, built on first use with a Gson converter
 * and an RxJava call adapter. sendRequest runs the call on an io thread and delivers results on
 * the Android main thread. It routes each result to an ICallBackListener and passes the caller's
 * URL string back as a tag, so one listener can tell several requests apart. The status field
 * decides between onFaild and onSuccess, and the bean class decides how the data element is
 * converted.
 */
package com.qj.keystoretest.Request_Interface;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求工具类:子线程请求,主线程回调
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private Retrofit retrofit;
    private final Gson gson = new Gson();

    /**
     * Synchronized, so concurrent first calls still create only one helper.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Synchronized too, so one Retrofit is built per helper and then reused.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10/Api/index/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * code为200时回调onSuccess:data是数组解析成List<bean>,是对象解析成bean,其余及bean为null或String时原样返回data
     */
    public void sendRequest(Observable<root> observable, final ICallBackListener listener, final String urltype, final Class<?> bean) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<root>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted(urltype);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion errors end here instead of in onNext, and Rx does
                        // not call onCompleted after onError.
                        Log.e("RetrofitHelper", urltype, e);
                        listener.onError(urltype);
                    }

                    @Override
                    public void onNext(root result) {
                        // A non-200 reply goes to onFaild with the whole root and never reaches
                        // onSuccess.
                        if (result.getStatus() != 200) {
                            listener.onFaild(result, urltype);
                            return;
                        }
                        JsonElement data = result.getData();
                        Object obj = data;
                        // Example: a data array of two objects with bean Course_XqBean becomes a
                        // List of two Course_XqBean, while a JSON number is left as a JsonElement.
                        if (bean != null && bean != String.class && data != null) {
                            obj = data.isJsonArray()
                                    ? gson.fromJson(data, TypeToken.getParameterized(List.class, bean).getType())
                                    : data.isJsonObject() ? gson.fromJson(data, bean) : data;
                        }
                        listener.onSuccess(obj, result, urltype);
                    }
                });
    }
}
