// Stand-in for the panel SDK's enum com.talrarex.sdk3.Source.EnumSource: the panel's input sources,
// whose names are the upper-case port names the app compares with ("VGA1", "HDMI1", ...).
package com.talrarex.sdk3.Source;

public enum EnumSource {
    ANDROID,
    VGA1,
    HDMI1,
    HDMI2,
    CVBS1,
}
