/*
 * Holds a type and a URL, fixed when the entry is built.
 */
package app.download.util;

public class CacheEntry {
    private String type;
    private String url;

    public CacheEntry(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
