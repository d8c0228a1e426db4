// Stand-in for the one-key phone login SDK's ShanYanCustomInterface: a click on a view the app added to the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
