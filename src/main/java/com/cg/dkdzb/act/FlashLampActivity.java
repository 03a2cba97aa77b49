/*
 * Drives the torch in a pattern through TorchUtils. On create it initialises TorchUtils with this
 * activity, calls sos(3), and listens to the FlashProgressView, passing each reported progress
 * value to sos. Both the close button and onDestroy call offSos when TorchUtils reports the torch
 * open.
 */
package com.cg.dkdzb.act;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.TorchUtils;
import com.cg.dkdzb.util.Utils;
import com.cg.dkdzb.view.FlashProgressView;

public class FlashLampActivity extends BaseActivity {
    @BindView(R.id.flash_progress)
    FlashProgressView flashProgress;
    @BindView(R.id.flash_close)
    LinearLayout flashClose;
    private Unbinder bind;

    private Handler handler = new Handler();


    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_lamp);
        bind = ButterKnife.bind(this);
        // TorchUtils is initialised before initData, which calls sos straight away.
        TorchUtils.init(this);
        initData();
    }

    private void initData() {
        TorchUtils.sos(3);
        flashProgress.setOnProgressListener(new FlashProgressView.OnProgressListener() {
            @Override
            public void getValue(final int progress) {
                // The listener moves the work onto the handler and checks again whether the
                // activity is closed before calling sos, so a value reported while closing is
                // ignored.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!Utils.isActivityClose(FlashLampActivity.this)) {
                            TorchUtils.sos(progress);
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Checking isOpen first means offSos is called only when the torch is reported open.
        if (TorchUtils.isOpen()) {
            TorchUtils.offSos();
        }
    }

    @OnClick(R.id.flash_close)
    public void onClick() {
        // Turning the torch off here as well as in onDestroy stops it as soon as the close button
        // is tapped, before the activity is destroyed.
        if (TorchUtils.isOpen()) {
            TorchUtils.offSos();
        }
        finish();
    }
}
