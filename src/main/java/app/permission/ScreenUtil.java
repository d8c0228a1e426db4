/*
 * Screen and view helpers built on the application context from HnBaseApplication. They cover
 * resource access, sizing a view from the screen width, detecting a software navigation bar,
 * making the status bar transparent and shortening text.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Method;

import com.hn.library.HnBaseApplication;

/**
 * 屏幕工具类
 */
public class ScreenUtil {
    public static Context getContext(){
        return HnBaseApplication.getContext();
    }

    public static Resources getResources(){
        return getContext().getResources();
    }

    public static String getString(int id){
        return getResources().getString(id);
    }

    /**
     * 传入一个控件，按当前屏幕宽度的250/750设置其高度
     * @param c Context
     * @param view 传入的View
     * @return 设置的高度
     */
    public static int setHeightByWidthRatio(Context c, View view){
        if (c != null && view != null) {
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            int mScreenWidth = wm.getDefaultDisplay().getWidth();
            // Integer arithmetic keeps a 1:3 ratio, so a 1080-pixel-wide screen gives a height of
            // 360. A null context or view returns 0 and leaves the layout untouched.
            int finalHeight = mScreenWidth * 250 / 750;
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = finalHeight;
            view.setLayoutParams(para);
            return finalHeight;
        } else {
            return 0;
        }
    }

    /**
     * 判断是否有虚拟按键导航栏
     */
    public static boolean hasNavigationBar(){
        Resources resources = getResources();
        // id is 0 when the framework has no such resource, which leaves hasNav false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        //获取系统配置中是否显示底部导航栏
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }

        //系统属性qemu.hw.mainkeys可覆盖上面的配置
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The hidden SystemProperties.get is called by reflection. A value of 1 forces no bar
            // and 0 forces a bar; any other value, or a reflection failure, keeps the resource
            // value.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception ignored) {
        }
        return  hasNav;
    }

    public static void setTransparentStatusBar(Activity activity) {
        // Below Lollipop nothing changes, because setStatusBarColor needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //让布局延伸到状态栏下方
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void resetView(View rootView){

    }

    public static String ellipsize(int max, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            // Longer text keeps its first max characters plus ..., so max 5 and abcdefg give
            // abcde.... Null or empty text gives an empty string.
            if (text.length() > max) {
                return text.substring(0, max) + "...";
            } else {
                return text;
            }
        }
    }
}
