/*
 * Holds a programme reminder on a live channel: the channel, the programme title and the start and
 * end times. It is Parcelable, so it can travel in Intents; the Parcel constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reminder for a programme on a live channel (a row of the reminders table). Start and end
 * are in milliseconds.
 */
public class LiveChannelModelforsc implements Parcelable {
    /**
     * Rebuilds a reminder from a Parcel through the Parcel constructor; newArray returns an array
     * of nulls of the requested length.
     */
    public static final Creator<LiveChannelModelforsc> CREATOR = new Creator<LiveChannelModelforsc>() {
        @Override
        public LiveChannelModelforsc createFromParcel(Parcel in) {
            return new LiveChannelModelforsc(in);
        }

        @Override
        public LiveChannelModelforsc[] newArray(int size) {
            return new LiveChannelModelforsc[size];
        }
    };

    /**
     * Row id of the reminder.
     */
    private long uid;
    /**
     * Id of the playlist the channel belongs to.
     */
    private long connection_id;
    private String name;
    private String stream_id;
    private String programme_title;
    private long start_time;
    private long end_time;

    public LiveChannelModelforsc() {
    }

    /**
     * The read order must match writeToParcel field for field; swapping the two time reads would
     * exchange start and end.
     */
    protected LiveChannelModelforsc(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        name = in.readString();
        stream_id = in.readString();
        programme_title = in.readString();
        // Start and end are millisecond timestamps, written and read as longs.
        start_time = in.readLong();
        end_time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(name);
        dest.writeString(stream_id);
        dest.writeString(programme_title);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags apply.
        return 0;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
