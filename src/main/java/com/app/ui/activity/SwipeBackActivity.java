package com.app.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.p.m.i.q.ui.activity.base.BaseAdActivity;
import com.p.m.i.q.ui.widget.SwipeBackLayout;
import com.stbk.klblk.R;

public abstract class SwipeBackActivity extends BaseAdActivity {

    protected SwipeBackLayout swipeBackLayout;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_swipeback, null);
        swipeBackLayout.attachToActivity(getActivity());
    }

}
