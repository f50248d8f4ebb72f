/*
 * Base Flowable subscriber for API calls. It requests all items up front and routes each response
 * by its code. Codes 200 and 435 go to onSuccess. Code 401 opens the login screen. Any other code,
 * or an exception thrown while handling, ends in the subclass's onError(String).
 */
package com.meldalia.pssp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.acmenxd.logger.Logger;
import com.meldalia.pssp.App;
import com.meldalia.pssp.activity.LoginActivity;
import com.meldalia.pssp.util.AppManager;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class BaseObserver<T extends BaseBean> implements FlowableSubscriber<T> {
    private static Context mContext;
    private final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Subscription s) {
        // Integer.MAX_VALUE effectively asks for an unbounded stream, so the upstream is never
        // held back.
        s.request(Integer.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        try {
            if (t.getCode() == 200) {
               onSuccess(t);
            }
            else if (t.getCode() == 435) {
                onSuccess(t);
            }
            else if (t.getCode() == 401) {
                // This lookup throws if AppManager has no registered activity; the catch below
                // then turns that into an onError call.
                Activity activity = AppManager.mActivityList.get(AppManager.mActivityList.size() - 1);
                Intent intent = new Intent(App.getConText(), LoginActivity.class);
                // NEW_TASK is needed because the login screen is started from the application
                // context, not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getConText().startActivity(intent);
            }
            else {
                //失败类型err
                onError(t.getMsg());
                Log.e("onError",t.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is flattened into its message followed by one stack frame per line, then
        // handed to the String overload that subclasses implement.
        StringBuffer sb = new StringBuffer();
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            sb.append(stackTraceElement);
            sb.append("\n");
        }
        onError(e.getMessage() + ",\n" + sb.toString());
        Logger.e(e);
    }

    @Override
    public void onComplete() {

    }
    public abstract void onSuccess(T t);
    public abstract void onError(String msg);
}
