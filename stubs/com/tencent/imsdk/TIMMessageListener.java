// Stand-in for the Tencent IM SDK (v4 API) TIMMessageListener: receives new messages for the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
