/*
 * Groups the model types of a series' parts as nested classes. Both extend BaseModel, so they can
 * go into the same card lists as movies and series. Episodes carries the keys that tie an episode
 * to its playlist and series, plus what its card and player need.
 */
package com.ixsalin.iptv.android.models;

/**
 * The parts of a series: its seasons and their episodes.
 */
public class SeriesInfoModel {

    /**
     * Declares no fields of its own.
     */
    public static class Seasons extends BaseModel {
    }

    /**
     * One episode, as stored in the episodes table under its series.
     */
    public static class Episodes extends BaseModel {
        /**
         * Together with series_id, ties the episode to one series of one playlist.
         */
        private long connection_id;
        private String series_id;
        /**
         * The episode's own id, held as a string.
         */
        private String id;
        private String title;
        /**
         * Number of the season the episode belongs to.
         */
        private int season;
        private String movie_image;
        /**
         * File extension of the episode's stream.
         */
        private String container_extension;
        /**
         * Whether the episode has been marked watched; false until set.
         */
        private boolean watched;

        public long getConnection_id() {
            return connection_id;
        }

        public void setConnection_id(long connection_id) {
            this.connection_id = connection_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSeason() {
            return season;
        }

        public void setSeason(int season) {
            this.season = season;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public void setMovie_image(String movie_image) {
            this.movie_image = movie_image;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public void setContainer_extension(String container_extension) {
            this.container_extension = container_extension;
        }

        public boolean isWatched() {
            return watched;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }
    }
}
