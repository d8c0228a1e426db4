// Stand-in for the Tencent IM SDK (v4 API) TIMFriendshipManager: user profiles kept in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    synchronized TIMUserProfile profileOf(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        // Never fails and ignores forceUpdate. Unknown identifiers get a new blank profile here
        // instead of being fetched from the IM server.
        final List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            result.add(profileOf(id));
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    /** The profile known in this process, or null when the user was never seen. */
    public synchronized TIMUserProfile queryUserProfile(String identifier) {
        return profiles.get(identifier);
    }

    /** Sets the logged-in user's nick and face (keys TIM_PROFILE_TYPE_KEY_NICK / _FACEURL). */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callBack) {
        // Only the nick and face keys are applied. Any other profile key the SDK accepts is
        // ignored without an error.
        final String user = TIMManager.getInstance().getLoginUser();
        if (user != null) {
            TIMUserProfile profile = profileOf(user);
            if (profileMap.containsKey(TIM_PROFILE_TYPE_KEY_NICK)) {
                profile.nickName = String.valueOf(profileMap.get(TIM_PROFILE_TYPE_KEY_NICK));
            }
            if (profileMap.containsKey(TIM_PROFILE_TYPE_KEY_FACEURL)) {
                profile.faceUrl = String.valueOf(profileMap.get(TIM_PROFILE_TYPE_KEY_FACEURL));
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
}
