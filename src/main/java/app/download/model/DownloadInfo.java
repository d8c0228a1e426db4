/*
 * Plain mutable holder pairing a download key with its source url, display name and local file
 * path.
 */
package app.download.model;

public class DownloadInfo {

    public String url;
    public String key;
    public String name;
    public String path;

    public DownloadInfo(String key, String url, String name, String path) {
        this.key = key;
        this.name = name;
        this.path = path;
        this.url = url;
    }

}
