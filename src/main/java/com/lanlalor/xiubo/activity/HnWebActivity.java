/*
 * Shows a web page in an in-app WebView. launch packs title, url and type into the Intent,
 * onCreateNew reads them and sets up the WebView, and getInitData then loads the url. Before
 * loading, a url that starts with ApiBase.baseUrl gets the logged-in user's token appended as
 * access_token. Back moves through the page history first, and onDestroy stops and destroys the
 * WebView.
 */
package com.lanlalor.xiubo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;

import app.constants.ApiBase;

/**
 * In-app H5 page: the extras "title", "url" and "type" (what opened it: h5, help, sign, share,
 * banner, minilive). Pages of the app's own server get the user's access_token, as HnWebFragment
 * does.
 */
@Route(path = "/app/HnWebActivity")
public class HnWebActivity extends BaseActivity {

    public WebView mWebView;
    public String url;
    public String type;

    public static void launch(Context context, String title, String url, String type) {
        Intent intent = new Intent(context, HnWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getIntent().getStringExtra("title"), true);
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        mWebView = findViewById(R.id.mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps links opening inside this WebView rather than handing them
        // to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void getInitData() {
        // With no url, nothing is loaded and the page stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token) && url.startsWith(ApiBase.baseUrl)) {
            // The separator depends on whether a query is already present: "…/page" becomes
            // "…/page?access_token=T", while "…/page?a=1" becomes "…/page?a=1&access_token=T".
            url = url + (url.contains("?") ? "&" : "?") + "access_token=" + token;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only at the first page does it close the
        // activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
