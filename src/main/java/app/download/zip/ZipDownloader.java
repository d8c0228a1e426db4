/*
 * Downloads and unpacks zip packages for Car records, allowing only one entry per car id at a
 * time. download hands the list to dispatchDownloads, which calls startDownloads. That method
 * filters out cars already in downloadList, the shared in-progress state, and calls downloadCar
 * for each remaining car; downloadCar starts Downloader.download with a DownloadTask. The task's
 * consumers later call back in through the static unzip, getListener and getTag accessors and then
 * call removeFromList. The early-exit and exception paths of downloadCar use removeFromList as
 * well, so the car can be requested again.
 */
package app.download.zip;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.hn.library.dblite.Car;

import app.download.Downloader;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.litepal.LitePal;

public class ZipDownloader {
    /**
     * Log tag for every log line here; getTag also hands it to the consumers.
     */
    private String tag = "EnterAnimManager";
    /**
     * Single shared callback. setListener replaces it, and the consumers read it only when a
     * result arrives, so while it is null the notification is skipped.
     */
    private DownloadCallback listener;
    /**
     * Cars accepted by addToList and not yet removed; addToList compares ids against this list so
     * each id is downloaded only once at a time.
     */
    List<Car> downloadList = new ArrayList<>();
    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs once, so the instance is created lazily and only a single time.
     */
    private static class InstanceHolder {
        private static ZipDownloader INSTANCE = new ZipDownloader();


        public static ZipDownloader getInstance() {
            return INSTANCE;
        }
    }

    public static ZipDownloader getInstance()

    {
        return InstanceHolder.getInstance();
    }

    public void download(Context context, ArrayList<Car> carEntries) {
        dispatchDownloads(context, carEntries);
    }

    private void dispatchDownloads(Context context, ArrayList<Car> carEntries){
        Observable.just(carEntries)
            .compose(SchedulerUtils.ioToMain())
            .subscribe(new Consumer<ArrayList<Car>>() {
                @Override
                public void accept(ArrayList<Car> carEntries) throws Exception {
                    // A null or empty list stops here, so startDownloads never receives null from
                    // this path.
                    if (carEntries != null && carEntries.size() > 0){
                        startDownloads(context, carEntries);
                    }
                }
            });
    }

    public void startDownloads(Context context, ArrayList<Car> carEntries) {
        // Nothing starts without a context, because downloadCar needs it for getExternalFilesDir.
        if (context == null || carEntries.size() == 0) {
            return;
        }
        // Only cars whose ids were not already in downloadList come back; they are added to
        // downloadList in the same step.
        ArrayList<Car> filterOpenCars = addToList(carEntries);
        if (filterOpenCars != null && filterOpenCars.size() > 0) {
            // Each filtered car is mapped through downloadCar; the empty subscriber discards its
            // boolean result.
            Observable.fromIterable(filterOpenCars).compose(SchedulerUtils.ioToMain()).map(new Function<Car, Boolean>() {
                @Override
                public Boolean apply(Car car) throws Exception {
                    return downloadCar(car, context);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {

                }
            });
        }

    }

    /**
     * 下载zip文件
     *
     * @param car     需要下载的数据
     * @param context context
     * @return boolean 是否下载
     */
    public boolean downloadCar(Car car, final Context context) {
        // A stored row whose src equals the requested src is treated as already handled, and the
        // car is skipped.
        Car localCar = LitePal.find(Car.class, car.getId());
        if (TextUtils.isEmpty(car.getSrc())) {
            removeFromList(car);
            return false;
        } else {
            // 判断是否存在本地记录
            if (localCar != null && !TextUtils.isEmpty(localCar.getSrc()) && localCar.getSrc().equals(car.getSrc())) {
                removeFromList(car);
                return false;
            }
        }
        try {
            LogUtil.logAll(tag, "正在下载zip文件");
            String url = car.getSrc();
            // For a src ending in /fx/car.zip, filename is car.zip and zipName is car, so the zip
            // is written to <external files dir>/zip/car.zip and extracted into <external
            // storage>/svga/car.
            int last = url.lastIndexOf("/");
            int end = url.length();
            String filename = url.substring(last + 1, end);
            String downloadPath = context.getExternalFilesDir(null) + "/zip/";
            String zipPath = filename;
            // A filename without a dot gives lastPos -1, and substring then throws; the catch
            // below logs the error and removes the car.
            int lastPos = zipPath.lastIndexOf(".");
            String zipName = zipPath.substring(0, lastPos);
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/svga/" + zipName;
            String filePath = downloadPath + filename;
            LogUtil.logAll(tag, "文件包下载的地址:" + url);
            LogUtil.logAll(tag, "文件包本地存储的地址:" + filePath + "--->" + savePath);
            File downloadDirFile = new File(downloadPath);
            if (!downloadDirFile.exists()) downloadDirFile.mkdirs();
            File saveDirFile = new File(savePath);
            if (!saveDirFile.exists()) saveDirFile.mkdirs();
            if (downloadDirFile.exists()) {
                File file = new File(filePath);
                // Any file left from an earlier attempt is replaced with an empty one before the
                // download writes to it.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                LogUtil.logAll(tag, "文件是否创建成功：" + file.exists());
                Downloader.download(url, filePath, new DownloadTask(this, savePath, car));
            }
        } catch (Exception e) {
            LogUtil.logAll(tag, "下载出现异常：" + e.getMessage());
            removeFromList(car);
        }
        // Returns true once the src checks pass, including when an exception was caught above.
        return true;
    }

    /**
     * Ids of the cars in downloadList, in list order; addToList uses them for its duplicate check.
     */
    public List<Integer>getDownloadingIds(){
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < downloadList.size(); i++) {
            ids.add(downloadList.get(i).getId());
        }
        return ids;
    }

