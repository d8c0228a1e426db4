/*
 * Base for offline map pages that are bound to an OfflineMapActivity through setActivity.
 * Subclasses supply container creation, view attachment, refresh and load. showScreen needs
 * setActivity to have been called first.
 */
package app.offlinemap.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

public abstract class MapPageBase {
	
    public OfflineMapActivity activity = null;
	
	public MapPageBase() {
		
	}
	
	public final void setActivity(OfflineMapActivity activity) {
		this.activity = activity;
	}
	
	public final void showScreen() {
		this.activity.showScr();
	}
	
	public final int dpToPx(float value) {
		// Without an activity the value is only truncated, so 2.7 gives 2.
		if(this.activity == null)
			return (int)value;
		final float densityDpi = this.activity.getResources().getDisplayMetrics().densityDpi;
		// The scale is densityDpi over the 160 dpi baseline, and adding 0.5 rounds the result: 10
		// dp at 480 dpi gives 30 px.
		final float displayDensity = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		return (int)(value * displayDensity + 0.5f);
	}
	
    public abstract RelativeLayout createContainer();
	public abstract void attachView(View parentView);
	public abstract void refresh();
	public abstract void load();
    
    /**
     * Pages count as ready unless a subclass overrides this.
     */
    public boolean isReady() {
    	return true;
    }
}
