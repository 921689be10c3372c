/*
 * Shows a web page inside the app. The title and address come from the launching Intent's
 * "intent_title" and "intent_url" extras. The embedded WebView's back history, pause, resume and
 * destruction follow the activity's own lifecycle callbacks.
 */
package com.telnevio.aihome.ui.common;

import android.view.LayoutInflater;

import com.telnevio.aihome.databinding.ActivityBrowserBinding;
import com.telnevio.aihome.ui.base.BaseTopActivity;

/**
 * 内置浏览器Activity
 */
public final class BrowserActivity extends BaseTopActivity<ActivityBrowserBinding> {

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        ActivityBrowserBinding contentBinding = getContentBinding();
    }

    @Override
    public void initListeners() {
        getBinding().topbar.tvTitle.setText(getIntent().getStringExtra("intent_title"));
        String url = getIntent().getStringExtra("intent_url");
        // A missing url extra leaves the WebView empty instead of loading anything.
        if(url != null) {
            getContentBinding().webView.loadUrl(url);
        }

    }

    @Override
    public ActivityBrowserBinding createContentBinding(LayoutInflater layoutInflater) {
        ActivityBrowserBinding binding = ActivityBrowserBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first, and closes the activity only when there is
        // no earlier page.
        if(getContentBinding().webView.canGoBack()) {
            getContentBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentBinding().webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getContentBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getContentBinding().webView.onResume();
    }
}