    /**
     * A null car only skips the removal; the list size is logged before and after the removal.
     */
    public void removeFromList(Car car){
        if (car != null){
            LogUtil.logAll(tag, "移除需要下载元素之前的集合长度：" + downloadList.size());
            for (int i = 0; i < downloadList.size(); i++) {
                if (Integer.valueOf(downloadList.get(i).getId()).equals(car.getId())){
                    downloadList.remove(car);
                }
            }
            LogUtil.logAll(tag, "移除需要下载元素之后的集合长度：" + downloadList.size());
        }
        if (downloadList != null){
            downloadList.size();
        }
    }

    /**
     * 避免多个特效同时添加，同时下载
     */
    private ArrayList<Car> addToList(ArrayList<Car> carEntries) {
        ArrayList<Car> filterdList = new ArrayList<>();
        getDownloadingIds();
        LogUtil.logAll(tag, "添加元素之前的下载列表长度:" + downloadList.size());
        for (int i = 0; i < carEntries.size(); i++) {
            Integer id = carEntries.get(i).getId();
            if (!getDownloadingIds().contains(id)) {
                downloadList.add(carEntries.get(i));
                filterdList.add(carEntries.get(i));
            }
        }
        LogUtil.logAll(tag, "添加元素之后的下载列表长度:" + downloadList.size());
        return filterdList;
    }

    /**
     * 设置监听
     */
    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the name of the last entry read, or "" when opening or reading the archive fails or
     * the archive has no entries. name is set before the skip checks, so a skipped or directory
     * entry can also be the returned name.
     */
    private String unzip(String zipFile, String zipFilePath) {
        try {
            // 获得一个打开文件的输入流
            try (FileInputStream inputStream = new FileInputStream(zipFile);
            // 创建java压缩文件输入流
                 ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream))) {
            ZipEntry zipEntry;
            // 最后解压出的条目名称
            String name = "";
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // An error on one entry is printed, and the loop moves on to the next entry.
                try {
                    LogUtil.logAll("Unzip: ", "=" + zipEntry);
                    final int Buffer = 4096;
                    byte data[] = new byte[Buffer];
                    name = zipEntry.getName();
                    File unzipfile = new File(zipFilePath, name);
                    File unzipfileroot = new File(zipFilePath);
                    // 跳过解压到目标目录之外的条目
                    if (!unzipfile.getCanonicalPath().startsWith(unzipfileroot.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Directory entries only need creating; they carry no data to copy.
                    if (zipEntry.isDirectory()) {
                        unzipfile.mkdirs();
                        continue;
                    }
                    File parentDir = unzipfile.getParentFile();
                    if (!parentDir.exists()) { // 代表文件不存在
                        // 创建目录
                        parentDir.mkdirs();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(
                            unzipfile);
                         BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                            fileOutputStream, Buffer)) {
                    int len;
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so each entry's bytes go into its own file.
                    while ((len = zipInputStream.read(data, 0, Buffer)) != -1) {
                        bufferedOutputStream.write(data, 0, len);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            zipInputStream.close();
            LogUtil.logAll(tag, "解析成功");
            return name;
            }
        } catch (Exception e) {
            LogUtil.logAll(tag, "解压失败:" + e.getMessage());
        }
        return "";
    }

    /**
     * These static accessors let DownloadTask and its consumers reach the private unzip method,
     * listener and tag.
     */
    public static String unzip(ZipDownloader zipDownloader, String zipFile, String zipFilePath) {
        return zipDownloader.unzip(zipFile, zipFilePath);
    }

    public static DownloadCallback getListener(ZipDownloader zipDownloader) {
        return zipDownloader.listener;
    }

    public static String getTag(ZipDownloader zipDownloader) {
        return zipDownloader.tag;
    }
}
