package com.norlelor.iptv.Utils;

/**
 * Splash-screen states. Code may match on these names, so the spelling of each constant matters.
 */
public enum SplashEnum {
    LOADING,
    EXPIRE_ACC,
    ACC_STATUS_NOT_ACTVIE,
    FAILED,
    ACTIVE_HAS_DATA,
    REDIRECT_HOME,
}
