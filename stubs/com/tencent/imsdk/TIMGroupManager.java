// Stand-in for the Tencent IM SDK (v4 API) TIMGroupManager: joining and leaving groups kept in this process (a group exists once someone joins it).
package com.tencent.imsdk;

import java.util.LinkedHashSet;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callBack) {
        final String user = TIMManager.getInstance().getLoginUser();
        // Any group id is accepted and created on first join, and reason is ignored. In the SDK,
        // joining a group that does not exist fails.
        if (user != null && groupId != null) {
            synchronized (TIMManager.class) {
                Set<String> members = TIMManager.getInstance().groups.get(groupId);
                if (members == null) {
                    members = new LinkedHashSet<>();
                    TIMManager.getInstance().groups.put(groupId, members);
                }
                members.add(user);
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    callBack.onSuccess();
                }
            }
        });
    }

    public void quitGroup(String groupId, final TIMCallBack callBack) {
        final boolean removed;
        synchronized (TIMManager.class) {
            Set<String> members = TIMManager.getInstance().groups.get(groupId);
            removed = members != null && members.remove(TIMManager.getInstance().getLoginUser());
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (removed) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of the group");
                }
            }
        });
    }
}
