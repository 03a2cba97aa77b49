// Stand-in for the Baidu mobads SDK's MobadsPermissionSettings (the SDK is not served here): the
// permissions the app grants the SDK; the stand-in uses none of them.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean granted) {
    }

    public static void setPermissionStorage(boolean granted) {
    }

    public static void setPermissionAppList(boolean granted) {
    }
}
