/*
 * Supplies a reusable Observable transformer that subscribes upstream work on the RxJava io
 * scheduler and delivers its emissions on the Android main thread.
 */
package com.bradetro.toothbrush.net;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class SchedulerUtils {
    public static <T> ObservableTransformer<T, T> createSchedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
