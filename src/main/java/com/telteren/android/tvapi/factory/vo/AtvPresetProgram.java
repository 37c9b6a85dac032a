/*
 * Holds one analog program preset as public fields and carries it across processes through the
 * Android Parcelable contract: writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an instance by reading them back in that same order.
 */
package com.telteren.android.tvapi.factory.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AtvPresetProgram implements Parcelable {

    public boolean mAfcEnable = false;
    public int mAtfOffset = 0;
    public int mFrequency = 0;
    public int mAudioStd = 0;
    public int mVideoStd = 0;
    public int mProgramNumber = 0;
    public String mProgramName = "";

    /**
     * Used by Parcel to rebuild instances; each call hands the parcel to the private constructor.
     */
    public static final Creator<AtvPresetProgram> CREATOR = new Creator<AtvPresetProgram>() {
        @Override
        public AtvPresetProgram createFromParcel(Parcel in) {
            return new AtvPresetProgram(in);
        }

        @Override
        public AtvPresetProgram[] newArray(int size) {
            return new AtvPresetProgram[size];
        }
    };

    private AtvPresetProgram(Parcel in) {
        // The boolean travels as an int, 1 for true and 0 for false, so any nonzero value reads
        // back as true.
        mAfcEnable = (in.readInt() != 0) ? true : false;
        mAtfOffset = in.readInt();
        mFrequency = in.readInt();
        mAudioStd = in.readInt();
        mVideoStd = in.readInt();
        mProgramNumber = in.readInt();
        mProgramName = in.readString();
    }

    public AtvPresetProgram() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAfcEnable ? 1 : 0);
        dest.writeInt(mAtfOffset);
        dest.writeInt(mFrequency);
        dest.writeInt(mAudioStd);
        dest.writeInt(mVideoStd);
        dest.writeInt(mProgramNumber);
        dest.writeString(mProgramName);
    }
}
