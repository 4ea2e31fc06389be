// Stand-in for the ad SDK's error: a code and a message, as the SDK's listeners receive them.
package com.qq.e.comm.util;

public class AdError {

    /** What every load of this stand-in answers. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
