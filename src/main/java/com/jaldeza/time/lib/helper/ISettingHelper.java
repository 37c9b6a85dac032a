package com.jaldeza.time.lib.helper;

/**
 * Bound checks for a timing entry; start is checked together with end.
 */
public interface ISettingHelper {
    boolean checkInRange(int start, int end);

    boolean checkStart(int start,int end);

    boolean checkEnd(int end);
}
