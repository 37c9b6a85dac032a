// Stand-in for the panel middleware's enum com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties:
// system properties named by constant; the property key is the constant's name in lower case with dots.
package com.talrarex.middleware.sdkprovider.systemproperties;

public enum EnumProperties {
    PERSIST_XBH_PWD_GUARD_ENABLE;

    public String getKey() {
        return name().toLowerCase().replace('_', '.');
    }
}
