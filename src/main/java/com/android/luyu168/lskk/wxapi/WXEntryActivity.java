/*
 * Empty subclass whose behaviour comes entirely from the Umeng WeChat callback activity.
 */
package com.android.luyu168.lskk.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
