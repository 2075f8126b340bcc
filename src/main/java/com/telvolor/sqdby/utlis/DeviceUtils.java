package com.telvolor.sqdby.utlis;

import android.os.Build;

import java.util.UUID;

/**
 * Device helpers.
 */
public class DeviceUtils {

    /**
     * A stable id for this device, derived from the build fields, so it needs no Context or
     * permission.
     */
    public static String getUUID() {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(info.getBytes()).toString();
    }
}
