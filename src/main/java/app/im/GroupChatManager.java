/*
 * Routes Tencent IM traffic for one current group through a single shared manager. joinGroup logs
 * in through loginAndRun, applies to join the group, and records currentGroupId and the group
 * conversation. It then reports the result to the GroupEventListener. Once registerListener or
 * setGroupListener has added this manager to TIMManager, each new message batch arrives at
 * onNewMessages. handleMessages sends text to the group listener, deletion notices to
 * onGroupDelete, and custom JSON tagged pk or linkmic to PkListener or LinkMicListener. Text and
 * custom elements from a group other than currentGroupId are dropped, and release unregisters and
 * clears the state.
 */
package app.im;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

import app.permission.LogUtil;
import app.im.login.ImLoginHelper;
import app.im.login.LoginInfo2;

public class GroupChatManager implements TIMMessageListener {

    /**
     * Receives join results, group text and group deletion; set by registerListener or
     * setGroupListener and cleared by release.
     */
    public GroupEventListener groupListener;
    /**
     * pkListener and linkMicListener are assigned directly by callers and may stay null; every
     * dispatch checks for null first.
     */
    public PkListener pkListener;
    public LinkMicListener linkMicListener;

    /**
     * Set only after applyJoinGroup succeeds; handleMessages uses it to mark each batch as read
     * and skips that step while it is null.
     */
    public TIMConversation conversation;
    /**
     * Static, so every instance shares the same filter; while it is null, no message counts as
     * belonging to another group.
     */
    public static String currentGroupId;

    /**
     * INSTANCE is created when InstanceHolder is first initialized, which the JVM does once, on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        public static final GroupChatManager INSTANCE = new GroupChatManager();

        public static GroupChatManager getInstance() {
            return INSTANCE;
        }
    }

    public static GroupChatManager getInstance() {
        return InstanceHolder.getInstance();
    }



    /**
     * Returns its argument; joinGroup sets it before joining and sets it back to null on a join
     * error.
     */
    public static String setCurrentGroupId(String currentGroupId) {
        GroupChatManager.currentGroupId = currentGroupId;
        return currentGroupId;
    }

