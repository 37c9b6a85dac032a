// Stand-in for the panel SDK's enum com.talrarex.sdk3.Device.EnumDeviceUSB (the panel's USB ports);
// no constant of it is named in the app.
package com.talrarex.sdk3.Device;

public enum EnumDeviceUSB {
}
