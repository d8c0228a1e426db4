package com.hn.library.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hn.library.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnLoadingDialog;

import app.activity.ActivityStack;
import app.permission.AppInstallUtil;
import app.permission.DisplayUtils;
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

    /**
     * The loading dialog of showDoing; null until it is first shown.
     */
    public HnLoadingDialog loading;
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
        tvImmersionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTittle();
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

    /**
     * A tap on the title bar's title; screens that react to it override this.
     */
    public void clickTittle() {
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

    /**
     * Shows the title bar with the title. When the screen draws under the status bar
     * (ScreenUtil.setTransparentStatusBar), the bar reaches up under it too.
     */
    public void setImmersionTitle(String title, boolean showBack) {
        setShowTitleBar(true);
        setTitle(title);
        setShowBack(showBack);
        boolean underStatusBar = (getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        int statusBar = underStatusBar ? DisplayUtils.getStatusBarHeight() : 0;
        if (rlImmersionTitle.getPaddingTop() != statusBar) {
            ViewGroup.LayoutParams lp = rlImmersionTitle.getLayoutParams();
            lp.height += statusBar - rlImmersionTitle.getPaddingTop();
            rlImmersionTitle.setLayoutParams(lp);
            rlImmersionTitle.setPadding(0, statusBar, 0, 0);
        }
    }

    /**
     * The same on a title bar of the given colour.
     */
    public void setImmersionTitle(String title, int barColor, boolean showBack) {
        setImmersionTitle(title, showBack);
        rlImmersionTitle.setBackgroundColor(barColor);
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

    public void setTittleBg(Drawable background) {
        rlImmersionTitle.setBackground(background);
    }

    /**
     * Colours the status bar of the activity with the colour resource.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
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
        if (loading == null) {
            loading = AppInstallUtil.createLoadingDialog(this, message, null);
        } else {
            loading.setMessage(message);
        }
        loading.setCancelable(cancelListener != null);
        loading.setCanceledOnTouchOutside(false);
        loading.setOnCancelListener(cancelListener);
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void done() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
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
