package com.android.appvalue.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Launch description for an activity. It travels between screens as intent extras (see get and
 * StartActivityTask) or as a Parcelable.
 */
public class Navigation implements Parcelable {
    public static final String ACTIVITY_NAVIGATION = "navigation_activity";
    static final String extra_activityClassName = "navigation_activityClassName";
    static final String extra_isOut = "navigation_isOut";
    static final String extra_styleName = "navigation_styleName";
    static final String extra_navigationActivityImplClass = "navigation_navigationActivityImplClass";
    static final String extra_title = "navigation_title";
    static final String extra_mode = "navigation_mode";
    static final String extra_excludeFromRecent = "navigation_excludeFromRecent";

    public static int MODE_SINGLE_INSTANCE = 100;
    public static int MODE_STD = 101;
    /**
     * Sentinel that get returns when no usable class name is found. isEmpty tests identity with
     * it, so a copy with the same fields does not count as empty.
     */
    public static final Navigation EMPTY = new Navigation(Navigation.class);

    public static final Parcelable.Creator<Navigation> CREATOR = new NavigationCreator();
    
    String activityClassName;
    boolean isOut = false;
    String styleName = "AppTheme";
    Class navigationActivityImplClass;
    String title;
    int mode = MODE_STD;
    boolean excludeFromRecent = false;
    
    public Navigation(Class cls) {
        this.activityClassName = cls.getName();
    }

    /**
     * Rebuilds a Navigation from the extras written by StartActivityTask. Returns EMPTY when the
     * class-name extra is null or empty, or when that class cannot be loaded. Missing extras fall
     * back to the defaults given here, so styleName and title may become null.
     */
    public static Navigation get(Intent data) {

        String activityClassName = data.getStringExtra(extra_activityClassName);

        if (!TextUtils.isEmpty(activityClassName)) {
            try {
                Navigation navigation = new Navigation( Class.forName(activityClassName) );
                navigation.setMode(data.getIntExtra(extra_mode, MODE_STD));
                navigation.setStyleName(data.getStringExtra(extra_styleName));
                navigation.setOut(data.getBooleanExtra(extra_isOut, false));
                navigation.setExcludeFromRecent(data.getBooleanExtra(extra_excludeFromRecent, false));
                navigation.setTitle(data.getStringExtra(extra_title));
                navigation.setNativeActivityImplClassName(data.getStringExtra(extra_navigationActivityImplClass));

                return navigation;

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return EMPTY;
    }

    /**
     * Bound to the main looper, so launches run on the UI thread whichever thread calls
     * startActivity.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 设置NativeActivity的Activity类
     */
    public Navigation setNativeActivityImplClass(Class navigationActivityImplClass) {
        this.navigationActivityImplClass = navigationActivityImplClass;
        return this;
    }

    /**
     * If the class cannot be loaded, the stack trace is printed and the previous impl class is
     * kept.
     */
    public Navigation setNativeActivityImplClassName(String className) {
        try {
            this.navigationActivityImplClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Navigation setExcludeFromRecent(boolean excludeFromRecent) {
        this.excludeFromRecent = excludeFromRecent;
        return this;
    }
    
    public Navigation setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public Navigation setStyleName(String styleName) {
        this.styleName = styleName;
        return this;
    }

    public Navigation setOut(boolean isOut) {
        this.isOut = isOut;
        return this;
    }

    public Navigation setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public Navigation setSingleInstanceMode() {
        return this.setMode(MODE_SINGLE_INSTANCE);
    }

    /**
     * Starts the intent through IActivityRunnable.DEFAULT.
     */
    public boolean startActivity(Context ctx) {
        return startActivity(ctx, IActivityRunnable.DEFAULT);
    }

    private boolean isClearTask = true;
    /**
     * Always returns true, because the launch is only posted here, not done. The task reads this
     * object's fields when it runs, so setters called right after this still take effect.
     */
    public boolean startActivity(Context ctx, IActivityRunnable afterRunnable) {
        mainHandler.post(new StartActivityTask(this, this, ctx, afterRunnable));
        return true;
    }

    /**
     * 自动放在Intent中启动
     */
    public interface IActivityRunnable {
        public static final IActivityRunnable DEFAULT = new DefaultActivityRunnable();
        /**
         * Receives the fully built intent and decides how it is started.
         */
        public void startActivity(Context ctx, Intent intent);
    }

    public boolean isClearTask() {
        return isClearTask;
    }

    public Navigation setClearTask(boolean clearTask) {
        isClearTask = clearTask;
        return this;
    }

    public boolean isOut() {
        return isOut;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }

    public boolean isSingleInstanceMode() {
        return mode == MODE_SINGLE_INSTANCE;
    }

    public boolean isStdMode() {
        return mode == MODE_STD;
    }

    public boolean isExcludeFromRecent() {
        return excludeFromRecent;
    }

    public String getStyleName() {
        return styleName;
    }

    /**
     * Identity check against EMPTY only.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }
    
    public String getActivityClassName() {
        return activityClassName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order. readFromParcel and the Parcel constructor must read
     * them back in exactly the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityClassName);
        dest.writeByte(this.isOut ? (byte) 1 : (byte) 0);
        dest.writeString(this.styleName);
        dest.writeSerializable(this.navigationActivityImplClass);
        dest.writeString(this.title);
        dest.writeInt(this.mode);
        dest.writeByte(excludeFromRecent ? (byte) 1 : (byte) 0);
    }
    
    /**
     * Overwrites this object's fields in place. The read order must match writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.activityClassName = in.readString();
        this.isOut = in.readByte() != 0;
        this.styleName = in.readString();
        this.navigationActivityImplClass = (Class) in.readSerializable();
        this.title = in.readString();
        this.mode = in.readInt();
        this.excludeFromRecent = in.readByte() != 0;
    }

    /**
     * Used by CREATOR. The read order must match writeToParcel.
     */
    protected Navigation(Parcel in) {
        this.activityClassName = in.readString();
        this.isOut = in.readByte() != 0;
        this.styleName = in.readString();
        this.navigationActivityImplClass = (Class) in.readSerializable();
        this.title = in.readString();
        this.mode = in.readInt();
        this.excludeFromRecent = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "Navigation{" +
                "activityClassName='" + activityClassName + '\'' +
                ", isOut=" + isOut +
                ", styleName='" + styleName + '\'' +
                ", navigationActivityImplClass=" + navigationActivityImplClass +
                ", title='" + title + '\'' +
                ", mode=" + mode +
                ", excludeFromRecent=" + excludeFromRecent +
                ", mainHandler=" + mainHandler +
                ", isClearTask=" + isClearTask +
                '}';
    }
}
