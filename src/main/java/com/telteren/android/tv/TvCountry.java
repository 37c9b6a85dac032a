/*
 * Defines integer identifiers for countries and turns an identifier into a time zone string. The
 * lookup uses each identifier as an index into the timeZoneStringTab array of a new CountryTab.
 * Any identifier outside that array's bounds gets the entry stored at the CHINA index instead. No
 * state is kept between calls, so callers need no setup or call order.
 */
package com.telteren.android.tv;

import com.telteren.android.tv.constant.CountryTab;

/**
 * <p>TvCountry holds the country identifiers and maps them to time zones.<p>*/
public class TvCountry
{
    //------------------------------------------------------------
    // Country list
    public static final int AUSTRALIA     = 0;
    /**
     * Identifiers run from 0 upward with no gaps. countryToTimeZone uses them directly as array
     * positions, so renumbering or inserting a constant shifts which table entry each country
     * reads.
     */
    public static final int AUSTRIA       = 1;
    public static final int BELGIUM       = 2;
    public static final int BULGARIA      = 3;
    public static final int CROATIA       = 4;
    public static final int CZECH         = 5;
    public static final int DENMARK       = 6;
    public static final int FINLAND       = 7;
    public static final int FRANCE        = 8;
    public static final int GERMANY       = 9;
    public static final int GREECE        = 10;
    public static final int HUNGARY       = 11;
    public static final int ITALY         = 12;
    public static final int LUXEMBOURG    = 13;
    public static final int NETHERLANDS   = 14;
    public static final int NORWAY        = 15;
    public static final int POLAND        = 16;
    public static final int PORTUGAL      = 17;
    public static final int RUMANIA       = 18;
    public static final int RUSSIA        = 19;
    public static final int SERBIA        = 20;
    public static final int SLOVENIA      = 21;
    public static final int SPAIN         = 22;
    public static final int SWEDEN        = 23;
    public static final int SWITZERLAND   = 24;
    public static final int UK            = 25;
    public static final int NEWZEALAND    = 26;
    public static final int ARAB          = 27;
    public static final int ESTONIA       = 28;
    public static final int HEBREW        = 29;
    public static final int LATVIA        = 30;
    public static final int SLOVAKIA      = 31;
    public static final int TURKEY        = 32;
    public static final int IRELAND       = 33;
    public static final int JAPAN         = 34;
    public static final int PHILIPPINES   = 35;
    public static final int THAILAND      = 36;
    public static final int MALDIVES      = 37;
    public static final int URUGUAY       = 38;
    public static final int PERU          = 39;
    public static final int ARGENTINA     = 40;
    public static final int CHILE         = 41;
    public static final int VENEZUELA     = 42;
    public static final int ECUADOR       = 43;
    public static final int COSTARICA     = 44;
    public static final int PARAGUAY      = 45;
    public static final int BOLIVIA       = 46;
    public static final int BELIZE        = 47;
    public static final int NICARAGUA     = 48;
    public static final int GUATEMALA     = 49;
    /**
     * CHINA's value, 50, is also the fallback index used by countryToTimeZone for out-of-range
     * input.
     */
    public static final int CHINA         = 50;
    public static final int TAIWAN        = 51;
    public static final int BRAZIL        = 52;
    public static final int CANADA        = 53;
    public static final int MEXICO        = 54;
    public static final int US            = 55;
    public static final int SOUTHKOREA    = 56;
    public static final int FIJI          = 57;
    public static final int UZBEK         = 58;
    public static final int TAJIKISTAN    = 59;
    public static final int ETHIOPIA      = 60;
    public static final int AZERBAIJAN    = 61;
    public static final int SOUTHAFRICA   = 62;
    public static final int ALGERIA       = 63;
    public static final int EGYPT         = 64;
    public static final int SAUDI_ARABIA  = 65;
    public static final int IRAN          = 66;
    public static final int IRAQ          = 67;
    public static final int NAMIBIA       = 68;
    public static final int JORDAN        = 69;
    public static final int KUWAIT        = 70;
    public static final int INDONESIA     = 71;
    public static final int ISRAEL        = 72;
    public static final int QATAR         = 73;
    public static final int NIGERIA       = 74;
    public static final int ZEMBABWE      = 75;
    public static final int LITHUANIA     = 76;
    public static final int MOROCCO       = 77;
    public static final int TUNIS         = 78;
    public static final int INDIA         = 79;
    public static final int VIETNAM       = 80;
    public static final int HONGKONG      = 81;
    public static final int COLOMBIA      = 82;
    public static final int MALAYSIA      = 83;
    public static final int SINGAPORE     = 84;
    public static final int UKRAINE       = 85;
    public static final int PAKISTAN      = 86;
    public static final int MACEDONIA     = 87;
    public static final int MYANMAR       = 88;
    public static final int KENYA         = 89;
    public static final int TANZANIA      = 90;
    public static final int ANGOLA        = 91;
    public static final int GEORGIA       = 92;
    public static final int MAURITIUS     = 93;
    public static final int IVORYCOAST    = 94;
    public static final int TURKMENISTAN  = 95;
    public static final int PANAMA        = 96;
    public static final int UNITED_ARAB_EMIRATES
                                          = 97;
    /**
     * OTHERS is the last real identifier. It still maps through the same table, at position 98.
     */
    public static final int OTHERS        = 98;
    /**
     * COUNTRY_NUM is one past OTHERS, so it equals the count of identifiers 0 through 98, which is
     * 99. It is a size, not a country, and passing it to countryToTimeZone only reads a real entry
     * if the table holds more than 99 entries.
     */
    public static final int COUNTRY_NUM   = 99;

    //------------------------------------------------------------
    // Out-of-range countries fall back to China's time zone.
    public static String countryToTimeZone(int iCountry)
    {
        // timezone is given a value before any bounds check, so the method has a result even for
        // bad input.
        String timezone;
        
        // A fresh CountryTab is built on every call, and the table is read from that instance.
        CountryTab countryTab = new CountryTab();
        // The CHINA entry is loaded first as the default. For example, iCountry = -1 or iCountry =
        // 500 fails the check below and returns entry 50 unchanged.
        timezone = countryTab.timeZoneStringTab[CHINA];
        // The upper bound comes from the table's actual length rather than from COUNTRY_NUM. This
        // keeps the index inside the array whatever size CountryTab defines.
        if ((iCountry < countryTab.timeZoneStringTab.length)
            && (iCountry >= 0)) {
            // In range, the identifier indexes the table directly. For example, GERMANY (9)
            // returns timeZoneStringTab[9].
            timezone = countryTab.timeZoneStringTab[iCountry];
        }

        // new String builds a separate String object with the same characters, so the caller never
        // receives the table's own instance.
        return new String(timezone);
    }

    //------------------------------------------------------------
    public TvCountry()
    {
        
    }

}
