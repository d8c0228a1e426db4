/*
 * Wraps one Tencent TXLivePusher for the host's own stream. startLocalPreview builds the pusher
 * and its config once, starts the camera preview and subscribes to network-speed batches. The
 * setters below forward to the pusher and do nothing, or return false or 0, while it is still
 * null. One listener records each push event, pauses and resumes on one error code, and handles
 * status callbacks in one of two ways: in debug mode it posts a device and stream report through
 * EventBus, otherwise it batches net-speed samples into netListPublishSubject so the preview
 * subscription can warn about a slow network.
 */
package com.peltabex.livelibrary.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.PlayerItem;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.PushDebugEvent;

import com.peltabex.livelibrary.R;
import app.permission.DateUtil;
import com.hn.library.HnBaseApplication;
import app.permission.TimeUtils;
import app.permission.LogUtil;
import app.permission.NetworkUtil;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import app.permission.SchedulerUtils;
import app.pk.contract.PkLiveControlView;
import app.pk.contract.PkStreamView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseRoom {
    public String TAG = "BaseRoom";

    public String mSelfPushUrl;
    /**
     * Passed to pusherPlayer on pause and resume; setMute below changes only the pusher and leaves
     * this field as it is.
     */
    public boolean isMute = false;
    public long mAppID;

    public String mCurrRoomID;
    public TXLivePushConfig mTXLivePushConfig;
    public TXLivePusher mTXLivePusher;

    public PkStreamView pkPlayCallBack;
    public PkLiveControlView lmPlayCallBack;

    public ActivityManager activityManager;
    public PlayerItem pusherPlayer;
    /**
     * Start time for the debug report, set on the first debug status callback; zero means it has
     * not been taken yet.
     */
    public long nowTime;
    /**
     * Holds up to five NET_SPEED samples. It is filled by onNetStatus and cleared there, by the
     * toast subscriber and on disconnect.
     */
    public List<Integer> intNetSpeeds = new ArrayList<>();
    public PublishSubject<List<Integer>> netListPublishSubject = PublishSubject.create();
    /**
     * Subscription made in startLocalPreview; it is replaced on each call.
     */
    public Disposable disposable;
    public NetStatusBean netStatusBean = new NetStatusBean();

    /**
     * The last push event, with event staying -1 until the first callback. isConnect() asks
     * NetworkUtil each time and ignores the stored field, so setConnect has no effect on what the
     * getter returns.
     */
    public class NetStatusBean {

        /**
         * event: 上一个推流事件
         * isConnect: 当前网络状况
         */
        public int event = -1;
        public boolean isConnect = true;

        public int getEvent() {
            return event;
        }

        public boolean isConnect() {
            return NetworkUtil.isConnected();
        }

        public void setConnect(boolean connect) {
            isConnect = connect;
        }

        public void setEvent(int event) {
            this.event = event;
        }
    }

    public NetStatusBean getPushEvent() {
        return netStatusBean;
    }

    /**
     * Only the first call builds anything; later calls keep the existing pusher and config. The
     * config must exist before setPauseImage runs, because the Bitmap overload skips its work when
     * the config is null. That overload sets the pause flag to 1, replacing the 3 set just above.
     * setConfig comes after all of this so the pusher gets the finished config.
     */
    private void initLivePusher() {
        if (this.mTXLivePusher == null) {
            //初始化配置,配置相关推流
            mTXLivePushConfig = new TXLivePushConfig();
            mTXLivePusher = new TXLivePusher(HnBaseApplication.getInstance());
            mTXLivePusher.setVideoQuality(2, true, false);

            mTXLivePushConfig.setPauseFlag(3);
            mTXLivePushConfig.setVideoEncodeGop(5);
            mTXLivePushConfig.setTouchFocus(false);
            mTXLivePushConfig.setVolumeType(0);
            mTXLivePushConfig.setAutoAdjustBitrate(true);
            mTXLivePushConfig.setVideoResolution(2);
            //设置暂停图片
            setPauseImage(BitmapFactory.decodeResource(HnBaseApplication.getInstance().getResources(), R.drawable.pause_publish));
            //添加配置文件
            mTXLivePusher.setConfig(mTXLivePushConfig);
            //设置推流监听
            mTXLivePusher.setPushListener(itxLivePushListener);
        }
    }

    /**
     * 切换到后台时 执行
     */
    public void switchToBackground() {
        // Pauses only a stream that is live, so calling this before pushing starts is harmless.
        if (mTXLivePusher != null && mTXLivePusher.isPushing()) {
            mTXLivePusher.pausePusher();
        }
        //暂停当前的 play
        if (null != pusherPlayer) {
            pusherPlayer.pause(isMute);
        }

    }

    /**
     * 切换到前台时 执行
     */
    public void switchToForeground() {
        if (mTXLivePusher != null && mTXLivePusher.isPushing()) {
            mTXLivePusher.resumePusher();
        }
        if (pusherPlayer != null) {
            pusherPlayer.resume(isMute);
        }

    }

    /**
     * Destroys the player and sets it to null, so later background and foreground calls skip it.
     */
    public void removeAllPlayMap() {
        //移除所有的 play
        if (null != pusherPlayer && null != pusherPlayer) {
            pusherPlayer.destroy();
            pusherPlayer = null;
        }
    }

    /**
     * Returns false when the pusher has not been built yet, the same as a refused change.
     */
    public boolean setMicVolume(float volume) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setMicVolume(volume);
        }
        return false;
    }

    public void setBgmPitch(float pitch) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setBGMPitch(pitch);
        }
    }

    public void setReverb(int type) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setReverb(type);
        }
    }

    public void setVoiceChangerType(int type) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setVoiceChangerType(type);
        }
    }

    public void setMute(boolean isMute) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setMute(isMute);
        }
    }

    /**
     * Unlike the Bitmap overload, this does not check the config for null, so it needs
     * startLocalPreview to have run first. It leaves the pause flag at 3, while the other overload
     * sets 1.
     */
    public void setPauseImage(@DrawableRes int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(HnBaseApplication.getInstance().getResources(), resId);
        mTXLivePushConfig.setPauseImg(bitmap);
        mTXLivePushConfig.setPauseImg(300, 5);
        mTXLivePushConfig.setPauseFlag(3);
    }

    /**
     * Does nothing when the config has not been built. A null bitmap is passed straight to the
     * config.
     */
    public void setPauseImage(@Nullable Bitmap bitmap) {
        if (null != mTXLivePushConfig) {
            mTXLivePushConfig.setPauseImg(bitmap);
            mTXLivePushConfig.setTouchFocus(false);
            mTXLivePushConfig.setPauseImg(300, 5);
            mTXLivePushConfig.setPauseFlag(1);
        }
    }

    public boolean playBGM(String path) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.playBGM(path);
        }
        return false;
    }

    public boolean stopBGM() {
        if (mTXLivePusher != null) {
            return mTXLivePusher.stopBGM();
        }
        return false;
    }

    public boolean pauseBGM() {
        if (mTXLivePusher != null) {
            return mTXLivePusher.pauseBGM();
        }
        return false;
    }

    public boolean resumeBGM() {
        if (mTXLivePusher != null) {
            return mTXLivePusher.resumeBGM();
        }
        return false;
    }

    /**
     * Returns 0 when there is no pusher.
     */
    public int getMusicDuration(String path) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.getMusicDuration(path);
        }
        return 0;
    }

    public boolean setBGMVolume(float pitch) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setBGMVolume(pitch);
        }
        return false;
    }

    public boolean setMirror(boolean isMirror) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setMirror(isMirror);
        }
        return false;
    }

    public void switchCamera() {
        if (mTXLivePusher != null) {
            mTXLivePusher.switchCamera();
        }
    }

    public boolean turnOnFlashLight(boolean isOn) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.turnOnFlashLight(isOn);
        }
        return false;
    }

    public boolean setZoom(int distance) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setZoom(distance);
        }
        return false;
    }

    public void setExposureCompensation(float zoom) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setExposureCompensation(zoom);
        }
    }

    public void setBGMNofify(TXLivePusher.OnBGMNotify bgmPlayObserver) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setBGMNofify(bgmPlayObserver);
        }
    }

    /**
     * 开启本地预览
     *
     * @param container 承载预览视图
     */
    public synchronized void startLocalPreview(TXCloudVideoView container) {
        //调用初始化
        initLivePusher();
        // The pusher is built even when container is null; only the camera preview and making the
        // view visible need a container.
        if (null != mTXLivePusher && container != null) {

            container.setVisibility(View.VISIBLE);
            mTXLivePusher.startCameraPreview(container);
        }

        //检测网络是否有问题,一组网速都低于200时提示
        if (disposable != null && !disposable.isDisposed()) {
            // Drops any earlier subscription so repeated preview starts do not show duplicate
            // toasts.
            disposable.dispose();
        }
        // A batch gets through only when every sample is below 200. For example,
        // [150,90,180,199,20] shows the toast, while [150,250,90,80,60] is dropped. An empty list
        // also gets through, because the loop never returns false.
        disposable = netListPublishSubject
                .filter(new Predicate<List<Integer>>() {
                    @Override
                    public boolean test(List<Integer> list) throws Exception {
                        for (Integer speed : list) {
                            if (speed >= 200) {
                                return false;
                            }
                        }
                        return true;
                    }
                }).compose(SchedulerUtils.ioToMain())
                .subscribe(new Consumer<List<Integer>>() {
                    @Override
                    public void accept(List<Integer> speeds) throws Exception {
                        // Clears the shared sample list before the toast, so sampling starts a
                        // fresh batch.
                        intNetSpeeds.clear();
                        ToastUtil.showBottomToast("网络状态不佳");
                    }
                });
    }

    /**
     * 推流事件与网络状态监听
     */
    public ITXLivePushListener itxLivePushListener = new ITXLivePushListener() {

        /**
         * 推流监听
         */
        @Override
        public void onPushEvent(int event, Bundle param) {
            LogUtil.debug("推流状态---》" + event + "    网络连接状态---》" + NetworkUtil.isConnected());
            // Stores the event before the switch so getPushEvent sees every event, including ones
            // with no case.
            netStatusBean.setEvent(event);
            switch (event) {
                case TXLiveConstants.PUSH_EVT_PUSH_BEGIN:
                    break;
                case TXLiveConstants.PUSH_ERR_NET_DISCONNECT:
                    break;
                case 1102:
                    break;
                // Calls switchToBackground and then switchToForeground: this pauses and resumes
                // the pusher if it is pushing, and the player if one is set.
                case -1301:
                    switchToBackground();
                    switchToForeground();
                    break;
                default:
                    break;
            }
        }

        /**
         * 推流网络状态
         */
        @Override
        public void onNetStatus(Bundle param) {
            // Debug mode depends on the "debugTest" preference being "Y". In that mode no speed
            // samples are collected, so the slow-network toast cannot appear.
            if (PrefUtil.getString("debugTest", "N").equals("Y")) {
                if (nowTime == 0) {
                    nowTime = System.currentTimeMillis();
                }
                if (activityManager == null) {
                    activityManager = (ActivityManager) HnBaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                }
                ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(outInfo);
                StringBuffer sb = new StringBuffer();
                sb.append("android:").append("\n");
                sb.append("手机厂商:").append(android.os.Build.BRAND).append("\n");
                sb.append("手机型号:").append(android.os.Build.MODEL).append("\n");
                sb.append("系统版本号 :").append(android.os.Build.VERSION.RELEASE).append("\n");
                sb.append("android api:").append(android.os.Build.VERSION.SDK_INT).append("\n");
                // The cast applies to maxMemory() before the multiply by 1.0, so the result is a
                // double. For example, 268435456 bytes gives 256.0 MB.
                sb.append("最大分配内存:").append((int) Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024)).append("MB").append("\n");
                // Integer division cuts to whole MB, so 15.9 MB shows as 15.
                sb.append("Native总内存:").append(Debug.getNativeHeapSize() / (1024 * 1024)).append("MB").append("\n");
                sb.append("Native占用内存:").append(Debug.getNativeHeapAllocatedSize() / (1024 * 1024)).append("MB").append("\n");
                sb.append("Native剩余内存:").append(Debug.getNativeHeapFreeSize() / (1024 * 1024)).append("MB").append("\n");
                sb.append("totalMem总内存:").append(outInfo.totalMem / (1024 * 1024)).append("MB").append("\n");
                sb.append("系统可用内存:").append(outInfo.availMem / (1024 * 1024)).append("MB").append("\n");
                sb.append("已使用内存:").append((outInfo.totalMem - outInfo.availMem) / (1024 * 1024)).append("MB").append("\n");
                sb.append("低内存阀值:").append(outInfo.threshold / (1024 * 1024)).append("MB").append("\n");
                sb.append("是否低内存:").append(outInfo.lowMemory).append("\n");
                sb.append("开始时间:").append(DateUtil.formatMillisDateTime(nowTime)).append("\n");
                sb.append("当前时间:").append(DateUtil.formatMillisDateTime(System.currentTimeMillis())).append("\n");
                // Time since nowTime, which was taken on the first debug callback and not when the
                // stream began.
                sb.append("已经进行时间:").append(TimeUtils.toMinutes(System.currentTimeMillis() - nowTime)).append("分钟").append("\n");
                sb.append("Cpu:").append(param.get("CPU_USAGE")).append("\n");
                sb.append("Width:").append(param.get("VIDEO_WIDTH")).append("px").append("\n");
                sb.append("Height:").append(param.get("VIDEO_HEIGHT")).append("px").append("\n");
                sb.append("NetSpeed:").append(param.get("NET_SPEED")).append("kbps").append("\n");
                sb.append("ViewBitrate:").append(param.get("VIDEO_BITRATE")).append("\n");
                sb.append("AudioBitrate:").append(param.get("AUDIO_BITRATE")).append("\n");
                sb.append("FPS:").append(param.get("VIDEO_FPS")).append("\n");
                sb.append("VideoCache:").append(param.get("VIDEO_CACHE")).append("\n");
                sb.append("AudioCache:").append(param.get("AUDIO_CACHE")).append("\n");
                sb.append("VideoDrop:").append(param.get("VIDEO_DROP")).append("\n");
                sb.append("AudioDrop:").append(param.get("AUDIO_DROP")).append("\n");
                sb.append("IP:").append(param.get("SERVER_IP")).append("\n");
                // Posts the report as a PushDebugEvent through the default EventBus, wrapping the
                // StringBuffer itself.
                EventBus.getDefault().post(new PushDebugEvent(sb));
            } else {
                try {
                    if (NetworkUtil.isConnected()) {
                        // If NET_SPEED is missing, unboxing the null throws. The catch below takes
                        // it and the sample is lost.
                        int intNetSpeed = (Integer) param.get("NET_SPEED");
                        // Batches hold five samples. Callbacks one to five add to the list. On the
                        // sixth, the five are emitted, the list is cleared, and the sixth sample
                        // starts the next batch.
                        if (intNetSpeeds.size() >= 5) {
                            netListPublishSubject.onNext(intNetSpeeds);
                            intNetSpeeds.clear();
                        }
                        intNetSpeeds.add(intNetSpeed);
                    } else {
                        // A lost connection drops the partial batch, so a batch only holds samples
                        // taken while connected.
                        intNetSpeeds.clear();
                    }

                } catch (Exception e) {
                    // Any failure while reading or batching is printed and skipped, so one bad
                    // callback does not stop later sampling.
                    e.printStackTrace();
                }
            }
        }
    };

}
