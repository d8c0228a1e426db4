package com.lanlalor.xiubo.jiguang;

import cn.jpush.android.service.JCommonService;

/**
 * Subclasses JCommonService unchanged, giving the JPush SDK a service class inside this app.
 */
public class JPService extends JCommonService {
}
