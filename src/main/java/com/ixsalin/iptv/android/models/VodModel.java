/*
 * A mutable holder for one movie row, with a getter and setter per field and a shared DiffUtil
 * callback. A list adapter uses that callback to tell which rows moved and which need rebinding.
 * Identity is the pair of connection and stream id. Only the name, the icon and the two flags
 * count as visible content, so a change to num, plot, added, category or extension alone never
 * triggers a rebind. PlayerLauncher builds the play URL from stream_id and container_extension,
 * and records a recent entry from connection_id and stream_id.
 */
package com.ixsalin.iptv.android.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One movie of a connection, as stored in the movies table.
 */
public class VodModel extends BaseModel {
    /**
     * The callback is static and shared by every list of movies. DiffUtil calls areContentsTheSame
     * only for pairs that areItemsTheSame has already accepted.
     */
    public static final DiffUtil.ItemCallback<VodModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<VodModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {
            // For example, connection 3 with stream "42" and connection 4 with stream "42" are
            // different items. Objects.equals makes two null stream ids on the same connection
            // count as the same item.
            return oldItem.connection_id == newItem.connection_id && Objects.equals(oldItem.stream_id, newItem.stream_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {
            // For example, toggling favourite on a movie whose name and icon are unchanged makes
            // this false, so only that row is rebound.
            return Objects.equals(oldItem.name, newItem.name) && Objects.equals(oldItem.stream_icon, newItem.stream_icon)
                    && oldItem.favourite == newItem.favourite && oldItem.parental_control == newItem.parental_control;
        }
    };

    private long connection_id;
    private long num;
    private String name;
    /**
     * PlayerLauncher uses this value as it stands for the id segment of the stream URL:
     * domain/movie/user/password/<stream_id>.<extension>.
     */
    private String stream_id;
    private String stream_icon;
    private String added;
    private String category_name;
    /**
     * When this is null or empty, PlayerLauncher uses mp4 as the extension of the stream URL.
     */
    private String container_extension;
    private String plot;
    /**
     * Both flags default to false, and both take part in the content comparison above.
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

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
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
