/*
 * A plain holder for one playlist account's details. connection_id is the long key, and every
 * other field is kept as text with no parsing, so numbers, flags and dates come out exactly as
 * they were set. Each field has a bare getter and setter, and strings that are never set stay
 * null. Unlike VodModel and SeriesModel, it does not extend BaseModel, so code that takes a
 * BaseModel, such as PlayerLauncher, cannot take it.
 */
package com.ixsalin.iptv.android.models;

/**
 * The account details stored for a playlist, under its connection id.
 */
public class XstreamUserInfoModel {
    /**
     * The key that ties these details to a playlist. It is the only numeric field.
     */
    private long connection_id;
    private String user_name;
    private String account_status;
    /**
     * This flag is text, not a boolean. A caller must compare the string itself, because nothing
     * here converts it.
     */
    private String is_trial;
    /**
     * This count is kept as a string, so it must be parsed before any arithmetic, and a null or
     * empty value parses to nothing.
     */
    private String active_connection;
    private String created_at;
    private String timezone;
    /**
     * PlayerLauncher builds stream URLs from the connection's domain URL, not from this field.
     */
    private String url;
    /**
     * All three ports are strings. A caller must parse each one before using it as a number.
     */
    private String port;
    private String https_port;
    private String server_protocol;
    private String rtmp_port;
    /**
     * There are two separate fields for the current time, and each is stored as given. Nothing
     * here keeps them consistent with each other.
     */
    private String timestamp_now;
    private String time_now;
    /**
     * The expiry date is text. If it holds unix seconds, UtilMethods.normalizeDate can format it;
     * any other text is returned by that method unchanged.
     */
    private String expiry_date;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getIs_trial() {
        return is_trial;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public String getActive_connection() {
        return active_connection;
    }

    public void setActive_connection(String active_connection) {
        this.active_connection = active_connection;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getHttps_port() {
        return https_port;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public String getRtmp_port() {
        return rtmp_port;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }

    public String getTimestamp_now() {
        return timestamp_now;
    }

    public void setTimestamp_now(String timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public String getTime_now() {
        return time_now;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
