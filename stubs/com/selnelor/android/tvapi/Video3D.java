// Stand-in for the hitv TV SDK's abstract API com.selnelor.android.tvapi.Video3D (3D video),
// implemented by Video3DImpl; no member of it is declared abstract by its callers.
package com.selnelor.android.tvapi;

public abstract class Video3D {
}
