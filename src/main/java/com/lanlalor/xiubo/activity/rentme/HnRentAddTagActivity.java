/*
 * Lets the user type one custom tag and returns it to the screen that opened it. start opens the
 * screen for a result. The right title-bar button either warns about empty input, or returns the
 * text in the "tag" extra with RESULT_OK and finishes.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.HnEditText;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;

public class HnRentAddTagActivity extends BaseActivity {
    public HnEditText etTag;

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_add_tag;
    }

    /**
     * The caller's onActivityResult receives this requestCode together with the result.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, HnRentAddTagActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
    }

    @Override
    public void getInitData() {
        // The title bar is set up here and not in onCreateNew, so tvImmersionRight is configured
        // in getInitData.
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.custom_tag_title, true);
        tvImmersionRight.setText(R.string.save);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is refused; text made only of spaces is accepted.
                if (TextUtils.isEmpty(etTag.getText().toString())) {
                    ToastUtil.showBottomToast("请填写标签");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("tag", etTag.getText().toString());
                    // Leaving the screen without saving leaves the default result,
                    // RESULT_CANCELED, with no tag.
                    setResult(Activity.RESULT_OK, intent);
                    HnRentAddTagActivity.this.finish();
                }
            }
        });
    }
}
