package com.hn.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's fragments: inflates getContentViewId() into mRootView, binds the subclass's
 * views with ButterKnife and calls initView, then initEvent and initData once the view exists.
 * mActivity is the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public final String TAG = getClass().getSimpleName();
    public BaseActivity mActivity;
    public View mRootView;
    public Unbinder unbinder;
    public final PublishSubject<Boolean> destroySubject = PublishSubject.create();

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    public void initEvent() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
        initData();
    }

    @Override
    public void onDestroyView() {
        destroySubject.onNext(true);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        destroySubject.onNext(true);
        super.onDestroy();
    }

    /**
     * Ends the stream when this fragment's view or this fragment is destroyed, so no result reaches a dead page.
     */
    public <T> ObservableTransformer<T, T> bindUntilEvent() {
        return upstream -> upstream.takeUntil(destroySubject);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
