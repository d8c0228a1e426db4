package app.download.listener;

/**
 * 下载状态监听器
 */
public interface DownloadStateListener {
    /**
     * 解压完成
     */
    void onUnzipped(String downloadUrl);

    /**
     * 解压失败
     */
    void onUnzipFailed(String downloadUrl);
}
