// Stand-in for the panel middleware's enum com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider:
// the string records kept in the middleware's provider (boot app, timed power on and off).
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumStringProvider {
    BOOTUP_APP,
    TIMING_POWER_ON,
    TIMING_POWER_OFF,
}
