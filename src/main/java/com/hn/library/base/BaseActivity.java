package com.hn.library.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hn.library.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnLoadingDialog;

import app.activity.ActivityStack;
import app.permission.AppInstallUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's screens. It puts a title bar (back, title, a right-hand text) above the
 * layout of getContentViewId(), binds the subclass's views with ButterKnife, keeps the screen on
 * the ActivityStack, then calls onCreateNew and getInitData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public BaseActivity mActivity;

    public View rlImmersionTitle;
    public ImageView ivImmersionBack;
    public TextView tvImmersionTitle;
    public TextView tvImmersionRight;
    /**
     * The right-hand text of the title bar (the same view as tvImmersionRight).
     */
    public TextView mSubtitle;

    public HnLoadingDialog mLoadingDialog;
    public Unbinder unbinder;
    public final PublishSubject<Boolean> destroySubject = PublishSubject.create();

    public abstract int getContentViewId();

    public abstract void onCreateNew(Bundle savedInstanceState);

    public abstract void getInitData();

    /**
     * Runs before the layout is inflated, e.g. to set the screen's theme.
     */
    public void beforeSetContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityStack.getInstance().push(this);
        beforeSetContent();
        setContentView(R.layout.layout_base_activity);
        rlImmersionTitle = findViewById(R.id.rlImmersionTitle);
        ivImmersionBack = findViewById(R.id.ivImmersionBack);
        tvImmersionTitle = findViewById(R.id.tvImmersionTitle);
        tvImmersionRight = findViewById(R.id.tvImmersionRight);
        mSubtitle = tvImmersionRight;
        ivImmersionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getContentViewId() != 0) {
            FrameLayout content = findViewById(R.id.flBaseContent);
            LayoutInflater.from(this).inflate(getContentViewId(), content, true);
        }
        unbinder = ButterKnife.bind(this);
        onCreateNew(savedInstanceState);
        getInitData();
    }

    @Override
    protected void onDestroy() {
        done();
        destroySubject.onNext(true);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    public void setShowTitleBar(boolean show) {
        rlImmersionTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowBack(boolean show) {
        ivImmersionBack.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setImmersionTitle(String title, boolean showBack) {
        setShowTitleBar(true);
        setTitle(title);
        setShowBack(showBack);
    }

    public void setImmersionTitle(int titleRes, boolean showBack) {
        setImmersionTitle(getString(titleRes), showBack);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (tvImmersionTitle != null) {
            tvImmersionTitle.setText(title);
        }
    }

    public void setShowSubTitle(boolean show) {
        mSubtitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the right-hand text of the title bar and makes it clickable.
     */
    public void setRightListener(String text, View.OnClickListener listener) {
        tvImmersionRight.setText(text);
        tvImmersionRight.setVisibility(View.VISIBLE);
        tvImmersionRight.setOnClickListener(listener);
    }

    /**
     * Shows the loading dialog with the message until done() is called.
     */
    public void showDoing(String message, DialogInterface.OnCancelListener cancelListener) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = AppInstallUtil.createLoadingDialog(this, message, null);
        } else {
            mLoadingDialog.setMessage(message);
        }
        mLoadingDialog.setCancelable(cancelListener != null);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setOnCancelListener(cancelListener);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void done() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void setLoadViewState(int status, HnLoadingLayout loadingLayout) {
        if (loadingLayout != null) {
            loadingLayout.setStatus(status);
        }
    }

    public void closeRefresh(PtrFrameLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Ends the stream when this screen is destroyed, so no result reaches a dead screen.
     */
    public <T> ObservableTransformer<T, T> bindUntilEvent() {
        return upstream -> upstream.takeUntil(destroySubject);
    }
}
