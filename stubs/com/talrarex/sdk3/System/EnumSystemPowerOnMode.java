// Stand-in for the panel SDK's enum com.talrarex.sdk3.System.EnumSystemPowerOnMode: what the panel does when
// power comes back; SystemHelper indexes it by the middleware's number and falls back to the first constant.
package com.talrarex.sdk3.System;

public enum EnumSystemPowerOnMode {
    POWER_ON,
}
