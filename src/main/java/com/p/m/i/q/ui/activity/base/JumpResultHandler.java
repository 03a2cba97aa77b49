package com.p.m.i.q.ui.activity.base;

import com.android.util.h.api.ErrorInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of a scene jump (SplashActivity.startActivity with a callback id). The caller registers
 * its handler in handlers under that id; DEFAULT, which ignores everything, stands in when none is
 * registered.
 */
public class JumpResultHandler {
    public static final JumpResultHandler DEFAULT = new JumpResultHandler();
    public static final Map<String, JumpResultHandler> handlers = new HashMap<>();

    /** The scene ad has loaded; the same call again with isShow shows it. */
    public void onSuccess(String[] sceneCodes, int[] actions, int num) {
    }

    public void onError(ErrorInfo error) {
    }
}
