/*
 * Holds process-wide statics created on first use. One is a shared map built under double-checked
 * locking on the lock object; the other is a Cache that defaults to DefaultCache.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

import app.cache.Cache;
import app.cache.DefaultCache;

public abstract class ServiceRegistry {

    public static Map cache;
    public static final Object lock = new HashMap();

    public static Cache delegate;

    public static void initCache() {
        if(cache == null){
            synchronized (lock){
                if(cache == null){
                    cache = new HashMap();
                }
            }
        }
    }

    public static Map getCache(){
        // Makes sure the map exists before returning it, so callers never get null.
        initCache();
        return cache;
    }

    public static Placeholder getPlaceholder(){
        return null;
    }

    public static Cache getDelegate() {
        if(delegate == null){
            delegate = new DefaultCache();
        }
        return delegate;
    }
}
