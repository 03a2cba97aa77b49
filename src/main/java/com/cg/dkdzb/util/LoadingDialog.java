package com.cg.dkdzb.util;

import android.app.Dialog;
import android.content.Context;

import com.cg.dkdzb.R;

/**
 * The shared "loading" box: getInstance makes it for the first caller's context, setInstance(null)
 * lets the next screen make its own.
 */
public class LoadingDialog extends Dialog {
    /**
     * Static, so it holds the first caller's context until setInstance(null) clears it.
     */
    private static LoadingDialog instance;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_loading);
        // Not cancelable, so the back key cannot close it; only code can.
        setCancelable(false);
    }

    public static LoadingDialog getInstance(Context context) {
        if (instance == null) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    public static void setInstance(LoadingDialog dialog) {
        instance = dialog;
    }

    @Override
    public void hide() {
        // hide dismisses rather than only hiding, so the window is removed, but the cached
        // instance stays until setInstance replaces it.
        dismiss();
    }
}
