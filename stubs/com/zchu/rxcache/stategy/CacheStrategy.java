// Stand-in for com.zchu.rxcache.stategy.CacheStrategy (not served): the cache strategies the app uses.
// Every remote value is saved under the key before it is passed on.
package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.data.ResultFrom;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;

public final class CacheStrategy {
    private CacheStrategy() {
    }

    /** Network only. */
    public static IObservableStrategy onlyRemote() {
        return CacheStrategy::remote;
    }

    /** Network, falling back to the cache when the request fails. */
    public static IObservableStrategy firstRemote() {
        return new IObservableStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return remote(rxCache, key, source, type)
                        .onErrorResumeNext(e -> CacheStrategy.<T>cache(rxCache, key, type).switchIfEmpty(Observable.error(e)));
            }
        };
    }

    /** The cache when it holds the key, else the network. */
    public static IObservableStrategy firstCache() {
        return new IObservableStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return CacheStrategy.<T>cache(rxCache, key, type).switchIfEmpty(remote(rxCache, key, source, type));
            }
        };
    }

    /** The cached value (if any) first, then the network result. */
    public static IObservableStrategy cacheAndRemote() {
        return new IObservableStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return Observable.concat(CacheStrategy.<T>cache(rxCache, key, type), remote(rxCache, key, source, type));
            }
        };
    }

    private static <T> Observable<CacheResult<T>> cache(RxCache rxCache, String key, Type type) {
        return Observable.defer(() -> {
            CacheResult<T> result = rxCache.loadSync(key, type);
            return result == null ? Observable.<CacheResult<T>>empty() : Observable.just(result);
        });
    }

    private static <T> Observable<CacheResult<T>> remote(RxCache rxCache, String key, Observable<T> source, Type type) {
        return source.map(value -> {
            rxCache.saveSync(key, value);
            return new CacheResult<>(ResultFrom.Remote, key, value);
        });
    }
}
