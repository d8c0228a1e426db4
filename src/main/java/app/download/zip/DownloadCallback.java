/*
 * Callback pair that the zip consumers use to report each car's download outcome.
 */
package app.download.zip;

import com.hn.library.dblite.Car;

public interface DownloadCallback {
    void onDownloadSuccess(boolean isSuccess, Car car, Object t);

    void onDownloadError(int stateCode, String message, Car car);
}
