/*
 * A plain mutable holder for one series row. Each field has its own getter and setter with no
 * checks, conversion or derived values. Until a setter runs, a new instance holds 0 for both
 * numbers, null for every string and false for both flags.
 */
package com.ixsalin.iptv.android.models;

/**
 * One series of a connection, as stored in the series table.
 */
public class SeriesModel extends BaseModel {
    private long connection_id;
    private long num;
    private String name;
    /**
     * The series id is kept as text, not as a number, so it passes through unchanged even when it
     * is not numeric.
     */
    private String series_id;
    private String stream_icon;
    /**
     * This is text, and nothing here parses it as a date. If it holds unix seconds,
     * UtilMethods.normalizeDate formats it; any other text comes back from that method unchanged.
     */
    private String last_modified;
    private String category_name;
    private String plot;
    /**
     * Both flags start false, so a series is neither a favourite nor marked for parental control
     * until a setter changes it.
     */
    private boolean favourite;
    private boolean parental_control;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }
}
