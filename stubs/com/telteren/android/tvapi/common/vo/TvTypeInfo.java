// Stand-in for the TV middleware's parcelable com.telteren.android.tvapi.common.vo.TvTypeInfo
// (the TV type returned by ITvCommon.getTvInfo); no field of it is read or written in the app.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class TvTypeInfo implements Parcelable {
    public static final Creator<TvTypeInfo> CREATOR = new Creator<TvTypeInfo>() {
        @Override
        public TvTypeInfo createFromParcel(Parcel in) {
            return new TvTypeInfo();
        }

        @Override
        public TvTypeInfo[] newArray(int size) {
            return new TvTypeInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
