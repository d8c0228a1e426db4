/*
 * Edits the user's intro text, capped at maxLength characters, and shows a live count in tvLimit.
 * Save sends the untrimmed text through the presenter. On success it writes the new intro into the
 * cached SFInfo stored as JSON under "FINISH_FRIEND_INFO", then posts a FriendFinishEvent and a
 * "RENT_INTRO" RequestResult before closing. Failures show the message and keep the screen open.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.FriendFinishEvent;
import com.lanlalor.xiubo.model.bean.SFInfo;
import com.google.gson.Gson;
import com.hn.library.base.BaseActivity;

import app.rent.presenter.RentPresenter;
import app.rent.repository.RentRepository;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.PrefUtil;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class HnRentIntroActivity extends BaseActivity implements RequestCallback {
    public EditText etIntro;
    public TextView tvLimit;

    /**
     * The cap used both for the counter text and for trimming extra input in afterTextChanged.
     */
    public int maxLength = 200;

    public RentPresenter presenter;


    @Override
    public int getContentViewId() {
        return R.layout.act_rent_edit_intro;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
    }

    @Override
    public void getInitData() {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.edit_intro, true);
        tvImmersionRight.setText(R.string.save);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed here, so a whitespace-only intro passes and is saved as
                // is.
                if (TextUtils.isEmpty(etIntro.getText().toString())) {
                    ToastUtil.showBottomToast("请填写内容");
                } else {
                    presenter.saveIntro(etIntro.getText().toString());
                }
            }
        });
        presenter = new RentPresenter(this);
        presenter.setView(this);

        String intro = getIntent().getStringExtra("intro");
        if (!TextUtils.isEmpty(intro)) {
            etIntro.setText(intro);
            // The watcher is attached only after this prefill, so setting the text here does not
            // run it, and tvLimit keeps its layout text until the first edit.
            etIntro.setSelection(intro.length());
        }

        etIntro.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Holds the full text after each change, and afterTextChanged measures this value.
            lastText = s;
        }

        public CharSequence lastText;
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = etIntro.getSelectionStart();
            selectionEnd = etIntro.getSelectionEnd();

            // For example, at exactly 200 characters the counter reads "200/200".
            if (lastText.length() <= maxLength) {
                tvLimit.setText(lastText.length() + "/" + maxLength);
            }
            // Over the limit: drop the last typed character and restore the cursor
            if (lastText.length() > maxLength) {
                // For example, with 200 characters and the cursor at 50, typing one character
                // gives 201 and selectionStart 51. delete(50, 51) removes that character and the
                // cursor is put back at 50.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart - 1;
                etIntro.setText(s);
                etIntro.setSelection(tempSelection);
            }
        }
    };


    /**
     * The "intro" extra prefills the editor; a null or empty value leaves it blank.
     */
    public static void launch(Activity mActivity, String intro) {
        Intent intent = new Intent(mActivity, HnRentIntroActivity.class);
        intent.putExtra("intro", intro);
        mActivity.startActivity(intent);
    }

    @Override
    public void requestSuccess(String type, String msg, Object data) {

        if (isFinishing()) {
            return;
        }
        // The cached intro is updated from the field as it is now, which is the text that was just
        // saved, and stored back under the same key.
        RentRepository userInfoFactory = new RentRepository(this);
        SFInfo info = userInfoFactory.getSfInfo();
        info.setIntro(etIntro.getText().toString());
        PrefUtil.putString2("FINISH_FRIEND_INFO", new Gson().toJson(info));
        // Posted before done() and finish, so listeners reload the updated cached info while this
        // screen is still open.
        EventBus.getDefault().post(new FriendFinishEvent());
        done();
        EventBus.getDefault().post(new RequestResult(0, "RENT_INTRO", data));
        finish();

    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestFail(String type, int failType, String msg) {
        // The text stays in place, so the user can retry after the message is shown.
        if (isFinishing()) {
            return;
        }
        done();
        ToastUtil.showBottomToast(msg);
    }
}