    /**
     * Adds this manager to TIMManager on every call without removing it first, unlike
     * setGroupListener.
     */
    public void registerListener(GroupEventListener listener) {
        groupListener = listener;
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Only logs the outcome; currentGroupId and conversation keep their values here, and release
     * clears the conversation.
     */
    public void quitGroup(String groupId) {

        LogUtil.debugWithTag("当前流---》", "退出群组---》quitGroup");
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.debug("quitGroup failed, code:" + code + ",msg:" + desc);

            }

            @Override
            public void onSuccess() {
                LogUtil.debug("quitGroup success, groupid:" + groupId);

            }

        });
    }

    /**
     * onJoinGroupCallback gets code 0 with the group id as msg on success, the SDK's code and
     * description on a join error, and 1265 when login fails.
     */
    public interface GroupEventListener {
        void onJoinGroupCallback(int code, String msg);
        /**
         * 收到消息
         *
         * @param sender 消息发送者
         * @param text   消息文本
         */
        void onReceiveMsg(int sender, String text);
        void onGroupDelete(String groupId);
    }

    public GroupChatManager() {

    }

    /**
     * Deletes the local group conversation for currentGroupId, which release itself leaves set.
     */
    public void release() {
        groupListener = null;
        conversation = null;
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, currentGroupId);
    }

    /**
     * 确保当前已经与IMSDK建立连接
     */
    public void ensureLoggedIn() {
        // Any status other than 1 starts a login with the static credentials in LoginInfo2; no
        // callback is attached here.
        if (TIMManager.getInstance().getLoginStatus() != 1)
            ImLoginHelper.getInstance().login(LoginInfo2.getUserId(), LoginInfo2.getUserSig(), LoginInfo2.getAppId(),LoginInfo2.getToken());
    }

    /**
     * When the status is already 1, cb runs at once on the calling thread, and a null cb is
     * ignored. Otherwise cb is handed to ImLoginHelper before startLogin, and nothing in this
     * method calls it.
     */
    public final void loginAndRun(ImLoginHelper.LoginCallback cb) {

        ImLoginHelper loginHelper = ImLoginHelper.getInstance();
        if (TIMManager.getInstance().getLoginStatus() != 1) {
            loginHelper.setLoginCallback(cb);
            loginHelper.startLogin();
        } else if (cb != null) {
            cb.onSuccess();
        }

    }

    /**
     * Records the group and makes sure of a login, but does not apply to join or set conversation,
     * so read marking still needs joinGroup.
     */
    public void enterGroup(String groupId) {
        currentGroupId = groupId;
        ensureLoggedIn();
    }

    public void joinGroup(String roomId) {
            loginAndRun(new ImLoginHelper.LoginCallback(){
                public void onFailure(int code, String errmsg)
                    {
                        LogUtil.debug("腾讯IM登录状态：relogin fail. code: " + code + " errmsg: " + errmsg);
                        // Tries a fresh login with the LoginInfo2 credentials and resets the
                        // helper, then reports code 1265 to the group listener if one is set.
                        ImLoginHelper.getInstance().login(LoginInfo2.getUserId(), LoginInfo2.getUserSig(), LoginInfo2.getAppId(), LoginInfo2.getToken());
                        ImLoginHelper.getInstance().reset();
                        if (GroupChatManager.this.getGroupListener() != null){
                            GroupChatManager.this.getGroupListener().onJoinGroupCallback(1265,"no login cache, user has been kicked out");
                        }
                        }
                @Override
                    public void onSuccess() {
                        ImLoginHelper.getInstance().reset();


                        // A null roomId ends here after the reset, with no join and no listener
                        // callback.
                        if (roomId == null) {
                            return;
                        }

                        // Set before the join completes so that incoming messages are already
                        // filtered against roomId. applyJoinGroup gets an empty second argument.
                        setCurrentGroupId(roomId);
                        TIMGroupManager.getInstance().applyJoinGroup(roomId, "", new TIMCallBack() {
                            public void onError(int code, String desc)
                                {
                                    LogUtil.debug("joingroup failed, code:" + code + ",msg:" + desc + " roomId:" + roomId);
                                    setCurrentGroupId(null);
                                    if (GroupChatManager.this.getGroupListener() != null) {
                                        GroupChatManager.this.getGroupListener().onJoinGroupCallback(code, desc);
                                    }else {
                                        LogUtil.debug("mPlayerListener not init");
                                    }
                                }

                                public void onSuccess()
                                    {
                                        LogUtil.debug("joingroup success, groupid:" + roomId);
                                        // Caches the group conversation so handleMessages can mark
                                        // received batches as read.
                                        setConversation(TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId));
                                        if (GroupChatManager.this.getGroupListener() != null) {
                                            GroupChatManager.this.getGroupListener().onJoinGroupCallback(0, roomId);
                                        }else {
                                            LogUtil.debug("mPlayerListener not init");
                                        }

                                    }
                                });

                            }
                    });

    }

    /**
     * The remove call runs only when a listener was already set, so swapping one listener for
     * another leaves this manager added once.
     */
    public void setGroupListener(GroupEventListener groupListener) {
        if (this.groupListener != null) {
            TIMManager.getInstance().removeMessageListener(this);
        }
        this.groupListener = groupListener;
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Called from onNewMessages with each SDK batch; an empty list does nothing.
     */
    public final void handleMessages(List<TIMMessage> messages) {
        if (messages.size() > 0 && conversation != null) {
            // Marks messages.get(0) as read on the joined conversation; both callback outcomes are
            // ignored.
            conversation.setReadMessage(messages.get(0), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess()
                    {

                    }
            });

        }

        // 从最后一条消息开始倒序处理每个元素
        for (int i = messages.size() - 1; i >= 0; i--) {
            TIMMessage msg = messages.get(i);
            for (int j = 0; j < msg.getElementCount(); j++) {

                // Null elements are skipped; every check below runs per element, so one message
                // can trigger several callbacks.
                if (msg.getElement(j)==null) continue;

                TIMElem elem = msg.getElement(j);
                TIMElemType elemType = elem.getType();

                final String identifier = msg.getSender();

                msg.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    public void onError(int i, String s){
                    }

                    @Override
                    public void onSuccess(TIMUserProfile timUserProfile) {
                    }

                });

                // True only for a group message whose peer differs from a non-null currentGroupId.
                // For example, with currentGroupId g1 a message in group g2 sets it. A private
                // message does not, and neither does any message while currentGroupId is null.
                boolean otherGroup = msg.getConversation() != null && msg.getConversation().getPeer() != null
                        && TIMConversationType.Group == msg.getConversation().getType()
                        && currentGroupId != null && !currentGroupId.equals(msg.getConversation().getPeer());

                /**
                 * 解析自定义消息，获取自定义消息中的内容
                 */
                if (elemType == TIMElemType.Custom && !otherGroup) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    byte[] data = customElem.getData();

                    // A missing or empty payload skips to the next element.
                    if(data==null||data.length==0){
                        LogUtil.debug("PK LM error");
                        continue;
                    }
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String content = new String(data);
                    try {
                        LogUtil.debug("Im消息：" + content);
                        Gson gson = new Gson();
                        // Expected shape, for example
                        // {"a":"pk","b":{"a":"request","b":"start",...}}: a picks the handler and
                        // b is parsed as a generic object.
                        MessageWrapper<Object> wrapper = gson.fromJson(content, new TypeToken<MessageWrapper<Object>>() {
                        }.getType());
                        String messageType = wrapper.a; // 获取消息类型
                        // Only a non-null type is dispatched; types other than pk and linkmic, in
                        // any letter case, are dropped.
                        if(wrapper.a!=null){
                            if (messageType.equalsIgnoreCase("pk")) {
                                // b is turned back into JSON so the handler can parse it into its
                                // own request or response class; the example above yields
                                // {"a":"request","b":"start",...}.
                                String payload=new Gson().toJson(wrapper.b);
                                handlePkMessage(payload);
                                // 处理PKRequest
                            } else if (messageType.equalsIgnoreCase("linkmic")) {
                                String payload=new Gson().toJson(wrapper.b);
                                // 处理LinkMicRequest
                                handleLinkMicMessage(payload);
                            }
                        }

                    } catch (Exception e) {
                        // Malformed JSON only prints a stack trace, and the loop goes on to the
                        // checks below for this element.
                        e.printStackTrace();
                    }

                }

                // Deletion notices are handled before the group filter below, so they reach the
                // listener even for a group other than currentGroupId.
                if (elemType == TIMElemType.GroupSystem) {
                    if (TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == ((TIMGroupSystemElem) elem).getSubtype()) {
                        if (groupListener != null) {
                            groupListener.onGroupDelete(((TIMGroupSystemElem) elem).getGroupId());
                        }
                    }
                }
                // Same test as otherGroup; continue skips the text dispatch for messages from
                // other groups.
                if(msg.getConversation() != null && msg.getConversation().getPeer() != null) {
                    if (TIMConversationType.Group == msg.getConversation().getType() &&
                            currentGroupId != null && !currentGroupId.equals(msg.getConversation().getPeer())) continue;
                }

                if (elemType == TIMElemType.Text) {
                    dispatchText(elem);
                }
            }
        }
    }

    /**
     * Parses the payload first as a request; when a is not request, it parses the same JSON again
     * as a response. A missing a, or a request with no b, throws, and the catch only logs it.
     */
    public final void handlePkMessage(String message) {
        LogUtil.debug("message  == " + message);

        try {
            PkRequest request = new Gson().fromJson(message, PkRequest.class);
            if (request != null &&
                request.a.equalsIgnoreCase("request")){
                if ( request.b.equalsIgnoreCase("start")) {
                    if (pkListener != null) {
                        pkListener.onStart(request.c,request.d,request.e,request.f);
                    }
                } else if ( request.b.equalsIgnoreCase("stop")) {
                    if (pkListener != null) {
                        pkListener.onStop();
                    }
                }
                // Returns after any request, including one whose b is neither start nor stop.
                return;

            }
            PkResponse response = new Gson().fromJson(message, PkResponse.class);
            if (response != null &&
                response.a.equalsIgnoreCase("response")) {
                // A response without b is ignored; a b other than accept or reject goes to
                // onResponseOther.
                if (response.b != null) {
                    if (response.b.equalsIgnoreCase("accept")) {
                        if (pkListener != null) {
                        pkListener.onAccept(response.d);
                        }
                    } else if (response.b.equalsIgnoreCase("reject")) {
                        if (pkListener != null) {
                            pkListener.onReject(response.c);
                        }
                    } else {
                        if (pkListener != null) {
                        pkListener.onResponseOther();
                        }
                    }
                }
            }

        }catch (Exception e) {
            LogUtil.debug(Log.getStackTraceString(e));

        }
    }



    // 泛型类，用于包装不同类型的消息
    public static class MessageWrapper<T> {
        public String a; // 消息类型
        public T b; // 实际的消息内容
    }



    /**
     * Same two-step parse as handlePkMessage. A request with b apply, stop or haveStart is
     * dispatched. Otherwise a response with b start calls onStartAccepted, reject calls onRejected
     * and any other value calls onResponseOther.
     */
    public final void handleLinkMicMessage(String message) {
        LogUtil.debug("message  == " + message);

        try {
           LinkMicRequest request = new Gson().fromJson(message, LinkMicRequest.class);
            if (request != null &&
                request.a.equalsIgnoreCase("request")){
                if ( request.b.equalsIgnoreCase("apply")){
                    if (linkMicListener != null) {
                        linkMicListener.onApply(request.c,request.d,request.e,request.f,request.g);
                    }
                }else if(request.b.equalsIgnoreCase("stop")) {
                    if (linkMicListener != null) {
                    linkMicListener.onStop();
                }
                }else if (request.b.equalsIgnoreCase("haveStart")){
                    if (linkMicListener != null) {
                        linkMicListener.onHaveStart(request.c,request.d,request.e,request.f,request.g);
                    }
                }
                // Returns after any request, even one with an unrecognized b.
                return;

            }
            LinkMicResponse response = new Gson().fromJson(message, LinkMicResponse.class);
            if (response != null &&
                response.a.equalsIgnoreCase("response")) {
                if (response.b != null) {
                    if (response.b.equalsIgnoreCase("start")) {
                        if (linkMicListener != null) {
                        linkMicListener.onStartAccepted();

                        }
                    } else if (response.b.equalsIgnoreCase("reject")) {
                        if (linkMicListener != null) {
                            linkMicListener.onRejected(response.c);
                        }
                    } else {
                        if (linkMicListener != null) {
                        linkMicListener.onResponseOther();
                        }
                    }
                }
            }

        }catch (Exception e) {
            LogUtil.debug(Log.getStackTraceString(e));

        }
    }

    /**
     * Parsed from the pk payload; c, d, e and f are passed to onStart in that order.
     */
    public static class PkRequest {
        public String a;//request或者response
        public String b;//start或者stop
        public String c;//消息发起者
        public String d;//消息接收者
        public String e;//消息发起者的名字
        public String f;
    }

    /**
     * Parsed from the linkmic payload; c through g are passed to onApply or onHaveStart in that
     * order.
     */
    public static class LinkMicRequest {
        public String a;//request或者response
        public String b;//apply、stop或者haveStart
        public String c;//消息发起者sender
        public String d;//消息接收者receiver
        public String e;//消息发起者的名字senderName
        public String f;//消息接收者的名字receiverName
        public String g;//用户ID
    }

    /**
     * Parsed only when the payload is not a request; c goes to onReject and d to onAccept.
     */
    public static class PkResponse {
        public String a;//response
        public String b;//accept、reject或者其他
        public String c;//失败的原因,或者说相应的昵称
        public String d;

    }

    /**
     * c is the value onRejected receives.
     */
    public static class LinkMicResponse {
        public String a;//response
        public String b;//start、reject或者其他
        public String c;//失败的原因,或者说相应的昵称

    }




    /**
     * Ignores elements that are not text; the sender argument is always passed as 0.
     */
    public final void dispatchText(TIMElem elem) {


        if (elem.getType() != TIMElemType.Text) return;


        String text = ((TIMTextElem) elem).getText();

        if (groupListener != null)
            groupListener.onReceiveMsg(0,text);
    }

    public GroupEventListener getGroupListener() {
        return groupListener;
    }

    /**
     * Only the join success path sets the conversation, and release clears it.
     */
    private void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Called only from handlePkMessage: request start calls onStart, request stop calls onStop,
     * and response accept calls onAccept. Response reject calls onReject, and any other response b
     * calls onResponseOther.
     */
    public interface PkListener {
        void onStart(String sendId, String receiverId,String senderName,String receiverName);

        void onAccept(String userId);

        void onReject(String message);

        void onStop();

        void onResponseOther();
    }

    /**
     * Called only from handleLinkMicMessage; onApply and onHaveStart receive the same five request
     * fields.
     */
    public interface LinkMicListener {

        void onApply(String sendId, String receiverId,String senderName,String receiverName,String userId);

        void onStartAccepted();

        void onRejected(String message);

        void onStop();

        void onResponseOther();

        void onHaveStart(String sendId, String receiverId,String senderName,String receiverName,String userId);

    }

    /**
     * Entry point for SDK message batches once this manager has been added as a listener.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        handleMessages(msgs);
        return false;
    }




}
