package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.p.m.i.q.common.task.TaskScheduler;
import com.p.m.i.q.ui.activity.base.BaseAdActivity;
import com.stbk.klblk.R;

public class WidgetActivity extends BaseAdActivity {

    void finishActivity() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    @Override
    protected void onActivityStart() {
        super.onActivityStart();
    }

    @Override
    protected void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    protected void onActivityStop() {
        super.onActivityStop();
    }

    public interface PermissionCallback {

    }


    public static void startActivity(Context context, String permissionName, String title, String desc,
                                     PermissionCallback callback, boolean showAd) {
        TaskScheduler.post(new WidgetLaunchRunnable(context, permissionName, desc, title, showAd));
    }

    @Override
    protected void setAdContentView() {
        setContentView(R.layout.activity_permission_dialog_jump);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {

        super.onActivityCreate(savedInstanceState);
        setFinishOnTouchOutside(false);

        String permissionTitle = getIntent().getStringExtra("permissionTitle");
        String desc = getIntent().getStringExtra("permissionDesc");

        if (TextUtils.isEmpty(permissionTitle) || TextUtils.isEmpty(desc)) {
            if (!isFinishing() && !isDestroyed())
                finish();
            return;
        }
        TextView titleTV = findViewById(R.id.permission_title);
        TextView subTitleTV = findViewById(R.id.permission_desc);
        titleTV.setText(permissionTitle);
        subTitleTV.setText(desc);
        findViewById(R.id.close).setOnClickListener(new PermissionCloseListener(this));
        findViewById(R.id.jump_settings).setOnClickListener(new JumpSettingsListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
