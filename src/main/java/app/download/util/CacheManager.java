/*
 * Process-wide registry, created eagerly in a static block, that maps each url to a single
 * CacheEntry.
 */
package app.download.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 不追求并发
 * 对于缓存的管理
 */
public class CacheManager {

    public static CacheManager instance;

    public static CacheManager getInstance() {
        return instance;
    }

    static {
        instance = new CacheManager();
    }

    public Map<String, CacheEntry> entries = new HashMap<>();

    /**
     * The first call for a url fixes that entry's type. Later calls with the same url return the
     * existing entry, whatever type they pass.
     */
    public CacheEntry getOrCreate(String type, String url) {
        CacheEntry entry = entries.get(url);
        if (entry == null) {
            entry = new CacheEntry(type, url);
            entries.put(url, entry);
        }
        return entry;
    }

}
