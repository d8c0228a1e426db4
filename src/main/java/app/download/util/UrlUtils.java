package app.download.util;

import android.content.Context;
import android.text.TextUtils;

public class UrlUtils {
    public static String resolveUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) return null;
        if (url.startsWith("assets://")) {
            //如果需要兼容各种图片格式，这里对整个路径进行查找匹配
            String target = url.substring("assets://".length());
            String real = AssetImageUtils.findAssetImage(context, target);
            url = "asset:///" + real;
        } else if (url.startsWith("/")) {
            //如果是本地路径的用法，那么我们也兼容各种图片
            String target = AssetImageUtils.findLocalImage(url);
            url = "file://" + target;
        } else if (url.startsWith("http://")) {
            //暂不处理
        } else if (url.startsWith("https://")) {
            //暂不处理
        }
        return url;
    }
}
