package com.ixsalin.iptv.android.models;

/**
 * The signed-in user of the online playlist service, saved in the preferences as JSON.
 */
public class OnlineUserModel {
    /**
     * There is no setter; only JSON parsing fills this field. It stays null if the key is absent.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }
}
