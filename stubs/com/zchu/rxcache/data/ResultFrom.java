// Stand-in for com.zchu.rxcache.data.ResultFrom (not served): where a CacheResult came from.
package com.zchu.rxcache.data;

public enum ResultFrom {
    Remote, Disk, Memory;

    public static boolean ifFromCache(ResultFrom from) {
        return from == Disk || from == Memory;
    }
}
