/*
 * Callback that PkAnchorBiz passes to PkLiveController, receiving a time, a type and a PK id.
 */
package app.api;

import app.live.core.biz.base.BaseListener;

public interface PkTimeListener extends BaseListener {

    void showTimeTask(long time, String type, String pk_id);

}
