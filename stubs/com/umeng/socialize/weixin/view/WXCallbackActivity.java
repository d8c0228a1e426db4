// Stand-in for Umeng Share WXCallbackActivity: WeChat's callback screen; with no WeChat app there is nothing to hand back, so it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
