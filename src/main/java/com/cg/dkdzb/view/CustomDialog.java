/*
 * Builds a modal agreement dialog from one of six constructors, which set the title, the button
 * texts and the button listeners. The agreement line gets two tappable ranges, each opening
 * WebActivity with a URL from WifiContext. Constructors only store values: onCreate inflates the
 * layout, and initView then copies the stored fields into the views. The back key is swallowed and
 * outside touches do not cancel, so closing is left to the button listeners or to code calling
 * dismiss.
 */
package com.cg.dkdzb.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cg.dkdzb.R;
import com.cg.dkdzb.WifiContext;
import com.cg.dkdzb.act.WebActivity;

/**
 * 浮层样式 Dialog (隐私政策弹窗)
 */
public class CustomDialog extends Dialog {
    /**
     * The context passed to the constructor; used for resource lookups and for starting
     * WebActivity from the link spans.
     */
    private Context context;

    private String title;
    private String content;

    private String buttonConfirm;
    private String buttonCancel;

    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    private static final int SHOW_ONE = 1;
    /**
     * Defaults to 2, which keeps both buttons; only equality with SHOW_ONE is tested, and it hides
     * the cancel button in initView.
     */
    private int show = 2;
    /**
     * When true, the confirm button gets rippleViewClickListener in place of confirmClickListener;
     * only the last constructor sets it.
     */
    private boolean isRippleView;
    private View.OnClickListener rippleViewClickListener;


    /**
     * Two-button variant; a null or empty button text keeps the text from the layout.
     */
    public CustomDialog(Context context, String title, String content, View.OnClickListener confirmClickListener,
                        View.OnClickListener cancelClickListener, String buttonConfirm, String buttonCancel) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel = buttonCancel;
        this.confirmClickListener = confirmClickListener;
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Two buttons, but no cancel listener is stored, so the cancel button is given a null
     * listener.
     */
    public CustomDialog(Context context, String title, String content, View.OnClickListener confirmClickListener, String buttonConfirm, String buttonCancel) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel = buttonCancel;
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * Single-button variant: btn_cancel is hidden.
     */
    public CustomDialog(Context context, String title, String content, String buttonConfirm, View.OnClickListener confirmClickListener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.confirmClickListener = confirmClickListener;
        this.show = SHOW_ONE;

    }

    /**
     * Takes a cancel listener, yet show becomes SHOW_ONE, so that listener is attached to a button
     * that is hidden.
     */
    public CustomDialog(Context context, String title, String content, String buttonConfirm,
                        View.OnClickListener confirmClickListener, View.OnClickListener cancelClickListener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.confirmClickListener = confirmClickListener;
        this.cancelClickListener = cancelClickListener;
        this.show = SHOW_ONE;
    }
    /**
     * Two buttons with a cancel text but no cancel listener.
     */
    public CustomDialog(Context context, String title, String content, String buttonConfirm,
                        View.OnClickListener confirmClickListener, String buttonCancel) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel = buttonCancel;
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * Single-button variant in which the confirm button runs rippleViewClickListener;
     * confirmClickListener stays null.
     */
    public CustomDialog(Context context, String title, String content, String buttonConfirm, View.OnClickListener rippleViewClickListener, boolean isRippleView) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.rippleViewClickListener = rippleViewClickListener;
        this.show = SHOW_ONE;
        this.isRippleView = isRippleView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_protocol_tips2);
        // Must follow setContentView, because initView looks its views up with findViewById and
        // needs the inflated layout.
        initView();
        setOnKeyListener();

        setCanceledOnTouchOutside(false);
    }

    /**
     * Process-wide cache of the app label, shared by every instance; empty means it is not loaded
     * yet.
     */
    private static String appName = "";

    public static String getAppName(Context context) {
        // Only a non-empty label is reused; after a failed lookup or an empty label the next call
        // asks PackageManager again.
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }
        return appName;
    }

    private void initView() {
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_agree);
        // Attached unconditionally, so constructors that take no cancel listener leave the button
        // with a null listener.
        btnCancel.setOnClickListener(cancelClickListener);
        btnConfirm.setOnClickListener(isRippleView ? rippleViewClickListener : confirmClickListener);
        if (show == SHOW_ONE) {
            btnCancel.setVisibility(View.GONE);
        }
        // Given button texts replace the layout's; an empty title keeps the welcome heading.
        if (!TextUtils.isEmpty(buttonConfirm)) {
            btnConfirm.setText(buttonConfirm);
        }
        if (!TextUtils.isEmpty(buttonCancel)) {
            btnCancel.setText(buttonCancel);
        }

        TextView titleView = findViewById(R.id.protocol_title);
        TextView agreementView = findViewById(R.id.txt_xy);
        // As a plain String, so any styling in the layout text is dropped.
        String agreementText = agreementView.getText().toString();
        // The label comes from the static cache; if the lookup failed, the heading is the welcome
        // prefix alone.
        titleView.setText(TextUtils.isEmpty(title) ? "欢迎使用" + getAppName(getContext()) : title);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementText);
        // Fixed ranges of the layout text, end exclusive: characters 4 to 9 link the user
        // agreement and 11 to 16 the privacy policy. Editing the string resource means moving
        // these offsets, and text shorter than 17 characters makes setSpan throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(new UserAgreementClick(), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicyClick(), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // hides the background a pressed span would show.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setHighlightColor(context.getResources().getColor(R.color.transparent));
        agreementView.setText(spannableString);
    }

    private void setOnKeyListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes both the down and the up back-key events, so back never cancels the
                // dialog; other keys return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Link span drawn in color_6AA6DF with no underline; a tap opens WebActivity with the privacy
     * URL, read from WifiContext when tapped.
     */
    private class PrivacyPolicyClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.color_6AA6DF));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

            context.startActivity(new Intent(context, WebActivity.class)
                    .putExtra("title", "隐私协议")
                    .putExtra("url", WifiContext.getInstance().getPrivacyHtmlUrl()));
        }
    }

    /**
     * Styled the same as PrivacyPolicyClick; a tap opens WebActivity with the service agreement
     * URL from WifiContext.
     */
    private class UserAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.color_6AA6DF));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            context.startActivity(new Intent(context, WebActivity.class)
                    .putExtra("title", "用户协议")
                    .putExtra("url", WifiContext.getInstance().getServiceAgreeHtmlUrl()));
        }
    }
}
