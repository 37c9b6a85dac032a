/*
 * Callback interface through which a new brightness value is passed as an int.
 */
package com.jaldeza.common;

public interface BrightnessNotifyListener {

    void brightnessCallBack(int brightness);
}
