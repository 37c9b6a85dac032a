// Stand-in for the TV middleware's parcelable com.telteren.android.tvapi.common.vo.DbSetting
// (a database setting passed through ITvCommon); no field of it is read or written in the app.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DbSetting implements Parcelable {
    public static final Creator<DbSetting> CREATOR = new Creator<DbSetting>() {
        @Override
        public DbSetting createFromParcel(Parcel in) {
            return new DbSetting();
        }

        @Override
        public DbSetting[] newArray(int size) {
            return new DbSetting[size];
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
