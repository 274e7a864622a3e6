package com.ixsalin.iptv.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The app's remote config, read from and written to JSON with Gson.
 */
public class RemoteConfigModel {
    private String multi_profile_auto_login;
    private String main_config_url;
    private long enc_level;
    /**
     * This field has no annotation, so its name must match the JSON key exactly.
     */
    private ArrayList<DnsModel> app_dns;
    private String cloud_recent_fav;
    private String cloud_recent_fav_url;
    private String about_name;
    /**
     * The annotation binds this field to the JSON key, so the field can be renamed without
     * breaking parsing.
     */
    @SerializedName("online_add_xstream_list")
    private String onlineAddXstreamList;

    public String getMulti_profile_auto_login() {
        return multi_profile_auto_login;
    }

    public String getMain_config_url() {
        return main_config_url;
    }

    public long getEnc_level() {
        return enc_level;
    }

    /**
     * Returns the list itself, not a copy. The result is null when the JSON has no app_dns.
     */
    public ArrayList<DnsModel> getDnsArray() {
        return app_dns;
    }

    public void setDnsArray(ArrayList<DnsModel> dnsArray) {
        this.app_dns = dnsArray;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public String getAbout_name() {
        return about_name;
    }

    /**
     * The URL that registers a new playlist with the online service, or null when the config has
     * none.
     */
    public String getOnlineAddXstreamList() {
        return onlineAddXstreamList;
    }
}
