// Stand-in for the hitv TV SDK's value type com.selnelor.android.tvapi.vo.RectInfo
// (a window or overscan rectangle): only native code fills or reads it, so no field of it is named in the app.
package com.selnelor.android.tvapi.vo;

public class RectInfo {
}
