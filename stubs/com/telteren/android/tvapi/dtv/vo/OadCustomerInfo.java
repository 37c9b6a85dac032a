// Stand-in for the TV middleware's parcelable com.telteren.android.tvapi.dtv.vo.OadCustomerInfo
// (the OAD customer info returned by ITvOad); no field of it is read or written in the app.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class OadCustomerInfo implements Parcelable {
    public static final Creator<OadCustomerInfo> CREATOR = new Creator<OadCustomerInfo>() {
        @Override
        public OadCustomerInfo createFromParcel(Parcel in) {
            return new OadCustomerInfo();
        }

        @Override
        public OadCustomerInfo[] newArray(int size) {
            return new OadCustomerInfo[size];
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
