/*
 * Shows a web page inside a fragment, loading the address passed to newInstance with the current
 * user's access token appended. onCreateView inflates the layout into rootView and then calls
 * initView. initView finds the WebView and runs initWebSettings before loading, so the settings
 * and clients are in place for the first request. onDestroyView detaches the WebView, clears it
 * and destroys it.
 */
package com.lanlalor.xiubo.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.luyu168.lskk.R;
import com.hn.library.user.UserManager;

import app.permission.LogUtil;

/**
 * H5内容显示
 */
public class HnWebFragment extends Fragment {


    public WebView webView;
    public View rootView;


    /**
     * Stores the address under the "url" key, which initView reads back through getArguments().
     */
    public static Fragment newInstance(String url) {
        Fragment fragment = new HnWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Must run after rootView is inflated, which is why onCreateView assigns rootView before
     * calling it; getArguments() is non-null only when the fragment was created through
     * newInstance.
     */
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) rootView.findViewById(R.id.mWebView);
        initWebSettings();

        LogUtil.debug(getArguments().getString("url"));
        // The token is joined with "?", or with "&" when the url already has a query: for url
        // "/page" and token "t", the loaded address is "/page?access_token=t".
        String url = getArguments().getString("url");
        webView.loadUrl(url + (url != null && url.contains("?") ? "&" : "?") + "access_token=" + UserManager.getInstance().getUser().getAccess_token());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout's own layout parameters are not applied
        // until the fragment attaches it.
        rootView = View.inflate(getActivity(), R.layout.frag_web, null);
        initView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // webView is assigned only in initView, so it is null if the view was never built. It is
        // removed from its parent before being stopped, cleared and destroyed.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }


    //初始化设置
    public final void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and the default cache mode are turned on for the H5 page; a wide
        // viewport with overview mode scales the page to fit the screen width.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);  //支持js

        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load rather than continuing, so such pages
                // stay blank.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded into this same WebView and true marks it
                // handled; from O on, returning false lets the WebView load it itself. In both
                // cases navigation stays inside this view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);

                    return true;
                } else {
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //得到网页加载的进度
            }
        });
    }

}
