package com.company.yijiayi.ui.collect.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;

/**
 * Shows the web page at the "URL" extra below a header titled with the "Title" extra.
 */
public class H5Activity extends BaseMvpActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, tapped links load in this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        String title = getIntent().getStringExtra("Title");
        setTitle(title == null ? "" : title);
    }
}
