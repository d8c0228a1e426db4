// Stand-in for the one-key phone login SDK's OneKeyLoginListener: the login result (1000 with {"token":...}, 1011 cancelled).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
