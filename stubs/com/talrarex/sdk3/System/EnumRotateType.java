// Stand-in for the panel SDK's enum com.talrarex.sdk3.System.EnumRotateType: screen rotations in quarter
// turns; the ordinal is what the middleware receives.
package com.talrarex.sdk3.System;

public enum EnumRotateType {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270,
}
