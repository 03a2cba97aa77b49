package com.android.appvalue.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator. newArray still returns a Navigation[], so typed array casts work.
 */
class NavigationCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new Navigation(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new Navigation[size];
    }
}
