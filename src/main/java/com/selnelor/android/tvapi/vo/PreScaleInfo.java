/*
 * Holds two independent ints set by SetInteger and SetDecimal. Nothing combines or checks them,
 * and toString prints both under their field names.
 */
package com.selnelor.android.tvapi.vo;

public class PreScaleInfo {
	private int Integer;
	private int Decimal;
    
    public int getInteger() {
        return Integer;
    }

    public void SetInteger(int Integer) {
    	this.Integer = Integer;
    }

    public int getDecimal() {
        return Decimal;
    }
    
    public void SetDecimal(int Decimal) {
    	this.Decimal = Decimal;
    }
    
    @Override
    public String toString() {
        return "PreScaleInfo [Integer=" + Integer
                + ", Decimal=" + Decimal + "]";
    }
}
