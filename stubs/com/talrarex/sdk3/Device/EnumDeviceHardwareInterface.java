// Stand-in for the panel SDK's enum com.talrarex.sdk3.Device.EnumDeviceHardwareInterface (hardware interfaces
// DeviceHelper asks about); no constant of it is named in the app.
package com.talrarex.sdk3.Device;

public enum EnumDeviceHardwareInterface {
}
