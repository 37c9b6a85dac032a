/*
 * Holds one program entry: an id, a frequency and offset, a name and a nested TvChannelAttr, with
 * a getter and setter for each field.
 */
package com.selnelor.android.tvapi.vo;

public class TvProgram {
	
	private int  iId;
	private long lFreq;
	private long lFreqOffset;
	/**
	 * Null when the no-argument constructor is used and no setter is called.
	 */
	private TvChannelAttr stChannelAttr;
	private String strName;
	public int getiId() {
		return iId;
	}
	public void setiId(int iId) {
		this.iId = iId;
	}
	public long getlFreq() {
		return lFreq;
	}
	public void setlFreq(long lFreq) {
		this.lFreq = lFreq;
	}
	public long getlFreqOffset() {
		return lFreqOffset;
	}
	public void setlFreqOffset(long lFreqOffset) {
		this.lFreqOffset = lFreqOffset;
	}
	public TvChannelAttr getStChannelAttr() {
		return stChannelAttr;
	}
	public void setStChannelAttr(TvChannelAttr stChannelAttr) {
		this.stChannelAttr = stChannelAttr;
	}
	public String getStrName() {
		return strName;
	}
	public void setStrName(String strName) {
		this.strName = strName;
	}
	public TvProgram(int iId, long lFreq, long lFreqOffset,
			TvChannelAttr stChannelAttr, String strName) {
		super();
		this.iId = iId;
		this.lFreq = lFreq;
		this.lFreqOffset = lFreqOffset;
		this.stChannelAttr = stChannelAttr;
		this.strName = strName;
	}
	public TvProgram(){
	}
	/**
	 * iId is not printed; the nested attributes print through TvChannelAttr.toString, or as "null"
	 * when absent.
	 */
	@Override
	public String toString() {
		return "TvProgram [lFreq=" + lFreq + ", lFreqOffset=" + lFreqOffset
				+ ", stChannelAttr=" + stChannelAttr + ", strName=" + strName
				+ "]";
	}
}
