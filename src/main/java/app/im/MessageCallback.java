/*
 * Abstract base for SDK callbacks that deliver a TIMMessage; it declares no members.
 */
package app.im;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public abstract class MessageCallback implements TIMValueCallBack<TIMMessage> {

}
