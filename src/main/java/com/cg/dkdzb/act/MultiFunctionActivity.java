/*
 * Hosts a grid of lamp tools: five tiles open their own screens, while the SOS tile runs a
 * repeating torch pattern in place. A click on SOS flips isSOS, redraws the tile through setSOS
 * and, when starting, queues timed steps on the Handler through setSOSHandler. Each queued step
 * turns the torch off, then calls TorchUtils.sos only while isSOS is still true, so stopping
 * mid-cycle cannot relight it. TorchUtils.init runs before any of these torch calls.
 */
package com.cg.dkdzb.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.BKFacade;
import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.TorchUtils;
import com.cg.dkdzb.util.Utils;

/**
 * 多功能
 */
@BKFacade.PageType(typeValue = 103)
public class MultiFunctionActivity extends BaseActivity {
    private static final String TAG = "MLFA";
    @BindView(R.id.multi_func_back)
    LinearLayout multiFuncBack;
    @BindView(R.id.sos_layout)
    LinearLayout sosLayout;
    @BindView(R.id.flash_lamp_layout)
    LinearLayout flashLampLayout;
    @BindView(R.id.alarm_lamp_layout)
    LinearLayout alarmLampLayout;
    @BindView(R.id.screen_lamp_layout)
    LinearLayout screenLampLayout;
    @BindView(R.id.illumination_layout)
    LinearLayout illuminationLayout;
    @BindView(R.id.caution_lamp_layout)
    LinearLayout cautionLampLayout;

    @BindView(R.id.multi_func_title)
    FrameLayout multiFuncTitle;
    @BindView(R.id.sos_img)
    ImageView sosImg;
    @BindView(R.id.sos_tv)
    TextView sosTv;
    /**
     * isSOS drives both the SOS tile's look and whether queued flash steps still fire. Stopping SOS
     * clears it and drops the pending steps, the 7.2 s restart among them.
     */
    private boolean isFLASH_LAMP, isSOS;
    private Unbinder bind;

    /**
     * Created while the activity is built on the main thread, so every SOS step runs on the UI
     * thread and reads isSOS without locking.
     */
    private Handler handler = new Handler();

    @Override
    public void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        // The layout must be inflated before ButterKnife.bind, because the generated binding looks
        // up each required view by id in it.
        setContentView(R.layout.activity_multi_function);
        // Kept so onDestroy can release the bound views and click listeners.
        bind = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        TorchUtils.init(this);
    }

    @OnClick({R.id.sos_layout, R.id.flash_lamp_layout, R.id.alarm_lamp_layout, R.id.screen_lamp_layout, R.id.illumination_layout, R.id.caution_lamp_layout, R.id.multi_func_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.multi_func_back:
                // Turns the torch off only when it reports open, then closes the screen; queued
                // SOS steps end themselves through their Utils.isActivityClose check.
                if (TorchUtils.isOpen()) {
                    TorchUtils.offSos();
                }
                finish();
                break;
            case R.id.flash_lamp_layout:
                // These tiles only start another activity; nothing here touches isSOS or the
                // handler.
                startActivity(new Intent(this, FlashLampActivity.class));
                break;
            case R.id.alarm_lamp_layout:
                startActivity(new Intent(this, AlarmLampActivity.class));
                break;
            case R.id.screen_lamp_layout:
                startActivity(new Intent(this, ScreenLampActivity.class));
                break;
            case R.id.illumination_layout:
                startActivity(new Intent(this, IlluminationActivity.class));
                break;
            case R.id.caution_lamp_layout:
                startActivity(new Intent(this, CautionLightActivity.class));
                break;
            case R.id.sos_layout:
                // To stop, the flag is cleared first so setSOS shows the off state. Steps still
                // queued are dropped, so a new start runs one cycle only.
                if (isSOS) {
                    isSOS = false;
                    setSOS();
                    handler.removeCallbacksAndMessages(null);
                    if (TorchUtils.isOpen()) {
                        TorchUtils.offSos();
                    }
                } else {
                    // The flag must be set before setSOSHandler, which queues steps only when
                    // isSOS is true.
                    isSOS = true;
                    setSOS();
                    setSOSHandler();
                }
                break;
        }
    }

    /**
     * Redraws the SOS tile from isSOS alone: dark background, on icon and white text when running,
     * light background, default icon and dark text otherwise. Callers set isSOS first.
     */
    private void setSOS() {
        if (isSOS) {
            sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
            sosImg.setImageResource(R.drawable.ic_multifunction_sos_on);
            int color = getResources().getColor(R.color.white);
            sosTv.setTextColor(color);
        } else {
            sosLayout.setBackgroundResource(R.drawable.bg_white_10dp);
            sosImg.setImageResource(R.drawable.ic_multifunction_sos_default);
            int color = getResources().getColor(R.color.color_333333);
            sosTv.setTextColor(color);
        }

    }

    // Schedules one SOS flash cycle (at 0, 3 s and 4.2 s) and restarts it after 7.2 s while SOS is on.
    private void setSOSHandler() {
        Log.i(TAG, "isSOS=" + isSOS);
        if (isSOS) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Once the activity is closed, a step only switches the torch off and returns,
                    // so no later step relights it.
                    if (Utils.isActivityClose(MultiFunctionActivity.this)) {
                        if (TorchUtils.isOpen()) {
                            TorchUtils.offSos();
                        }
                        return;
                    }

                    // offSos runs before the isSOS check, so a step firing after a stop still
                    // leaves the torch off.
                    TorchUtils.offSos();
                    if (isSOS)
                        TorchUtils.sos(3);
                }
            });
            // Second step, 3000 ms after the first, passes 5 instead of 3; the third, at 4200 ms,
            // passes 3 again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isActivityClose(MultiFunctionActivity.this)) {
                        if (TorchUtils.isOpen()) {
                            TorchUtils.offSos();
                        }
                        return;
                    }

                    TorchUtils.offSos();
                    if (isSOS)
                        TorchUtils.sos(5);
                }
            }, 3000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isActivityClose(MultiFunctionActivity.this)) {
                        if (TorchUtils.isOpen()) {
                            TorchUtils.offSos();
                        }
                        return;
                    }

                    TorchUtils.offSos();
                    if (isSOS)
                        TorchUtils.sos(3);
                }

            }, 4200);

            // Worked through: a start at 0 ms runs steps at 0, 3000 and 4200, re-enters here at
            // 7200, and the next cycle lands at 7200, 10200 and 11400 with its restart at 14400.
            // Nothing is rescheduled once isSOS is false or the activity is closed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isActivityClose(MultiFunctionActivity.this)) {
                        if (TorchUtils.isOpen()) {
                            TorchUtils.offSos();
                        }
                        return;
                    }
                    if (isSOS) {
                        setSOSHandler();
                    }
                }
            }, 7200);
        } else {
            handler.removeCallbacks(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isActivityClose(MultiFunctionActivity.this)) {
                        return;
                    }
                    TorchUtils.offSos();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is nulled after unbinding so a second pass skips unbind, which throws if repeated.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        if (TorchUtils.isOpen()) {
            TorchUtils.offSos();
        }
    }
}
