// Stand-in for com.zchu.rxcache.RxCache (not served): a memory + disk cache of Gson-serialised values,
// one file per key under the directory given to the Builder, applied to Observables by a cache strategy.
package com.zchu.rxcache;

import com.google.gson.Gson;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.data.ResultFrom;
import com.zchu.rxcache.stategy.IObservableStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.ObservableTransformer;

public class RxCache {
    /**
     * Unbounded and never evicted in this stub, and the disk files have no size cap either; the
     * library keeps memory and disk in LRU caches with size limits set on its Builder.
     */
    private final Map<String, Object> memory = new ConcurrentHashMap<>();
    private final File diskDir;
    private final Gson gson = new Gson();

    private RxCache(File diskDir) {
        this.diskDir = diskDir;
        diskDir.mkdirs();
    }

    /** Turns a stream of values into a stream of CacheResults, read and written under key as strategy says. */
    public <T> ObservableTransformer<T, CacheResult<T>> cacheTransformer(String key, Type type, IObservableStrategy strategy) {
        return upstream -> strategy.execute(this, key, upstream, type);
    }

    /** The cached value for key (memory first, then disk), or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> CacheResult<T> loadSync(String key, Type type) {
        Object value = memory.get(key);
        if (value != null) {
            return new CacheResult<>(ResultFrom.Memory, key, (T) value);
        }
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            T data = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
            if (data == null) {
                return null;
            }
            memory.put(key, data);
            return new CacheResult<>(ResultFrom.Disk, key, data);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public synchronized boolean saveSync(String key, Object value) {
        if (value == null) {
            return false;
        }
        memory.put(key, value);
        try {
            Files.write(file(key).toPath(), gson.toJson(value).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean containsKey(String key) {
        return memory.containsKey(key) || file(key).exists();
    }

    public synchronized boolean remove(String key) {
        boolean had = memory.remove(key) != null;
        return file(key).delete() || had;
    }

    private File file(String key) {
        return new File(diskDir, URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    public static final class Builder {
        private File diskDir;

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public RxCache build() {
            return new RxCache(diskDir);
        }
    }
}
