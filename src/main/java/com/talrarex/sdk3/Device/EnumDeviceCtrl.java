/*
 * Device controls sent by ordinal; reordering constants changes the values sent.
 */
package com.talrarex.sdk3.Device;

public enum  EnumDeviceCtrl {
    LED_CTRL,
    SPEAKER_MUTE,
    LVDS_POWER,
	EDP_POWER,
	MIPI_PANEL_POWER,
    MIPI_PANEL_RESET,
	VBO_POWER,
}
