// Stand-in for the TV middleware's enum com.telteren.android.tvapi.common.vo.EnumScalerWindow (scaler windows).
package com.telteren.android.tvapi.common.vo;

public enum EnumScalerWindow {
    E_MAIN_WINDOW,
}
