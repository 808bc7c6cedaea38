/*
 * Shows, in a WebView with JavaScript enabled, the page whose address another screen stores in the
 * static webUrl before starting this activity. A back button closes it, and a share action sends
 * that address as plain text. initView wires the buttons, then initData loads the page.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeDetailsBinding;

import free.bfq.shengl.R;

import stark.common.basic.event.EventStatProxy;

public class HomeDetailsActivity extends BaseAc<ActivityHomeDetailsBinding> {

    /**
     * Static so a caller can set it just before startActivity; it keeps the last value set, so
     * each opening shows whatever address was stored most recently.
     */
    public static String webUrl = "";

    private void loadUrl() {
        // With an empty or null address the WebView stays blank and the custom client is never
        // installed.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // The client decides for every link tapped inside the page, so navigation never leaves
        // this screen for http or https links.
        mDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in the WebView, other schemes are handed to the system
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    try {
                        // Clearing the component and selector below makes the system pick the
                        // target only from action, category and data.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in both branches tells the WebView the link was handled here, so
                // it never navigates by itself.
                return true;
            }
        });
        WebSettings webSettings = mDataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mDataBinding.webView.loadUrl(webUrl);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadUrl();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHomeDetailsShare:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Only the address is shared, not the page content.
                intent.putExtra(Intent.EXTRA_TEXT, webUrl);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Share"));
                break;
        }
    }
}
