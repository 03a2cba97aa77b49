/*
 * Alternates two mask views, top then bottom, to blink a warning light until the screen is closed.
 * initData shows the top mask and hides the bottom one at once, swaps them at 200 ms and calls
 * itself again at 400 ms on the handler. Each mask is therefore visible for half of every 400 ms
 * cycle. Every step checks Utils.isActivityClose first, and that check is what ends the loop.
 */
package com.cg.dkdzb.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.Utils;

public class CautionLightActivity extends BaseActivity {
    @BindView(R.id.caution_close)
    LinearLayout cautionClose;
    @BindView(R.id.caution_top_mask)
    View cautionTopMask;
    @BindView(R.id.caution_bottom_mask)
    View cautionBottomMask;
    private Unbinder bind;
    private Handler handler = new Handler();


    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_caution_light);
        bind = ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Each step sets both masks, so after any step exactly one mask is VISIBLE and the other
        // is GONE.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityClose(CautionLightActivity.this)) {
                    cautionTopMask.setVisibility(View.VISIBLE);
                    cautionBottomMask.setVisibility(View.GONE);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityClose(CautionLightActivity.this)) {
                    cautionTopMask.setVisibility(View.GONE);
                    cautionBottomMask.setVisibility(View.VISIBLE);
                }
            }
        }, 200);
        // Restarting only from here keeps a single chain of steps alive; a second call to initData
        // from elsewhere would start a second, overlapping chain.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityClose(CautionLightActivity.this)) {
                    initData();
                }
            }
        }, 400);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @OnClick(R.id.caution_close)
    public void onClick() {
        finish();
    }
}
