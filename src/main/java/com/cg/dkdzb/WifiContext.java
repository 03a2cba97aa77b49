package com.cg.dkdzb;

/**
 * Where the user agreement and privacy pages live: they ship in the app's assets.
 */
public class WifiContext {
    private static final WifiContext INSTANCE = new WifiContext();

    public static WifiContext getInstance() {
        return INSTANCE;
    }

    public String getServiceAgreeHtmlUrl() {
        return "file:///android_asset/user_agreement.html";
    }

    public String getPrivacyHtmlUrl() {
        return "file:///android_asset/privacy_policy.html";
    }
}
