/*
 * Plays a car's SVGA animation in a loop from a zip that is already downloaded and recorded in the
 * LitePal Car table, and starts a download when no local file exists or parsing fails. newInstance
 * stores id, logo and src in the arguments; initView reads them back and calls loadCar. loadCar
 * looks up the Car row by id and parses its local path; otherwise requestDownload shows a
 * placeholder and asks ZipDownloader for the zip, with this fragment as listener.
 * onDownloadSuccess calls loadCar again, and the requested flag keeps a later failure from
 * starting another download. onDestroy stops the animation.
 */
package com.lanlalor.xiubo.fragment.market;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseFragment;
import com.hn.library.dblite.Car;
import com.opensource.svgaplayer.SVGAImageView;

import app.permission.LogUtil;
import android.text.TextUtils;
import app.download.zip.DownloadCallback;
import app.download.zip.ZipDownloader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.jvm.functions.Function2;

import org.litepal.LitePal;

public class SVGAFragment extends BaseFragment implements DownloadCallback {
    public SVGAImageView svgaImageView;
    public SVGAParser svgaParser;
    public int carId;
    public String logo;
    public String src;
    /**
     * Set once the first download request is made; stops requestDownload from asking again.
     */
    public boolean requested;

    public static SVGAFragment newInstance(int id, String logo, String src) {
        SVGAFragment fragment = new SVGAFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("logo", logo);
        bundle.putString("src", src);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        carId = getArguments().getInt("id");
        logo = getArguments().getString("logo");
        src = getArguments().getString("src");
        svgaImageView = mRootView.findViewById(R.id.mSVGAImageView);
        loadCar(carId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_market_svga;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        svgaImageView.stopAnimation(true);
    }

    public final void loadCar(int id) {
        // LitePal.find returns null when no row has this id, which falls through to
        // requestDownload.
        final Car car = LitePal.find(Car.class, id);
        if (car != null) {
            // An empty or null local path counts as not downloaded.
            if (!TextUtils.isEmpty(car.getZipDownLocalUrl())) {
                String path = car.getZipDownLocalUrl();
                svgaParser = new SVGAParser(mActivity);
                try {
                    svgaParser.parse(path, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoEntity) {
                            // The drawable combines the parsed animation with the dynamic text and
                            // drawer from createDrawer.
                            SVGADrawable drawable = new SVGADrawable(videoEntity, drawerOf(SVGAFragment.this));
                            getSvgaImageView(SVGAFragment.this).setImageDrawable(drawable);
                            getSvgaImageView(SVGAFragment.this).setCallback(new SVGACallback() {
                                @Override
                                public void onStep(int frame, double percentage) {

                                }

                                @Override
                                public void onFinished() {
                                    // Restarting on finish makes the animation loop.
                                    getSvgaImageView(SVGAFragment.this).startAnimation();
                                }

                                @Override
                                public void onPause() {

                                }
                            });
                            getSvgaImageView(SVGAFragment.this).startAnimation();
                        }

                        @Override
                        public void onError() {
                            // A parse failure falls back to downloading, which the requested flag
                            // limits to one request.
                            requestDownload(id);
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown by parse itself is only logged; no placeholder or
                    // download follows.
                    LogUtil.debug(e.getMessage());
                }
                // Returning here keeps the found-locally path from also reaching requestDownload.
                return;
            }
        }

        requestDownload(id);
    }

    private void requestDownload(int id) {
        // Not downloaded yet: show the placeholder and request the download once
        svgaImageView.setImageResource(R.drawable.default_live);
        if (requested) {
            return;
        }
        // Builds a Car holding the id, src and logo from the arguments so the downloader knows
        // what to fetch.
        final Car car = new Car();
        car.setId(id);
        car.setSrc(src);
        car.setLogo(logo);
        ZipDownloader.getInstance().downloadCar(car, mActivity);
        ZipDownloader.getInstance().setListener(this);
        // From here on, requestDownload only sets the placeholder.
        requested = true;
    }

    @Override
    public void onDownloadSuccess(boolean isCarOrPrivilege, Car car, Object model) {
        // Reloads by carId from the table rather than from the passed car, so the stored local
        // path is used.
        loadCar(carId);
    }

    @Override
    public void onDownloadError(int code, String msg, Car car) {
    }

    public final SVGADynamicEntity createDrawer() {
        SVGADynamicEntity drawer = new SVGADynamicEntity();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(28.0f);
        // Lays out the empty text with zero width and centre alignment for the "banner" key.
        StaticLayout staticLayout = new StaticLayout(spannableStringBuilder, 0, spannableStringBuilder.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        drawer.setDynamicText(staticLayout, "banner");

        // Draws on the same "banner" key on every frame, on top of the text set above.
        drawer.setDynamicDrawer(new Function2<Canvas, Integer, Boolean>() {
            @Override
            public Boolean invoke(Canvas canvas, Integer frameIndex) {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // The radius cycles from 0 to 4 with the frame index; for example, 7 gives a
                // radius of 2 at point (50, 54).
                canvas.drawCircle(50,54, frameIndex % 5, paint);
                return false;
            }
        }, "banner");

        return drawer;
    }

    /**
     * Static accessor used by the anonymous parse and animation callbacks to reach the image view.
     */
    public static SVGAImageView getSvgaImageView(SVGAFragment fragment) {
        return fragment.svgaImageView;
    }

    /**
     * Static helper those callbacks use to build a fresh dynamic entity for each parsed animation.
     */
    public static SVGADynamicEntity drawerOf(SVGAFragment fragment) {
        return fragment.createDrawer();
    }
}
