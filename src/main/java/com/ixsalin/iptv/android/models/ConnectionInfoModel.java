/*
 * Holds one saved playlist: its id, display name, server address, login, guide settings, expiry
 * and flags. It is Parcelable, so screens pass it in Intent extras. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same widths.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved playlist (a row of the connections table). It travels between screens in Intents.
 */
public class ConnectionInfoModel implements Parcelable {
    /**
     * Lets Android rebuild the model from an Intent extra; it delegates to the Parcel constructor.
     */
    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            return new ConnectionInfoModel(in);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable arrays require.
            return new ConnectionInfoModel[size];
        }
    };

    /**
     * Row id of the playlist; the screens use it to select the playlist's movies and series.
     */
    private long id;
    private String friendly_name;
    private String type;
    private String domain_url;
    private String username;
    private String password;
    private String epg_mode;
    private String epg_offset;
    private String group_channel_numbering;
    private boolean online;
    /**
     * Seconds, not milliseconds; the dashboard multiplies it by 1000 before formatting.
     */
    private long expire_date;
    private boolean oneStream;
    private String oneStreamToken;
    /**
     * Whether this playlist is the default login profile.
     */
    private boolean is_default_login_profile;

    /**
     * Empty constructor for building a model field by field through the setters.
     */
    public ConnectionInfoModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * without the other shifts every value that follows.
     */
    protected ConnectionInfoModel(Parcel in) {
        id = in.readLong();
        friendly_name = in.readString();
        type = in.readString();
        domain_url = in.readString();
        username = in.readString();
        password = in.readString();
        epg_mode = in.readString();
        epg_offset = in.readString();
        group_channel_numbering = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        online = in.readByte() != 0;
        expire_date = in.readLong();
        oneStream = in.readByte() != 0;
        oneStreamToken = in.readString();
        is_default_login_profile = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(friendly_name);
        dest.writeString(type);
        dest.writeString(domain_url);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(epg_mode);
        dest.writeString(epg_offset);
        dest.writeString(group_channel_numbering);
        // Written as 1 or 0 so the reader's non-zero test restores the boolean.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeLong(expire_date);
        dest.writeByte((byte) (oneStream ? 1 : 0));
        dest.writeString(oneStreamToken);
        dest.writeByte((byte) (is_default_login_profile ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags apply.
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpg_mode() {
        return epg_mode;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public String getEpg_offset() {
        return epg_offset;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public String getGroup_channel_numbering() {
        return group_channel_numbering;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public boolean isOneStream() {
        return oneStream;
    }

    public void setOneStream(boolean oneStream) {
        this.oneStream = oneStream;
    }

    public String getOneStreamToken() {
        return oneStreamToken;
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }

    public boolean isIs_default_login_profile() {
        return is_default_login_profile;
    }

    public void setIs_default_login_profile(boolean is_default_login_profile) {
        this.is_default_login_profile = is_default_login_profile;
    }
}
