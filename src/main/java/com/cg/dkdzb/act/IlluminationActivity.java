/*
 * Turns the screen into a light panel: it starts with a white background at brightness 1.0f and
 * lets the user pick one of seven colour swatches. onClick maps each swatch id to a background
 * colour and then calls setImageBg. setImageBg resets every swatch to the black oval and gives the
 * tapped one the white oval, so only the last tapped swatch looks selected. The close row only
 * finishes the activity.
 */
package com.cg.dkdzb.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.BrightUtils;

public class IlluminationActivity extends BaseActivity {
    @BindView(R.id.illumination_close)
    LinearLayout illuminationClose;
    @BindView(R.id.illumination_layout)
    ConstraintLayout illuminationLayout;
    @BindView(R.id.type_red)
    ImageView typeRed;
    @BindView(R.id.type_yellow)
    ImageView typeYellow;
    @BindView(R.id.type_cyan)
    ImageView typeCyan;
    @BindView(R.id.type_purple)
    ImageView typePurple;
    @BindView(R.id.type_blue)
    ImageView typeBlue;
    @BindView(R.id.type_orange)
    ImageView typeOrange;
    @BindView(R.id.type_green)
    ImageView typeGreen;
    private Unbinder bind;
    private boolean isOpen;
    private Handler handler = new Handler();

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_illumination);
        bind = ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // White is only the starting colour. None of the seven swatches is white, so no swatch
        // matches this state.
        illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_white));

        // Asks BrightUtils for a brightness of 1.0f alongside the white starting colour.
        BrightUtils.setBright(this,1.0f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * The id list must match the cases below. An id missing here is never delivered, and an id
     * missing from the switch is silently ignored.
     */
    @OnClick({R.id.illumination_close, R.id.type_red, R.id.type_yellow, R.id.type_blue, R.id.type_orange, R.id.type_purple, R.id.type_green, R.id.type_cyan})
    public void onClick(View view) {
        // Every colour case does the same two steps: set the colour, then mark the swatch. Adding
        // a colour needs a new id in the OnClick list, a case here, a bound field, and a reset
        // line in setImageBg.
        switch (view.getId()) {
            case R.id.illumination_close:
                finish();
                break;
            // For example, tapping the red swatch paints the layout with color_ff0000 and leaves
            // typeRed as the only swatch with the white oval.
            case R.id.type_red:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
                setImageBg(view);
                break;
            case R.id.type_yellow:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_ffff00));
                setImageBg(view);
                break;
            case R.id.type_cyan:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_00ffff));
                setImageBg(view);
                break;
            case R.id.type_purple:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_8b00ff));
                setImageBg(view);
                break;
            case R.id.type_blue:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_0000ff));
                setImageBg(view);
                break;
            case R.id.type_orange:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_ff7f00));
                setImageBg(view);
                break;
            case R.id.type_green:
                illuminationLayout.setBackgroundColor(getResources().getColor(R.color.color_00ff00));
                setImageBg(view);
                break;
        }
    }

    /**
     * Clears all seven swatches before highlighting the tapped one, so the previous selection
     * never stays highlighted. A swatch left out of this reset would keep its white oval after
     * another swatch is chosen.
     */
    private void setImageBg(View view) {
        typeRed.setBackgroundResource(R.drawable.bg_oval_black);
        typeYellow.setBackgroundResource(R.drawable.bg_oval_black);
        typeCyan.setBackgroundResource(R.drawable.bg_oval_black);
        typePurple.setBackgroundResource(R.drawable.bg_oval_black);
        typeBlue.setBackgroundResource(R.drawable.bg_oval_black);
        typeOrange.setBackgroundResource(R.drawable.bg_oval_black);
        typeGreen.setBackgroundResource(R.drawable.bg_oval_black);
        // Only an ImageView gets the white oval. All seven swatches are ImageViews, and the close
        // row, a LinearLayout, returns before this method is reached.
        if (view instanceof ImageView){
            view.setBackgroundResource(R.drawable.bg_oval_white);
        }
    }
}
