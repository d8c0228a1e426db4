/*
 * Confirm and cancel handler for a dialog tied to an anchor fragment. The right button goes ahead
 * with PK match confirmation only while the fragment's pkMatchState is 2, and otherwise shows a
 * toast. The left button does nothing.
 */
package app.live.anchor.dialog;

import com.hn.library.view.CommonDialog;
import com.peltabex.livelibrary.ui.anchor.liveroom.ui.fragment.HnAnchorInfoFragment;

import app.permission.ToastUtil;

public class PkMatchConfirmListener implements CommonDialog.TwoSelDialog {

    public final HnAnchorInfoFragment fragment;

    public PkMatchConfirmListener(HnAnchorInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        if (fragment.pkMatchState == 2) {
            fragment.handlePkMatchConfirm();
        } else {
            ToastUtil.showBottomToast("您已不在PK匹配状态");
        }
    }
}
