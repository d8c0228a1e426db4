/*
 * Lets the user change their nickname in two server steps. Tapping save rejects empty or blank
 * input, then verifyNick asks the server whether the change may go ahead. A zero code submits at
 * once; any other code shows the server's message, where the user can either restore the original
 * name or submit anyway. saveNick sends the trimmed name and, on success, updates the cached user,
 * posts a "RENT_NICK" RequestResult on EventBus and closes. A code of 4 instead offers a jump to
 * recharge. The RequestCallback methods close the screen in the same way when the presenter
 * reports a result.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.CommResponModel;
import com.hn.library.http.NetObserver;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.HnEditText;

import app.rent.presenter.RentPresenter;
import app.rent.repository.RentRepository;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class HnRentEditNickActivity extends BaseActivity implements RequestCallback {
    public HnEditText etNick;


    /**
     * The nickname passed in through the "nickName" extra; it may be null. fillNick restores it,
     * both on start and when the user backs out of the verify dialog.
     */
    public String originalNick;

    /**
     * Built with this activity as its callback, so any presenter request reports through
     * requesting, requestSuccess and requestFail below.
     */
    public RentPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_edit_nick;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
    }

    @Override
    public void getInitData() {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.edit_user_nick, true);
        tvImmersionRight.setText(R.string.save);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etNick.getText().toString())) {
                    ToastUtil.showBottomToast("请填写昵称");
                    return;
                }
                // Catches whitespace-only input: for example, "   " passes the check above but is
                // empty once trimmed.
                if (TextUtils.isEmpty(etNick.getText().toString().trim())) {
                    ToastUtil.showBottomToast("请填写昵称");
                    return;
                }
                verifyNick();
            }
        });
        presenter = new RentPresenter(this);
        presenter.setView(this);
        originalNick = getIntent().getStringExtra("nickName");
        fillNick();
    }

    public final void verifyNick() {
        // A response whose D payload is null returns without any dialog or toast, so the tap
        // appears to do nothing.
        RentRepository.checkEditNick().compose(this.bindUntilEvent()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onSuccess(CommResponModel commResponModel) {
                super.onSuccess(commResponModel);
                if (commResponModel.getD() == null) {
                    return;
                }
                if (commResponModel.getD().getCode() == 0) {
                    //可以更改
                    submitNick();
                } else {
                    // A non-zero code is a warning the user can override. The left button puts the
                    // original name back into the field, and the right button saves the typed name
                    // anyway.
                    new CommonDialog.Builder(mActivity)
                            .setClickListen(new CommonDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {
                                    fillNick();
                                }

                                @Override
                                public void rightClick() {
                                    submitNick();
                                }
                            })
                            .setTitle(ScreenUtil.getString(R.string.edit_user_nick))
                            .setContent(commResponModel.getD().getMsg())
                            .build().show();
                }

            }
        });
    }

    public final void fillNick() {
        // A null or empty original clears the field. Otherwise the cursor goes to the end, for
        // example at index 3 for "Amy".
        if (!TextUtils.isEmpty(originalNick)) {
            etNick.setText(originalNick);
            etNick.setSelection(originalNick.length());
        } else {
            etNick.setText("");
        }
    }

    public final void submitNick() {
        // The typed text is trimmed, so " Amy " is saved as "Amy". The save-button check has
        // already made sure this is not empty.
        saveNick(etNick.getText().toString().trim());
    }

    /**
     * The extra key must match the one read in getInitData, or originalNick will be null.
     */
    public static void start(Activity mActivity, String nickname) {
        Intent intent = new Intent(mActivity, HnRentEditNickActivity.class);
        intent.putExtra("nickName", nickname);
        mActivity.startActivity(intent);
    }

    public final void saveNick(final String nick) {
        RentRepository.editNick(nick).compose(this.bindUntilEvent()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onSuccess(CommResponModel response) {
                super.onSuccess(response);
                if (response.getD() == null)
                    return;
                if (response.getD().getCode() == 0) {
                    // The cached user is updated before the finishing check, so the local nickname
                    // changes even if the screen is already closing.
                    UserManager.getInstance().getUser().setUser_nickname(nick);
                    if (isFinishing()) {
                        return;
                    }
                    done();
                    // The event carries the nickname that was actually sent, and it is posted
                    // before finish so listeners get it while this screen is still open.
                    EventBus.getDefault().post(new RequestResult(0, "RENT_NICK", nick));
                    finish();
                } else if (response.getD().getCode() == 4) {
                    new CommonDialog.Builder(mActivity)
                            .setClickListen(new CommonDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    openActivity(HnMyRechargeActivity.class);
                                }
                            })
                            .setTitle("提示")
                            .setContent("余额不足支付失败，请充值")
                            .setRightText("去充值")
                            .build().show();
                } else {
                    // For any other code, the server's own message is shown and the screen stays
                    // open for another try.
                    ToastUtil.showBottomToast(response.getD().getMsg());
                }
            }
        });
    }


    @Override
    public void requestSuccess(String type, String msg, Object data) {
        if (isFinishing()) {
            return;
        }
        done();
        EventBus.getDefault().post(new RequestResult(0, "RENT_NICK", data));
        finish();
    }

    @Override
    public void requesting() {
        // This progress display is dismissed by the done() call in requestSuccess or requestFail.
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestFail(String type, int failType, String msg) {
        if (isFinishing()) {
            return;
        }
        done();
        ToastUtil.showBottomToast(msg);
    }
}
