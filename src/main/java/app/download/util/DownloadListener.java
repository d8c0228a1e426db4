/*
 * Callbacks a download task uses to report success, failure, progress percent and completion.
 */
package app.download.util;

import java.io.File;

public interface DownloadListener {

    void onSaveSuccess(File target);
    void onProcessEnd();
    void onSaveFailed(File target, Exception ex);

    void onProgressUpdate(int percent);
}
