// Stand-in for Tencent UGCKit IPickerLayout: the picker's listener.
package com.tencent.qcloud.ugckit.module.picker.view;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

public interface IPickerLayout {
    interface OnPickerListener {
        void onPickedList(ArrayList<TCVideoFileInfo> list);
    }
}
