package com.company.yijiayi.utils;

import android.text.TextUtils;

import com.company.yijiayi.utils.shared.SharedManager;

import java.util.UUID;

/**
 * Device identity sent with the online-count record.
 */
public class AppPhoneMgr {

    /**
     * A random UUID made on first use and kept under "UUID", so it stays the same for this install.
     */
    public static String getUUID() {
        String uuid = SharedManager.getStringFlag("UUID");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedManager.setFlag("UUID", uuid);
        }
        return uuid;
    }
}
