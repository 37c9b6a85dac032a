package com.telteren.android.tvapi.dtv.dvb.isdb.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JP ISDB Emergency warning broadcasting
 *
 */
public class EwbsInfo implements Parcelable {
    // section data byte number
    public int dataLen = 0;
    public int codeList[] = new int[100];
    // request area code.
    public int reqAreaCode = 0;
    public int returnCode = 0;
    // title string type
    public int titleType = 0;

    /**
     * Default Constructor.
     */
    public EwbsInfo() {
        dataLen = 0;
        for (int i = 0; i < this.codeList.length; i++) {
            this.codeList[i] = 0;
        }
    }

    /**
     * Constructor Parcel.
     *
     * @param dest Parcel to read the fields from
     */
    public EwbsInfo(Parcel dest) {
        // Read order must mirror writeToParcel exactly: reqAreaCode, returnCode, titleType,
        // dataLen, then codeList. This differs from the field declaration order, so reordering
        // only one side shifts every later value.
        reqAreaCode = dest.readInt();
        returnCode = dest.readInt();
        titleType = dest.readInt();
        dataLen = dest.readInt();

        // Always reads codeList.length (100) ints whatever dataLen says, so one record spans 4 +
        // 100 = 104 ints.
        for (int i = 0; i < this.codeList.length; i++) {
            this.codeList[i] = dest.readInt();
        }
    }

    /**
     * Writes this EwbsInfo to a Parcel.
     *
     * @param dest Parcelable of an indication(Parcel) as destination
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reqAreaCode);
        dest.writeInt(returnCode);
        dest.writeInt(titleType);
        dest.writeInt(dataLen);
        // All 100 slots are written even when dataLen is smaller, which keeps the record length
        // fixed for the reader.
        for (int i = 0; i < this.codeList.length; i++) {
            dest.writeInt(this.codeList[i]);
        }
    }

    /**
     * Creator of EwbsInfo.
     */
    public static final Parcelable.Creator<EwbsInfo> CREATOR = new Parcelable.Creator<EwbsInfo>() {
        /**
         * Constructor of EwbsInfo.
         *
         * @param dest Parcelable of an indication(Parcel) as destination
         * @return the EwbsInfo
         */
        public EwbsInfo createFromParcel(Parcel dest) {
            return new EwbsInfo(dest);
        }

        public EwbsInfo[] newArray(int size) {
            return new EwbsInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
