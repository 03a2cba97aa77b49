/*
 * Flashes the whole screen red and blue, like a police light, until the screen is closed. initData
 * queues the red frame at once, the blue frame 200 ms later and, at 400 ms, a call back to itself,
 * so the cycle repeats every 400 ms on the handler. Each queued step first checks
 * Utils.isActivityClose and does nothing once that check reports the activity closed.
 */
package com.cg.dkdzb.act;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.Utils;

public class AlarmLampActivity extends BaseActivity {
    @BindView(R.id.alarm_lamp_close)
    LinearLayout alarmLampClose;
    @BindView(R.id.alarm_lamp_img)
    ImageView alarmLampImg;
    @BindView(R.id.alarm_lamp_layout)
    ConstraintLayout alarmLampLayout;
    private Unbinder bind;
    /**
     * The handler is created while the activity is being built, normally on the main thread, so
     * the posted steps may touch views.
     */
    private Handler handler = new Handler();

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_lamp);
        bind = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Traced timing: red at 0 ms, blue at 200 ms, restart at 400 ms, which gives red again at
        // 400 ms, blue at 600 ms, and so on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityClose(AlarmLampActivity.this)) {
                    int color = getResources().getColor(R.color.color_ff0000);
                    alarmLampLayout.setBackgroundColor(color);
                    alarmLampImg.setImageResource(R.drawable.img_multifunction_police_lights_red);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityClose(AlarmLampActivity.this)) {
                    int color = getResources().getColor(R.color.color_0000ff);
                    alarmLampLayout.setBackgroundColor(color);
                    alarmLampImg.setImageResource(R.drawable.img_multifunction_police_lights_blue);
                }
            }
        }, 200);
        // The loop stops only through this check. Once the activity counts as closed, the restart
        // is skipped and no further steps are queued.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityClose(AlarmLampActivity.this)) {
                    initData();
                }
            }
        }, 400);
    }


    @OnClick(R.id.alarm_lamp_close)
    public void onClick() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound once; the guard and the reset prevent a second unbind.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
