/*
 * Wraps the JPush SDK as static calls: init starts it, logout and stopJpush pause it, and
 * unbindAlias resumes it and asks the server to unbind this device's registration id. The static
 * flag isSetJp records the first successful unbind, so later setAlias calls send no more requests.
 * The SDK's registration callback is the usual trigger for setAlias.
 */
package com.lanlalor.xiubo.jiguang;

import cn.jpush.android.api.JPushInterface;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.NetMap;
import com.hn.library.http.NetObserver;
import com.hn.library.http.RequestParams;

import com.hn.library.HnBaseApplication;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;

public class JPManager {
    public static final String TAG = "PushMessageReceiver--->";
    /**
     * Set only inside the network callback and never reset here, so after one success setAlias
     * does nothing for the rest of the process.
     */
    public static boolean isSetJp;

    public static void init(){
        // Debug logging is off, and init uses the application context so it does not depend on any
        // activity.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(HnBaseApplication.getContext());
    }

    public static int sequence = 1;

    // Keeps asking the server to unbind the registration id until it has succeeded once
    public static void setAlias(){

        if (!isSetJp) {
            unbindAlias();
        }
    }

    public static void logout(){
        JPushInterface.stopPush(HnBaseApplication.getContext());

    }public static void stopJpush(){
        // Same call as logout: stopping push here means unbindAlias must resume it before
        // notifications arrive again.
        JPushInterface.stopPush(HnBaseApplication.getContext());
  }

    public static void unbindAlias(){
        // Resumes push before the request, so calling this also undoes a previous logout or
        // stopJpush.
        JPushInterface.resumePush(HnBaseApplication.getContext());
        RequestParams params = new RequestParams ();
        // If the SDK has no registration id yet, no request is sent and isSetJp stays false, so
        // the next setAlias call tries again.
        if (JPushInterface.getRegistrationID(HnBaseApplication.getContext())!=null){
            LogUtil.debugWithTag(TAG+"极光id--->",JPushInterface.getRegistrationID(HnBaseApplication.getContext()));
            params.put("registration_id",JPushInterface.getRegistrationID(HnBaseApplication.getContext()));
            HnHttpUtils.getRequest("/common/im/unbindAlias",params,"/common/im/unbindAlias")
                    .map(new NetMap<BaseResponseModel>(BaseResponseModel.class))
                    .compose(SchedulerUtils.ioToIo())
                    .subscribe(new NetObserver<BaseResponseModel>() {
                        @Override
                        public void onNext(BaseResponseModel response) {
                            super.onNext(response);
                            // Only a response with code 0 marks success; any other code or a
                            // failed request leaves the flag false for a retry.
                            if(response!=null&& response.getC()==0){
                               isSetJp=true;
                                LogUtil.debugWithTag(TAG+"解除绑定--》","onSuccess");
                            }
                        }
                    });
        }
    }

}
