package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.p.m.i.q.AdSdk;
import com.p.m.i.q.ads.AdCallback;
import com.p.m.i.q.ads.AdManager;
import com.android.util.h.aip.common.utils.log.Logger;
import com.p.m.i.q.common.task.TaskScheduler;
import com.p.m.i.q.base.helper.ActivityHelper;
import com.p.m.i.q.base.helper.AppInfoHelper;
import com.p.m.i.q.base.helper.DisplayUtils;
import com.p.m.i.q.ui.activity.base.BaseAdActivity;
import com.p.m.i.q.ui.activity.base.JumpResultHandler;
import com.p.m.i.q.ui.widget.NumberProgressBar;
import com.stbk.klblk.R;
import com.wuhenzhizao.titlebar.utils.ScreenUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class SplashActivity extends BaseAdActivity {
    private static final String TAG = "SplashActivity";
    boolean splashDone = false;
    JumpResultHandler resultHandler = JumpResultHandler.DEFAULT;
    String callbackId;
    ViewGroup userContainer;
    FrameLayout anrRootLayout;
    FrameLayout adLayout;
    AdInterface adView;
    AdCallback appAd;
    private boolean showAd = false;
    private boolean firstOpenApp = false;
    boolean adRequesting = false;
    boolean readyToFinish = false;
    Runnable timeoutRunnable = new SplashTimeoutRunnable(this);
    AtomicInteger pendingCount = new AtomicInteger(0);

    void tryFinishSplash() {
        if (readyToFinish) {
            finishSplash();
        } else {
            readyToFinish = true;
        }
    }

    @Override
    protected void onActivityStart() {
        super.onActivityStart();

        if (appAd != null)
            appAd.resume();
    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        readyToFinish = false;
    }

    @Override
    protected void onActivityResume() {
        super.onActivityResume();
        if (readyToFinish) {
            finishSplash();
        }
        readyToFinish = true;
    }

    @Override
    protected boolean hasNoContentView() {
        return false;
    }

    @Override
    protected void setAdContentView() {
        Log.i(TAG, "setAdContentView enter");
        setupViews();
    }

    protected void setupViews() {
        ActivityHelper.init(this);

        setContentView(R.layout.activity_splash);
        userContainer = findViewById(R.id.user);
        adLayout = findViewById(R.id.ad_layout);
        anrRootLayout = findViewById(R.id.anr_root_layout);
        AdSdk.getSplashHandler().show(this, userContainer, adLayout, anrRootLayout);

        Intent intent = getIntent();
        callbackId = intent.getStringExtra("com.p.m.i.q.extra.CALLBACK_ID");
        if (!TextUtils.isEmpty(callbackId)) {
            requestAd(intent, false);
        } else {
            firstOpenApp = AdManager.getInstance().isFirstOpen();
            Log.i(TAG, "handleLogic isFirstOpenApp = " + firstOpenApp);
            if (firstOpenApp) {
                AdSdk.getSplashHandler().showFirstOpen(this);
            } else {
                Log.i("xxxx","gotoMain2");
                gotoMainActivity();
            }
        }
    }

    public boolean requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {

            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1111);

            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gotoMainActivity();
    }

    public void gotoMainActivity() {
        if (!isFinishing() && !isDestroyed()) {
            boolean loadNormalSplash = true;
            appAd = AdManager.getInstance().getAdPool().getAd("", true);
            if (appAd == null) {
                loadNormalSplash = false;
                Logger.log(TAG, "loadNormal SplashappAd == null");
            } else if (appAd.isEmpty()) {
                loadNormalSplash = false;
                Logger.log(TAG, "loadNormalSplash appAd.isEmpty()");
            } else if (adRequesting) {
                loadNormalSplash = false;
                Logger.log(TAG, "loadNormalSplash appAd requesting");
            }

            if (loadNormalSplash) {
                adRequesting = true;
                TaskScheduler.postDelayed(timeoutRunnable, 5000);
                appAd.load(this, new SplashAdListener(this));
            } else
                finishSplash();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newCallbackId = intent.getStringExtra("com.p.m.i.q.extra.CALLBACK_ID");
        boolean isShow = intent.getBooleanExtra("com.p.m.i.q.extra.SHOW", false);

        if (!TextUtils.isEmpty(newCallbackId)) {
            callbackId = newCallbackId;
            showAd = isShow;
            requestAd(intent, true);
        }
    }

    private void requestAd(Intent intent, boolean isNewIntent) {
        Logger.log(TAG, "requestAd isNewIntent = " + isNewIntent);
        userContainer.setVisibility(View.GONE);
        anrRootLayout.setVisibility(View.VISIBLE);

        //设置anr box宽度
        int width = ScreenUtils.getScreenWidth(getApplicationContext()) - DisplayUtils.dp2px(getApplicationContext(), 140);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) anrRootLayout.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        anrRootLayout.setLayoutParams(lp);

        final View close = findViewById(R.id.close);
        final TextView pkgTv = findViewById(R.id.package_action_tip);
        pkgTv.setText(AppInfoHelper.getAppName());
        final TextView packageActionTV2 = findViewById(R.id.package_action_tip2);
        final NumberProgressBar progressBar = findViewById(R.id.clean_progress);
        progressBar.setProgress(10);

        handler.postDelayed(new ProgressRunnable(this, progressBar, close, pkgTv, packageActionTV2), 500);

        showAd = intent.getBooleanExtra("com.p.m.i.q.extra.SHOW", false);

        Log.i(TAG, "requestAd callbackId = " + callbackId + " , isShow = " + showAd + " , isNewIntent = " + isNewIntent);
        resultHandler = JumpResultHandler.handlers.get(callbackId);
        if (resultHandler == null) {
            resultHandler = JumpResultHandler.DEFAULT;
        }

        int[] actionArray = intent.getIntArrayExtra("");
        String[] sceneCodeArray = intent.getStringArrayExtra("com.p.m.i.q.extra.SCENE_CODE_ARRAY");
        int num = intent.getIntExtra("", 0);

        ErrorInfo error = new ErrorInfo(-11, "jump error!");
        if (sceneCodeArray == null || sceneCodeArray.length == 0) {
            Logger.log(TAG, "requestAd sceneCodeArray empty");
            if (resultHandler != null) {
                resultHandler.onError(error);
            }
            finishActivity();
            return;
        }

        if (actionArray == null || actionArray.length == 0) {
            Logger.log(TAG, "requestAd actionArray empty");
            if (resultHandler != null) {
                resultHandler.onError(error);
            }
            finishActivity();
            return;
        }

        if (showAd) {
            if (adView != null) {
                adLayout.setVisibility(View.VISIBLE);
                adView.show(adLayout);
            } else {
                if (resultHandler != null) {
                    resultHandler.onError(error);
                }
            }
        } else {
            AdCallback ad = null;
            for (int i = 0; i < sceneCodeArray.length; i++) {
                String sceneCode = sceneCodeArray[i];
                AdCallback candidate = AdManager.getInstance().getAdPool().getAd(sceneCode);
                if (candidate == null) {
                    Logger.log(TAG, "appAd == null");
                } else if (candidate.isEmpty()) {
                    Logger.log(TAG, "appAd.isEmpty()");
                } else {
                    ad = candidate;
                }
            }
            if (ad == null) {
                if (resultHandler != null) {
                    resultHandler.onError(error);
                }
                finishActivity();
                return;
            }
            ad.load(this, new SceneAdListener(this, sceneCodeArray, actionArray, num));
        }


    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(callbackId)) {
            super.onBackPressed();
        }
    }

    public static void startActivity(Context context, String[] sceneCodeArray, int[] actionArray, int num,
                                     String callbackId, boolean isShow) {
        TaskScheduler.post(new SplashLaunchRunnable(context, actionArray, sceneCodeArray, callbackId, isShow, num));
    }

    public static void startActivity(Context context) {
        Log.i(TAG, "startActivity enter");
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    final void finishActivity() {
        Log.i(TAG, Log.getStackTraceString(new Exception("finishActivity")));
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    final void finishSplash() {
        splashDone = true;
        if (firstOpenApp)
            AdManager.getInstance().getConfig().putBoolean("first", false);
        AdSdk.getSplashHandler().dismiss(this);

        TaskScheduler.cancel(timeoutRunnable);
        finish();
    }
}
