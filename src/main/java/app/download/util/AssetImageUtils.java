/*
 * Resolves an image reference to a path that actually exists, trying other file extensions when
 * the given one is missing. Asset lookups test each candidate by opening it through AssetManager
 * and closing it at once. Local lookups use File.exists instead. Both methods return null for
 * empty input. When nothing matches, the asset search returns null while the local search hands
 * back its input unchanged.
 */
package app.download.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 查找图片资源的实际路径，兼容不同的后缀名
 */
public class AssetImageUtils {

    /**
     * 查找ASSET里面的资源
     */
    public static String findAssetImage(Context context, String url) {
        if (TextUtils.isEmpty(url)) return null;
        AssetManager manager = context.getAssets();
        InputStream tempStream = null;
        try {
            // Opening the stream is the existence test: a missing asset throws IOException. The
            // finally block closes the stream even when the method returns early.
            tempStream = manager.open(url);
            if (tempStream != null) {
                return url;
            }
        } catch (IOException e) {
            tempStream = null;
        } finally {
            IoUtils.closeQuietly(tempStream);
        }
        //如果以 . 路径分割:
        if (url.lastIndexOf(".") != -1) {
            //去除原有的后缀名
            String prefix = url.substring(0, url.lastIndexOf(".") + 1);
            // The prefix keeps the dot, so img/logo.png becomes img/logo.webp. The dot is searched
            // for in the whole path, so a dot in a folder name also counts. Only webp is tried in
            // this branch.
            String newUrl = prefix + "webp";
            tempStream = null;
            try {
                tempStream = manager.open(newUrl);
                if (tempStream != null) return newUrl;
            } catch (IOException e) {
                tempStream = null;
            } finally {
                IoUtils.closeQuietly(tempStream);
            }
        } else {
            tempStream = null;
            // With no dot anywhere, the extensions .jpg, .webp and .png are tried in that order
            // and the first that opens wins. For example, img/logo gives img/logo.jpg if that
            // asset exists.
            String newUrl = url + ".jpg";
            try {
                tempStream = manager.open(newUrl);
                if (tempStream != null) return newUrl;
            } catch (IOException e) {

            } finally {
                IoUtils.closeQuietly(tempStream);
            }
            //webp
            tempStream = null;
            newUrl = url + ".webp";
            try {
                tempStream = manager.open(newUrl);
                if (tempStream != null) return newUrl;
            } catch (IOException e) {

            } finally {
                IoUtils.closeQuietly(tempStream);
            }
            //png
            tempStream = null;
            newUrl = url + ".png";
            try {
                tempStream = manager.open(newUrl);
                if (tempStream != null) return newUrl;
            } catch (IOException e) {

            } finally {
                IoUtils.closeQuietly(tempStream);
            }
        }
        return null;
    }


    public static String findLocalImage(String url) {
        if (TextUtils.isEmpty(url)) return null;
        File file = new File(url);
        if (file.exists()) return url;
        // Math.max turns a missing slash (-1) into index 0, so the whole url is used. Otherwise
        // the name keeps its leading slash, which does not affect the dot test below.
        String name = url.substring(Math.max(0, url.lastIndexOf("/")));
        // Only a name without an extension gets the .jpg and then .png tries. A url whose
        // extension points to a missing file is returned as it was.
        if (name.lastIndexOf(".") == -1) {
            //jpg
            String jpgUrl = url + ".jpg";
            file = new File(jpgUrl);
            if (file.exists()) return jpgUrl;
            //如果png
            String pngUrl = url + ".png";
            file = new File(pngUrl);
            if (file.exists()) return pngUrl;
        }
        return url;
    }

}
