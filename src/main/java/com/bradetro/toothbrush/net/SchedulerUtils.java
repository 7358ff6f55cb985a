package com.bradetro.toothbrush.net;

import mainthread.MainSchedulers;

import rx.StreamTransformer;

import schedulers.WorkSchedulers;

public abstract class SchedulerUtils {
    public static StreamTransformer createSchedulerTransformer() {
        return upstream -> upstream.subscribeOn(WorkSchedulers.background())
                .observeOn(MainSchedulers.mainThread());
    }
}
