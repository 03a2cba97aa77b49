/*
 * Turns the screen into a light source: tapping the lamp icon switches between a white
 * full-brightness screen and a black half-brightness one, tracked by isOpen. While lit, the icon
 * and close button are hidden, and a tap on the background shows or hides them, which is how the
 * icon becomes reachable again to switch off.
 */
package com.cg.dkdzb.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.BrightUtils;

/**
 * 屏幕灯
 */
public class ScreenLampActivity extends BaseActivity {
    @BindView(R.id.screen_lamp_close)
    LinearLayout screenLampClose;
    @BindView(R.id.screen_lamp_tv)
    TextView screenLampTv;
    @BindView(R.id.screen_lamp_img)
    ImageView screenLampImg;
    @BindView(R.id.screen_lamp_layout)
    ConstraintLayout screenLampLayout;

    private Unbinder bind;
    /**
     * False until the first icon tap; flipped after each tap so it names the state just applied.
     */
    private boolean isOpen;

    private Handler handler=new Handler();
    @Override
    public void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        setContentView(R.layout.activity_screen_lamp);
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @OnClick({R.id.screen_lamp_close, R.id.screen_lamp_img, R.id.screen_lamp_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_lamp_close:
                finish();
                break;
            case R.id.screen_lamp_img:
                // Switching off leaves the icon and close button visible, as they had to be shown
                // to be tapped; only the label is hidden.
                if (isOpen) {
                    BrightUtils.setBright(this,0.5f);
                    screenLampTv.setVisibility(View.GONE);
                    int color = getResources().getColor(R.color.color_000000);
                    screenLampLayout.setBackgroundColor(color);
                } else {
                    BrightUtils.setBright(this,1f);
                    screenLampTv.setVisibility(View.VISIBLE);
                    int color = getResources().getColor(R.color.white);
                    screenLampLayout.setBackgroundColor(color);
                    screenLampImg.setVisibility(View.GONE);
                    screenLampClose.setVisibility(View.GONE);
                }
                // Example: tap icon (brightness 1, white, controls hidden, isOpen true), tap
                // background (controls shown), tap icon (brightness 0.5, black, isOpen false).
                isOpen = !isOpen;
                break;
            case R.id.screen_lamp_layout:
                // Background taps do nothing while off.
                if(isOpen){
                    if(screenLampImg.getVisibility()== View.VISIBLE){
                        screenLampImg.setVisibility(View.GONE);
                        screenLampClose.setVisibility(View.GONE);
                    }else{
                        screenLampImg.setVisibility(View.VISIBLE);
                        screenLampClose.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }
}
