/*
 * Robolectric tests for VodSeriesListAdapter cards and their long-press menus on the movie/series
 * list, history, dashboard and detail screens, with a few checks of VodSeriesListAdapter3,
 * VodSeriesListAdapter4 and VodSeriesAdapter. Each test seeds tables for one saved connection,
 * opens a screen and, through shown, waits until every card is laid out. It then drives cards by
 * focus, click and long-press. longPress reads the popup menu's labels and choose clicks one by
 * its text, so option lists and actions are checked as the user sees them. Effects are read from
 * started activities, the CastSession, the database, preferences, EventBus and a MockWebServer.
 * The screen field keeps the last opened activity for details() and the finishing checks.
 */
package app.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.socialmaster.purple.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.vod.VodSeriesListAdapter.VodViewHolder;
import cast.CastSession;
import common.CastManager;
import events.RefreshEvent;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class VodSeriesListAdapterTest extends AppTestCase {
    /**
     * Base URL of the saved connection and of seeded poster URLs; stream and poster URLs are only
     * compared as text.
     */
    private static final String URL = "http://127.0.0.1:1";
    private ConnectionInfoModel home;
    /**
     * Set by movieScreen, historyScreen and the dashboard test, and read by details() and the
     * history restart checks.
     */
    private FragmentActivity screen;

    @Before
    public void seed() {
        home = savedConnection("Home", URL + "/");
    }

    /** A card shows its item, a click reaches the host, and focus enlarges one card at a time. */
    @Test
    public void cardsShowTheirItemOpenOnClickAndGrowOnFocus() {
        // Alpha's empty stream_icon must fall back to the cover_vod placeholder; Beta's favourite
        // and parental_control flags must show both icons.
        movie("11", "Alpha", "num", 1, "category_name", "Action", "stream_icon", "");
        movie("12", "Beta", "num", 2, "category_name", "Drama", "stream_icon", URL + "/beta.png", "favourite", 1, "parental_control", 1);
        VodSeriesListAdapter adapter = movieScreen("movie");
        VodViewHolder alpha = card(adapter, 0);
        VodViewHolder beta = card(adapter, 1);
        assertCard(alpha, "Alpha", "Action", View.GONE, View.GONE);
        assertEquals(R.drawable.cover_vod, shadowOf(alpha.mediaImage.getDrawable()).getCreatedFromResId());
        assertCard(beta, "Beta", "Drama", View.VISIBLE, View.VISIBLE);
        assertTrue(poster(beta.mediaImage).contains(URL + "/beta.png"));

        alpha.itemView.requestFocus();
        // Idling the main looper 300 ms lets the focus scale animation finish before the scale is
        // read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(VodSeriesListAdapter.FOCUS_SCALE, alpha.itemView.getScaleX(), 0.001);
        assertEquals(VodSeriesListAdapter.FOCUS_SCALE, alpha.itemView.getScaleY(), 0.001);
        beta.itemView.requestFocus();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Moving focus to Beta must return Alpha to normal size, so only one card is enlarged at a
        // time.
        assertEquals(1f, alpha.itemView.getScaleX(), 0.001);
        assertEquals(VodSeriesListAdapter.FOCUS_SCALE, beta.itemView.getScaleY(), 0.001);

        beta.itemView.performClick();
        // The click reaches the host, which opens the detail fragment with the same item object.
        assertEquals(adapter.items.get(1), details().item);
    }

    /** The options of each item type on the history screen, with a cast session and external players. */
    @Test
    public void longPressListsTheOptionsOfTheItemType() {
        // The history screen lists the recent movie at position 0 and the series at position 1.
        movie("11", "Alpha");
        series("21", "Show", "favourite", 1);
        insert("episodes", "connection_id", home.getId(), "series_id", "21", "id", "301", "title", "Pilot", "season", 1);
        recent("11", "movie");
        recent("21", "series");
        players();
        CastManager.castSession = new CastSession();
        VodSeriesListAdapter adapter = historyScreen();
        // The movie menu includes cast because a session is set, and Remove from Recent because
        // this is the history screen. Of the two external players only MX is listed: players()
        // saves VLC as the movie default, and entries show the package name.
        assertEquals(Arrays.asList("Play", "Movie Info", "Add to Favourite", "Play with Cast", "Remove from Recent",
                "com.mx.player", "Close"), longPress(adapter, 0));
        // The series menu has no Play or player entries and offers removal because the series is
        // already a favourite.
        assertEquals(Arrays.asList("Series Info", "Remove from Favourite", "Remove from Recent", "Close"), longPress(adapter, 1));
        card(adapter, 1).itemView.performClick();
        MovieSeriesDetailFragment details = details();
        // Episodes list VLC, not MX, because players() saves MX as the series default.
        assertEquals(Arrays.asList("Play", "Play with Cast", "org.videolan.vlc", "Close"), longPress(shown(() -> details.episodeAdapter), 0));
    }

    /** Cast needs a session and Remove from Recent the history screen. */
    @Test
    public void castAndRemoveFromRecentAreOfferedOnlyWhereTheyApply() {
        movie("11", "Alpha");
        players();
        // With no cast session and on a plain movie list, neither Play with Cast nor Remove from
        // Recent is offered.
        assertEquals(Arrays.asList("Play", "Movie Info", "Add to Favourite", "com.mx.player", "Close"), longPress(movieScreen("movie"), 0));
    }

    /** Play asks the PIN for a locked movie, plays in the default or chosen player and records it as recent. */
    @Test
    public void playStartsTheStreamAfterTheParentalPin() {
        // PIN 1234 guards locked items; VLC is the default movie player.
        prefs().edit().putString(PrefManager.KEY_PARENTAL_PIN, "1234").putString(PrefManager.KEY_MOVIE_PLAYER, "org.videolan.vlc").commit();
        movie("12", "Beta", "num", 1, "container_extension", "mkv", "parental_control", 1);
        movie("13", "Gamma", "num", 2);
        insert("external_players", "player_name", "MX", "player_package_name", "com.mx.player");
        VodSeriesListAdapter adapter = movieScreen("movie");
        choose(adapter, 0, "Play");
        // The locked movie opens a PIN dialog whose only view is the PIN field.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText pin = (EditText) shadowOf(dialog).getView();
        pin.setText("0000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A wrong PIN starts no activity and leaves the dialog open for another try.
        assertNull(shadowOf((Application) context()).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        pin.setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A view intent carries the stream URL and targets the default player package; the mkv
        // extension comes from container_extension.
        assertPlayed(URL + "/movie/user/pass/12.mkv", "org.videolan.vlc");
        // The recent entry is written asynchronously, so the test polls for it.
        waitFor(() -> !db().getRecent(home.getId()).isEmpty());
        assertEquals("Beta", ((VodModel) db().getRecent(home.getId()).get(0)).getName());

        // Gamma is not locked, so no PIN dialog appears, and choosing MX overrides the default
        // player. Without a container extension the URL ends in .mp4.
        choose(adapter, 1, "com.mx.player");
        assertPlayed(URL + "/movie/user/pass/13.mp4", "com.mx.player");
    }

    /** Play with Cast hands the movie's stream to the cast session. */
    @Test
    public void playWithCastHandsTheStreamToTheSession() {
        movie("12", "Beta");
        CastSession session = new CastSession();
        CastManager.castSession = session;
        choose(movieScreen("movie"), 0, "Play with Cast");
        assertEquals(URL + "/movie/user/pass/12.mp4", session.getMediaUrl());
        assertEquals("Beta", session.getMediaTitle());
    }

    /** On the dashboard a chosen external player and the cast session play the movie too. */
    @Test
    public void dashboardPlaysInAChosenPlayerAndWithCast() {
        movie("12", "Beta");
        players();
        CastSession session = new CastSession();
        CastManager.castSession = session;
        Intent intent = new Intent(context(), DashBoardActivity.class).putExtra("connectionInfoModel", home);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        screen = dashboard;
        // The dashboard's current fragment owns the card adapter used here.
        VodSeriesListAdapter adapter = shown(() -> ((DashboardFourteenFragment) dashboard.currentFragment).adapter);
        choose(adapter, 0, "com.mx.player");
        assertPlayed(URL + "/movie/user/pass/12.mp4", "com.mx.player");
        choose(adapter, 0, "Play with Cast");
        assertEquals(URL + "/movie/user/pass/12.mp4", session.getMediaUrl());
    }

    /** Series Info shows name, plot, poster and the episodes, whose cards show the season and series poster. */
    @Test
    public void infoOpensTheDetailsOfTheItem() {
        series("21", "Show", "plot", "A plot", "stream_icon", URL + "/show.png");
        // Both episodes' cards are expected to show the season as description. Pilot has image "x"
        // and is expected to show the series poster; Finale has an empty image and is expected to
        // show cover_vod.
        insert("episodes", "connection_id", home.getId(), "series_id", "21", "id", "301", "title", "Pilot", "season", 1, "movie_image", "x");
        insert("episodes", "connection_id", home.getId(), "series_id", "21", "id", "302", "title", "Finale", "season", 2, "movie_image", "");
        choose(movieScreen("series"), 0, "Series Info");
        MovieSeriesDetailFragment details = details();
        assertEquals("Show", details.binding.nameText.getText().toString());
        assertEquals("A plot", details.binding.plotText.getText().toString());
        assertTrue(poster(details.binding.posterImage).contains(URL + "/show.png"));
        // Opening the info also stores the series poster in a static field on the detail fragment.
        assertEquals(URL + "/show.png", MovieSeriesDetailFragment.seriesImageUrl);
        VodSeriesListAdapter episodes = shown(() -> details.episodeAdapter);
        assertEquals("Pilot", card(episodes, 0).titleText.getText().toString());
        assertEquals("Season 1", card(episodes, 0).descriptionText.getText().toString());
        assertTrue(poster(card(episodes, 0).mediaImage).contains(URL + "/show.png"));
        assertEquals("Season 2", card(episodes, 1).descriptionText.getText().toString());
        assertEquals(R.drawable.cover_vod, shadowOf(card(episodes, 1).mediaImage.getDrawable()).getCreatedFromResId());
    }

    /** The favourite toggle updates database, icon and listener, posts RefreshEvent and the cloud form. */
    @Test
    public void favouriteToggleUpdatesEverythingAndSyncsToTheCloud() throws Exception {
        // Two responses are queued, one for the add request and one for the remove request.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        // The remote config turns on cloud favourites and points their URL at the mock server.
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson("{\"about_name\":\"IPTV\",\"cloud_recent_fav\":\"true\","
                + "\"cloud_recent_fav_url\":\"" + server.url("/fav") + "\"}");
        movie("12", "Beta");
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            VodSeriesListAdapter adapter = movieScreen("movie");
            List<Integer> removals = new ArrayList<>();
            VodSeriesListAdapter.OnItemActionListener host = adapter.itemListener;
            // The proxy records the position passed to onFavouriteChanged and forwards every call
            // to the original host listener.
            adapter.itemListener = (VodSeriesListAdapter.OnItemActionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{VodSeriesListAdapter.OnItemActionListener.class}, (proxy, method, args) -> {
                        if (method.getName().equals("onFavouriteChanged")) {
                            removals.add((Integer) args[0]);
                        }
                        return method.invoke(host, args);
                    });

            choose(adapter, 0, "Add to Favourite");
            waitFor(() -> refreshes.count == 1);
            assertEquals(View.VISIBLE, card(adapter, 0).favouriteIcon.getVisibility());
            assertTrue(((VodModel) db().getMovies(home.getId()).get(0)).isFavourite());
            assertForm(server.takeRequest(5, TimeUnit.SECONDS), "add");
            // The test waits for the adapter's streamType to be empty again before the second
            // toggle.
            waitFor(() -> adapter.streamType.isEmpty());
            // Adding a favourite must not call onFavouriteChanged.
            assertTrue(removals.isEmpty());

            choose(adapter, 0, "Remove from Favourite");
            waitFor(() -> refreshes.count == 2);
            assertEquals(View.GONE, card(adapter, 0).favouriteIcon.getVisibility());
            assertFalse(((VodModel) db().getMovies(home.getId()).get(0)).isFavourite());
            // Only the removal calls onFavouriteChanged, with the card's position 0.
            assertEquals(List.of(0), removals);
            assertForm(server.takeRequest(5, TimeUnit.SECONDS), "del");
        } finally {
            EventBus.getDefault().unregister(refreshes);
            server.shutdown();
        }
    }

    /** Remove from Recent drops row and card; the history screen restarts when the last one goes. */
    @Test
    public void removeFromRecentDropsTheItemAndRestartsAnEmptyHistory() {
        movie("11", "Alpha");
        series("21", "Show");
        recent("11", "movie");
        recent("21", "series");
        VodSeriesListAdapter adapter = historyScreen();
        choose(adapter, 0, "Remove from Recent");
        // After the movie is removed, Show shifts to position 0 and is the only card laid out.
        waitFor(() -> card(adapter, 0) != null && card(adapter, 0).titleText.getText().toString().equals("Show")
                && ((RecyclerView) adapter.parentView).getChildCount() == 1);
        assertEquals(1, db().getRecent(home.getId()).size());
        assertFalse(screen.isFinishing());

        choose(adapter, 0, "Remove from Recent");
        // Removing the last recent item finishes the screen and starts a new history activity with
        // the same media type and connection.
        waitFor(screen::isFinishing);
        assertTrue(db().getRecent(home.getId()).isEmpty());
        Intent restart = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(UniversalSearchHistoryLiveActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("universal_history", restart.getStringExtra("media_type"));
        assertEquals(home.getId(), restart.<ConnectionInfoModel>getParcelableExtra("connectionInfoModel").getId());
    }

    /** filter matches names in any case; an empty text restores all in each saved sort mode. */
    @Test
    public void filterMatchesNamesAndAnEmptyTextRestoresAllSorted() {
        // Each movie has a distinct num and added value, so each sort mode yields a different
        // order.
        movie("1", "Matrix Reloaded", "num", 1, "added", "1500000000");
        movie("2", "The Matrix", "num", 2, "added", "1700000000");
        movie("3", "alien", "num", 3, "added", "1600000000");
        VodSeriesListAdapter adapter = movieScreen("movie");
        // A case-insensitive match: "maTR" finds both Matrix titles but not alien.
        adapter.filter("maTR");
        assertEquals(Arrays.asList("Matrix Reloaded", "The Matrix"), names(adapter.items));
        waitFor(() -> ((RecyclerView) adapter.parentView).getChildCount() == 2);
        // Mode 1 is by num ascending (1, 2, 3). Mode 2 is newest added first (1700000000,
        // 1600000000, 1500000000). Mode 3 is A to Z by name ignoring case (alien, matrix reloaded,
        // the matrix). Mode 4 is the reverse.
        String[][] expected = {
                {"Matrix Reloaded", "The Matrix", "alien"},
                {"The Matrix", "alien", "Matrix Reloaded"},
                {"alien", "Matrix Reloaded", "The Matrix"},
                {"The Matrix", "Matrix Reloaded", "alien"}};
        for (int mode = 1; mode <= 4; mode++) {
            prefs().edit().putInt(PrefManager.KEY_MOVIE_SORT, mode).commit();
            // An empty filter text restores all items in the mode just saved.
            adapter.filter("");
            assertEquals("mode " + mode, Arrays.asList(expected[mode - 1]), names(adapter.items));
        }
    }

    /** The other card adapters: movie cards, the cloud favourite, filter after new items, latest first. */
    @Test
    public void otherCardAdaptersShowSyncFilterAndSortTheirItems() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.start();
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson("{\"about_name\":\"IPTV\",\"cloud_recent_fav\":\"true\","
                + "\"cloud_recent_fav_url\":\"" + server.url("/fav") + "\"}");
        // Both movies and both series get distinct added or last_modified values so the
        // latest-first order can be checked.
        movie("12", "Beta", "num", 1, "added", "1500000000", "category_name", "Drama", "favourite", 1, "parental_control", 1);
        movie("13", "Gamma", "num", 2, "added", "1700000000");
        series("21", "Old show", "num", 1, "last_modified", "1500000000");
        series("22", "New show", "num", 2, "last_modified", "1700000000");
        List<BaseModel> movies = db().getMovies(home.getId());
        FrameLayout parent = new FrameLayout(context());
        try {
            VodSeriesListAdapter3 three = new VodSeriesListAdapter3(context(), movies, null, home);
            VodSeriesListAdapter3.VodItemViewHolder movieCard = (VodSeriesListAdapter3.VodItemViewHolder) three.onCreateViewHolder(parent, 0);
            three.onBindViewHolder(movieCard, 0);
            assertEquals("Beta", movieCard.titleView.getText().toString());
            assertEquals("Drama", movieCard.descriptionView.getText().toString());
            assertEquals(View.VISIBLE, movieCard.favouriteIcon.getVisibility());
            assertEquals(View.VISIBLE, movieCard.lockIcon.getVisibility());

            VodSeriesListAdapter4 four = new VodSeriesListAdapter4(context(), new ArrayList<>(), null, home, null, true, "", parent);
            // updateFavourite on VodSeriesListAdapter4 sends the same cloud form as the main
            // adapter.
            four.updateFavourite("add", movies.get(0), (VodSeriesListAdapter4.ViewHolder) four.onCreateViewHolder(parent, 0), 0);
            waitFor(() -> server.getRequestCount() == 1);
            assertForm(server.takeRequest(), "add");

            four.updateItems(new ArrayList<>(movies));
            four.filter("");
            // After new items, an empty filter puts the latest first: Gamma (added 1700000000)
            // before Beta (1500000000).
            assertEquals(Arrays.asList("Gamma", "Beta"), names(four.items));
            four.updateItems(new ArrayList<>(db().getSeries(home.getId())));
            four.filter("");
            // For series, last_modified decides the order, so New show comes first.
            assertEquals("New show", ((SeriesModel) four.items.get(0)).getName());
            VodSeriesAdapter adapter = new VodSeriesAdapter(context(), new ArrayList<>(), null, home, null, false, "");
            adapter.replaceItems(new ArrayList<>(movies));
            adapter.filter("gam");
            // "gam" matches only Gamma.
            assertEquals(1, adapter.getItemCount());
        } finally {
            server.shutdown();
        }
    }

    public static class Refreshes {
        public int count;

        @Subscribe
        public void onRefresh(RefreshEvent event) {
            count++;
        }
    }

    private void movie(String id, String name, Object... more) {
        insert("movies", row(new Object[]{"connection_id", home.getId(), "stream_id", id, "name", name}, more));
    }

    private void series(String id, String name, Object... more) {
        insert("series", row(new Object[]{"connection_id", home.getId(), "series_id", id, "name", name}, more));
    }

    /**
     * Joins the base column pairs with the caller's extra pairs into one key/value array for
     * insert.
     */
    private static Object[] row(Object[] base, Object[] more) {
        Object[] all = Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    private void recent(String id, String type) {
        // Records the item as recently watched for the history screen.
        insert("recent", "connection_id", home.getId(), "stream_id", id, "type", type, "added_at", 1);
    }

    /**
     * Stores both external players and saves VLC as the movie default and MX as the series
     * default.
     */
    private static void players() {
        insert("external_players", "player_name", "MX", "player_package_name", "com.mx.player");
        insert("external_players", "player_name", "VLC", "player_package_name", "org.videolan.vlc");
        prefs().edit().putString(PrefManager.KEY_MOVIE_PLAYER, "org.videolan.vlc")
                .putString(PrefManager.KEY_SERIES_PLAYER, "com.mx.player").commit();
    }

    /**
     * Opens the list screen for the given media type and returns its fragment's adapter once all
     * its cards are laid out.
     */
    private VodSeriesListAdapter movieScreen(String mediaType) {
        Intent intent = new Intent(context(), MovieSeriesActivity.class).putExtra("connectionInfoModel", home).putExtra("media_type", mediaType);
        screen = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();
        MovieSeriesListFragment list = (MovieSeriesListFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return shown(() -> list.adapter);
    }

    private VodSeriesListAdapter historyScreen() {
        Intent intent = new Intent(context(), UniversalSearchHistoryLiveActivity.class).putExtra("connectionInfoModel", home)
                .putExtra("media_type", "universal_history");
        UniversalSearchHistoryLiveActivity history = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        screen = history;
        return shown(() -> history.adapter);
    }

    /**
     * The supplier is polled because the adapter field is only set after loading. The wait also
     * needs one child per item, so every card can be looked up.
     */
    private static VodSeriesListAdapter shown(Supplier<VodSeriesListAdapter> adapter) {
        waitFor(() -> adapter.get() != null && ((RecyclerView) adapter.get().parentView).getChildCount() == adapter.get().getItemCount());
        return adapter.get();
    }

    private static VodViewHolder card(VodSeriesListAdapter adapter, int position) {
        return (VodViewHolder) ((RecyclerView) adapter.parentView).findViewHolderForAdapterPosition(position);
    }

    private MovieSeriesDetailFragment details() {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MovieSeriesDetailFragment);
        return (MovieSeriesDetailFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Comparing against the previous popupWindow ensures the menu read belongs to this long press,
     * not an earlier one. Menu labels are returned in child order.
     */
    private static List<String> longPress(VodSeriesListAdapter adapter, int position) {
        Object before = adapter.popupWindow;
        card(adapter, position).itemView.performLongClick();
        waitFor(() -> adapter.popupWindow != before && menu(adapter).getChildCount() == menu(adapter).getAdapter().getItemCount());
        List<String> options = new ArrayList<>();
        for (int i = 0; i < menu(adapter).getChildCount(); i++) {
            options.add(((TextView) menu(adapter).getChildAt(i)).getText().toString());
        }
        return options;
    }

    /**
     * Fails with the option's name if it is not offered, then idles the looper so the click is
     * handled and the popup must be dismissed.
     */
    private static void choose(VodSeriesListAdapter adapter, int position, String option) {
        int index = longPress(adapter, position).indexOf(option);
        assertTrue(option, index >= 0);
        menu(adapter).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.popupWindow.isShowing());
    }

    private static RecyclerView menu(VodSeriesListAdapter adapter) {
        return adapter.popupWindow.getContentView().findViewById(R.id.recycler_popup);
    }

    private static List<String> names(List<BaseModel> items) {
        List<String> names = new ArrayList<>();
        for (BaseModel item : items) {
            names.add(((VodModel) item).getName());
        }
        return names;
    }

    private static void assertCard(VodViewHolder card, String title, String description, int favourite, int lock) {
        assertEquals(title, card.titleText.getText().toString());
        assertEquals(description, card.descriptionText.getText().toString());
        assertEquals(favourite, card.favouriteIcon.getVisibility());
        assertEquals(lock, card.lockIcon.getVisibility());
    }

    /**
     * Reads the Glide request attached to the view; the tests look for the poster URL in its text
     * form.
     */
    private static String poster(ImageView view) {
        return String.valueOf(new DrawableImageViewTarget(view).getRequest());
    }

    private static void assertPlayed(String url, String playerPackage) {
        Intent play = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(url, play.getDataString());
        assertEquals(playerPackage, play.getPackage());
    }

    /**
     * Each cloud favourite request is for movie 12, so the form must carry stream type movie, the
     * stream id prefixed with favorite_, and the add or del request type.
     */
    private static void assertForm(RecordedRequest request, String reqtype) {
        String body = request.getBody().readUtf8();
        assertEquals("movie", field(body, "stream_type"));
        assertEquals("favorite_12", field(body, "stream_id"));
        assertEquals(reqtype, field(body, "reqtype"));
    }

    private static String field(String body, String name) {
        // Matches a multipart part: the name="..." header line, any further header lines and a
        // blank line, then captures the value line. For name reqtype and value add, the group is
        // "add".
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
        assertTrue(name, m.find());
        return m.group(1);
    }
}
