package com.telvolor.sqdby.utlis;

import com.telvolor.sqdby.App;

import java.util.UUID;

/**
 * Device helpers.
 */
public class DeviceUtils {

    /**
     * A stable id for this install: a random UUID made on first use and kept in the app's
     * preferences, so it tells devices apart, outlasts system updates and needs no Context or
     * permission from its callers.
     */
    public static String getUUID() {
        String uuid = (String) SpUtils.get(App.get(), "UUID", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpUtils.put(App.get(), "UUID", uuid);
        }
        return uuid;
    }
}
