// Stand-in for the TV middleware's checked exception com.telteren.android.tvapi.common.exception.TvCommonException.
package com.telteren.android.tvapi.common.exception;

public class TvCommonException extends Exception {
}
