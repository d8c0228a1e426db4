// Stand-in for the Tencent IM SDK (v4 API) TIMGroupSystemElemType.
package com.tencent.imsdk;

public enum TIMGroupSystemElemType {
    INVALID,
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE,
    TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE,
    TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE,
    TIM_GROUP_SYSTEM_CUSTOM_INFO
}
