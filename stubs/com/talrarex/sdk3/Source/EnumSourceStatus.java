// Stand-in for the panel SDK's enum com.talrarex.sdk3.Source.EnumSourceStatus (an input's signal state);
// the app names no constant of it.
package com.talrarex.sdk3.Source;

public enum EnumSourceStatus {
}
