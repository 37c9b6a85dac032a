/*
 * Groups a color space code, a gamma type code and an HdrMeta, all three required by the only
 * constructor.
 */
package com.selnelor.android.tvapi.vo;

public class HdrInfo {
	private int ColorSpace;
    private int GammaType;
    private HdrMeta MetaData;
    
    public HdrInfo(int ColorSpace,int GammaType,HdrMeta MetaData)
    {
    	this.ColorSpace = ColorSpace;
    	this.GammaType = GammaType;
    	this.MetaData = MetaData;
    }
    
    public int getColorSpace() {
        return ColorSpace;
    }

    public void SetColorSpace(int ColorSpace) {
    	this.ColorSpace = ColorSpace;
    }

    public int getGammaType() {
        return GammaType;
    }
    
    public void SetGammaType(int GammaType) {
    	this.GammaType = GammaType;
    }
    
    /**
     * Returns the stored reference, so changes made through it are seen by this HdrInfo. toString
     * shows only the two codes, not the metadata.
     */
    public HdrMeta getMetaData() {
        return MetaData;
    }
    
    public void SetMetaData(HdrMeta MetaData) {
    	this.MetaData = MetaData;
    }
    
    @Override
    public String toString() {
        return "HdrInfo [ColorSpace=" + ColorSpace + ", GammaType="
                + GammaType + "]";
    }
}
