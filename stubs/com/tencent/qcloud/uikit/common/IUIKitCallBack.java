// Stand-in for the Tencent IM UI kit IUIKitCallBack: result of a kit call.
package com.tencent.qcloud.uikit.common;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
