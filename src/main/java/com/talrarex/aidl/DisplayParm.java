/*
 * Carries six display settings (panel width and height, OSD width and height, a ratio string and
 * an int flag) across an Android Parcel boundary. writeToParcel writes them in a fixed order. Both
 * the Parcel constructor, which CREATOR uses, and readFromParcel read them back in that same
 * order, so the three must always change together.
 */
package com.talrarex.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayParm implements Parcelable {

    private int mPanelWidth;
    private int mPanelHeight;
    private int mOSDWidth;
    private int mOSDHeight;
    private String mRatio;
    private int mIsLedUI;

    public DisplayParm() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four ints, a string, then
     * an int. Reordering either side silently shifts values into the wrong fields.
     */
    public DisplayParm(Parcel in) {
        mPanelWidth = in.readInt();
        mPanelHeight = in.readInt();
        mOSDWidth = in.readInt();
        mOSDHeight = in.readInt();
        mRatio = in.readString();
        mIsLedUI = in.readInt();
    }

    public int getmPanelWidth() {
        return mPanelWidth;
    }

    public void setmPanelWidth(int mPanelWidth) {
        this.mPanelWidth = mPanelWidth;
    }

    public int getmPanelHeight() {
        return mPanelHeight;
    }

    public void setmPanelHeight(int mPanelHeight) {
        this.mPanelHeight = mPanelHeight;
    }

    public int getmOSDWidth() {
        return mOSDWidth;
    }

    public void setmOSDWidth(int mOSDWidth) {
        this.mOSDWidth = mOSDWidth;
    }

    public int getmOSDHeight() {
        return mOSDHeight;
    }

    public void setmOSDHeight(int mOSDHeight) {
        this.mOSDHeight = mOSDHeight;
    }

    public String getmRatio() {
        return mRatio;
    }

    public void setmRatio(String mRatio) {
        this.mRatio = mRatio;
    }

    public int getIsLedUI() {
        return mIsLedUI;
    }

    public void setIsLedUI(int isLedUI) {
        this.mIsLedUI = isLedUI;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds only ints and a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPanelWidth);
        dest.writeInt(mPanelHeight);
        dest.writeInt(mOSDWidth);
        dest.writeInt(mOSDHeight);
        // A null mRatio, as the no-argument constructor leaves it, is written as a null string and
        // read back as null.
        dest.writeString(mRatio);
        dest.writeInt(mIsLedUI);
    }

    /**
     * Fills this existing instance from a parcel instead of creating a new one. The parcel must
     * have been produced by writeToParcel.
     */
    public void readFromParcel(Parcel dest) {
        mPanelWidth = dest.readInt();
        mPanelHeight = dest.readInt();
        mOSDWidth = dest.readInt();
        mOSDHeight = dest.readInt();
        mRatio = dest.readString();
        mIsLedUI = dest.readInt();
    }

    /**
     * Lets Android's Parcel machinery rebuild single instances and arrays of this type. The
     * Parcelable contract requires the field to be named CREATOR.
     */
    public static final Creator<DisplayParm> CREATOR = new Creator<DisplayParm>() {
        @Override
        public DisplayParm createFromParcel(Parcel in) {
            return new DisplayParm(in);
        }

        @Override
        public DisplayParm[] newArray(int size) {
            return new DisplayParm[size];
        }
    };
}
