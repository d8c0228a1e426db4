// Stand-in for the one-key phone login SDK's OpenLoginAuthListener: the auth page opened (1000) or not.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
