/*
 * Shows the about screen: after inflating the layout and binding its views, it sets the logo to
 * the app icon looked up through MainApplication and fills in the title. A click on the back row
 * closes the screen. Each of the two text links opens WebActivity with a heading and a URL taken
 * from the WifiContext singleton.
 */
package com.cg.dkdzb.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.MainApplication;
import com.cg.dkdzb.R;
import com.cg.dkdzb.WifiContext;
import com.cg.dkdzb.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.logo_about)
    ImageView logoAbout;
    @BindView(R.id.lay_back)
    RelativeLayout layBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. The returned Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);

        int appIconId = MainApplication.getAppIconId(getApplicationContext());
        logoAbout.setImageResource(appIconId);

        initData();
    }

    private void initData() {
        txtTitle.setText("关于我们");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind from running twice, which the binding would reject
        // with IllegalStateException.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @OnClick({R.id.lay_back, R.id.text_user_agreement, R.id.text_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.text_user_agreement:
                // Both links pass the page heading under the "title" key and the address under the
                // "url" key, so the receiving screen reads the same keys for either link.
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "用户协议")
                        .putExtra("url", WifiContext.getInstance().getServiceAgreeHtmlUrl()));
                break;
            case R.id.text_privacy_policy:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "隐私协议")
                        .putExtra("url", WifiContext.getInstance().getPrivacyHtmlUrl()));
                break;
        }
    }
}
