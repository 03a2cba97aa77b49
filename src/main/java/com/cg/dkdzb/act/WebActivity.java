/*
 * Web page screen: the title and URL come from the starting intent, views are bound after the
 * layout is inflated, and the back and close buttons share one handler that either steps back in
 * the page history or ends the screen. The binding is released in onDestroy.
 */
package com.cg.dkdzb.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.lay_back)
    RelativeLayout layBack;
    @BindView(R.id.wv_news)
    WebView wvNews;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private Unbinder bind;

    @Override
    public void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        setContentView(R.layout.activity_web);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        bind = ButterKnife.bind(this);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Links open inside this page rather than in a browser.
        wvNews.setWebViewClient(new WebViewClient());
        wvNews.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.img_back, R.id.img_close})
    public void onClick(View view) {
        // Back steps back through the pages first; close leaves at once.
        if (view.getId() == R.id.img_back && wvNews.canGoBack()) {
            wvNews.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset below keep a second onDestroy call from unbinding twice,
        // which would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
