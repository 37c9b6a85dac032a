/*
 * Holds one digital program preset, including tuning, stream-identifier, table-version and
 * satellite settings, as public fields and moves it across processes with Parcelable.
 * writeToParcel writes forty-five fields, forty-three ints and two strings. CREATOR rebuilds an
 * object through the private constructor, which must read them in exactly the same order because a
 * parcel carries no field names.
 */
package com.telteren.android.tvapi.factory.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvPresetProgram implements Parcelable {

    public int mRfCh = 0;
    public int mAudPid = 0;
    public int mAudType = 0;
    public int mVideoPid = 0;
    public int mVideoType = 0;
    public int mFrequency = 0;
    public int mLcn = 0;
    public int mNid = 0;
    public int mNitVer = 0;
    public int mOnId = 0;
    public int mPatVer = 0;
    public int mPcrPid = 0;
    public int mPmtPid = 0;
    public int mPmtVer = 0;
    public int mCount = 0;
    public String mName = "";
    public int mNumber = 0;
    public int mServiceType = 0;
    public int mQam = 0;
    public int mSdtVer = 0;
    public int mServiceId = 0;
    public int mSymbolRate = 0;
    public int mTsId = 0;
    public int mBandwidth = 0;
    /**
     * Unlike the other ints, this one starts at -1, so a default-constructed preset parcels -1
     * here rather than 0.
     */
    public int mPlpID = -1;
    public int mLPCoding = 0;
    public int mPolarity = 0;
    public int mSatID = 0;
    public int mSatTableID = 0;
    public String mSatName = "";
    public int mLoLOF = 0;
    public int mHiLOF = 0;
    public int mLNBType = 0;
    public int mLNBTypeReal = 0;
    public int mDiseqcLevel = 0;
    public int mToneburstType = 0;
    public int mSwt10Port = 0;
    public int mSwt11Port = 0;
    public int m22KOnOff = 0;
    public int mLNBPwrOnOff = 0;
    public int m0V12VOnOff = 0;
    public int mPosition = 0;
    public int mAngle = 0;
    public int mNumberOfTP = 0;
    public int mBeginTransponder = 0;

    public static final Creator<DtvPresetProgram> CREATOR = new Creator<DtvPresetProgram>() {
        @Override
        public DtvPresetProgram createFromParcel(Parcel in) {
            return new DtvPresetProgram(in);
        }

        @Override
        public DtvPresetProgram[] newArray(int size) {
            return new DtvPresetProgram[size];
        }
    };

    /**
     * The read order follows writeToParcel, not the declaration order: mName is declared between
     * mCount and mNumber but is read after mLPCoding, so reordering either method alone would
     * shift every later value into the wrong field.
     */
    private DtvPresetProgram(Parcel in) {
        mRfCh = in.readInt();
        mAudPid = in.readInt();
        mAudType = in.readInt();
        mVideoPid = in.readInt();
        mVideoType = in.readInt();
        mFrequency = in.readInt();
        mLcn = in.readInt();
        mNid = in.readInt();
        mNitVer = in.readInt();
        mOnId = in.readInt();
        mPatVer = in.readInt();
        mPcrPid = in.readInt();
        mPmtPid = in.readInt();
        mPmtVer = in.readInt();
        mCount = in.readInt();
        mNumber = in.readInt();
        mServiceType = in.readInt();
        mQam = in.readInt();
        mSdtVer = in.readInt();
        mServiceId = in.readInt();
        mSymbolRate = in.readInt();
        mTsId = in.readInt();
        mBandwidth = in.readInt();
        mPlpID = in.readInt();
        mLPCoding = in.readInt();
        // Reads the program name stored by writeString; a null name written on the other side
        // comes back as null, not as the empty default.
        mName = in.readString();

        // The satellite group follows the name; its one string, mSatName, sits fourth in this
        // group in both methods.
        mPolarity = in.readInt();
        mSatID = in.readInt();
        mSatTableID = in.readInt();
        mSatName = in.readString();
        mLoLOF = in.readInt();
        mHiLOF = in.readInt();
        mLNBType = in.readInt();
        mLNBTypeReal = in.readInt();
        mDiseqcLevel = in.readInt();
        mToneburstType = in.readInt();
        mSwt10Port = in.readInt();
        mSwt11Port = in.readInt();
        m22KOnOff = in.readInt();
        mLNBPwrOnOff = in.readInt();
        m0V12VOnOff = in.readInt();
        mPosition = in.readInt();
        mAngle = in.readInt();
        mNumberOfTP = in.readInt();
        mBeginTransponder = in.readInt();
    }

    public DtvPresetProgram() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors for the parcel to mark.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the same position in the private constructor,
        // and since the parcel holds no layout marker, both ends of an exchange need the same
        // field order.
        dest.writeInt(mRfCh);
        dest.writeInt(mAudPid);
        dest.writeInt(mAudType);
        dest.writeInt(mVideoPid);
        dest.writeInt(mVideoType);
        dest.writeInt(mFrequency);
        dest.writeInt(mLcn);
        dest.writeInt(mNid);
        dest.writeInt(mNitVer);
        dest.writeInt(mOnId);
        dest.writeInt(mPatVer);
        dest.writeInt(mPcrPid);
        dest.writeInt(mPmtPid);
        dest.writeInt(mPmtVer);
        dest.writeInt(mCount);
        dest.writeInt(mNumber);
        dest.writeInt(mServiceType);
        dest.writeInt(mQam);
        dest.writeInt(mSdtVer);
        dest.writeInt(mServiceId);
        dest.writeInt(mSymbolRate);
        dest.writeInt(mTsId);
        dest.writeInt(mBandwidth);
        dest.writeInt(mPlpID);
        dest.writeInt(mLPCoding);
        dest.writeString(mName);

        dest.writeInt(mPolarity);
        dest.writeInt(mSatID);
        dest.writeInt(mSatTableID);
        dest.writeString(mSatName);
        dest.writeInt(mLoLOF);
        dest.writeInt(mHiLOF);
        dest.writeInt(mLNBType);
        dest.writeInt(mLNBTypeReal);
        dest.writeInt(mDiseqcLevel);
        dest.writeInt(mToneburstType);
        dest.writeInt(mSwt10Port);
        dest.writeInt(mSwt11Port);
        dest.writeInt(m22KOnOff);
        dest.writeInt(mLNBPwrOnOff);
        dest.writeInt(m0V12VOnOff);
        dest.writeInt(mPosition);
        dest.writeInt(mAngle);
        dest.writeInt(mNumberOfTP);
        // Last field written; the constructor reads it last too, so a new field appended after it
        // keeps the earlier positions intact.
        dest.writeInt(mBeginTransponder);
    }
}
