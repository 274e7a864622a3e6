package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.socialmaster.purple.R;

import common.CastManager;
import tasks.BackgroundTask;

/**
 * Starts the playback of a movie or an episode in a video player, or on the cast device.
 */
public class PlayerLauncher {

    /**
     * Plays the item's stream (urlOverride, or the URL built from the connection when it is null) in
     * playerPackage, or in the device's video player when that is not a package name. Unless
     * skipRecent is set, the item is recorded as recent.
     */
    public static void play(Context context, ConnectionInfoModel connection, BaseModel item, String playerPackage,
                            @Nullable String urlOverride, boolean skipRecent) {
        // An empty override is used as it is; only null falls back to the built URL.
        String url = urlOverride != null ? urlOverride : buildStreamUrl(connection, item);
        // Null for items that are neither a movie nor an episode; nothing opens then.
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        // A value without a dot, such as the empty default, leaves the intent open to any player.
        if (playerPackage != null && playerPackage.contains(".")) {
            intent.setPackage(playerPackage);
        }
        // Players that read EXTRA_TITLE show the item's name.
        intent.putExtra(Intent.EXTRA_TITLE, title(item));
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app takes the intent, or the named package is not installed. The item is then not
            // recorded as recent.
            Toast.makeText(context, R.string.player_not_found, Toast.LENGTH_LONG).show();
            return;
        }
        if (!skipRecent) {
            recordRecent(context, item);
        }
    }

    /**
     * Hands the item's stream to the joined cast device; does nothing while none is joined.
     */
    public static void playWithCast(Context context, ConnectionInfoModel connection, BaseModel item) {
        String url = buildStreamUrl(connection, item);
        // Items without a URL are dropped as well.
        if (CastManager.castSession != null && url != null) {
            CastManager.castSession.loadMedia(url, title(item));
        }
    }

    /**
     * True on a large screen or a TV.
     */
    public static boolean isLargeScreen(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Either check is enough: a TV UI mode, or a screen of size class large or larger.
        return (config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
                || (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The stream URL of a movie or an episode on the connection's server; null for other items.
     */
    @Nullable
    private static String buildStreamUrl(ConnectionInfoModel connection, BaseModel item) {
        if (item instanceof VodModel) {
            VodModel movie = (VodModel) item;
            return streamUrl(connection, "movie", movie.getStream_id(), extension(movie.getContainer_extension()));
        } else if (item instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
            return streamUrl(connection, "series", episode.getId(), extension(episode.getContainer_extension()));
        }
        return null;
    }

    /**
     * The URL of a stream of the given kind ("movie", "series" or "live") on the connection's server.
     */
    public static String streamUrl(ConnectionInfoModel connection, String kind, String id, String extension) {
        return UtilMethods.normalizeUrl(connection.getDomain_url()) + "/" + kind + "/" + connection.getUsername() + "/"
                + connection.getPassword() + "/" + id + "." + extension;
    }

    private static String extension(String extension) {
        // Gives mp4 when the server provides no extension.
        return extension == null || extension.isEmpty() ? "mp4" : extension;
    }

    private static String title(BaseModel item) {
        return item instanceof VodModel ? ((VodModel) item).getName() : ((SeriesInfoModel.Episodes) item).getTitle();
    }

    private static void recordRecent(Context context, BaseModel item) {
        // The database write runs off the main thread, and nothing is told when it ends.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (item instanceof VodModel) {
                    VodModel movie = (VodModel) item;
                    AppDatabase.getInstance(context).addRecent(movie.getConnection_id(), movie.getStream_id(), "movie");
                } else {
                    SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
                    // Episodes are recorded by their series id, so the series, not the single
                    // episode, becomes recent.
                    AppDatabase.getInstance(context).addRecent(episode.getConnection_id(), episode.getSeries_id(), "series");
                }
                return null;
            }
        }.execute();
    }
}
