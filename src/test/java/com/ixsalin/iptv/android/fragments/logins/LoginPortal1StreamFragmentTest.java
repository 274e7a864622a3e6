/*
 * Drives the One Stream login form of `PlaylistLoginActivity` against a local `PortalServer` that
 * serves stub data, and against a `MockWebServer` for unusual portal answers. Before each test the
 * stub server starts; `open` then saves a remote config pointing at it and builds a fresh
 * activity. `login` fills the four fields and clicks login, and `waitFor` idles the main looper
 * until the playlist list or a toast appears. Checks cover field validation, what is saved in
 * `AppDatabase`, toasts, the online post, the default-profile toggle and DNS refresh. The server
 * stops after each test and the base class resets the database.
 */
package com.ixsalin.iptv.android.fragments.logins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.PlaylistLoginActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.DnsModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.socialmaster.purple.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import portal.PortalServer;

public class LoginPortal1StreamFragmentTest extends AppTestCase {
    private PortalServer server;
    /**
     * Replaced on every `open` call; `view` always looks up ids in the latest activity.
     */
    private PlaylistLoginActivity activity;

    @Before
    public void startServer() {
        // Port 0 lets the server pick a free port; `base` reads the real one back.
        server = PortalServer.start(0, Paths.get("stubs/server/data"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String base() {
        return "http://127.0.0.1:" + server.port();
    }

    /** Points the config at the test's server; enc_level stays the shipped default config's. */
    private void open(String multiProfile, String onlinePath, String configPath) {
        // Read before the new JSON is saved, since afterwards `getRemoteConfig` would parse the
        // new text, which gets its enc_level only from here.
        long encLevel = MyApplication.getRemoteConfig().getEnc_level();
        // Built by string concatenation: multi_profile_auto_login is written as a quoted string,
        // "true" or "false", not a JSON boolean.
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson("{\"main_config_url\":\"" + base() + configPath
                + "\",\"enc_level\":" + encLevel + ",\"multi_profile_auto_login\":\"" + multiProfile
                + "\",\"online_add_xstream_list\":\"" + base() + onlinePath + "\"}");
        activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
    }

    private void open() {
        open("false", "/online/add_playlist", "/config");
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void login(String name, String user, String pass, String url) {
        ((EditText) view(R.id.et_xstream_name)).setText(name);
        ((EditText) view(R.id.et_xstream_username)).setText(user);
        ((EditText) view(R.id.et_xstream_password)).setText(pass);
        ((EditText) view(R.id.et_xstream_url)).setText(url);
        view(R.id.btn_xstream_login).performClick();
    }

    private void loginDemo(String name) {
        // The URL is given without a scheme; the saved domain checked later is `base()`, with the
        // scheme.
        login(name, "demo", "demo123", "127.0.0.1:" + server.port());
    }

    private ListView playlistsOnceListed(int count) {
        ListView list = view(R.id.list_playlists);
        // Polls until the list's adapter holds exactly `count` items, then checks that the list
        // has replaced the login container.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view(R.id.login_container).getVisibility());
        return list;
    }

    private ConnectionInfoModel saved(String name) {
        // `get` throws `NoSuchElementException` when no saved playlist has that name.
        return db().getAllConnections().stream().filter(c -> c.getFriendly_name().equals(name)).findFirst().get();
    }

    /** The first bad field gets the error and nothing is posted. */
    @Test
    public void badFieldsAreRefusedAtTheFirstOne() {
        open();
        int[] fields = {R.id.et_xstream_name, R.id.et_xstream_username, R.id.et_xstream_password, R.id.et_xstream_url};
        // Each case holds the four field texts, the index of the field that should show the error
        // and its message. Example: in the third case the username "a b" holds a space, so the
        // username gets the error even though password and URL are empty too. In the fifth, the
        // empty password is reported and the bad URL is never reached. In the last, the space
        // before the colon makes the URL invalid.
        Object[][] cases = {
                {"", "", "", "", 0, R.string.login_enter_friendly_name},
                {"n", "", "p", "u", 1, R.string.login_enter_user_name},
                {"n", "a b", "", "", 1, R.string.login_enter_user_namevalid},
                {"n", "u", "p q", "", 2, R.string.login_enter_pass_valid},
                {"n", "u", "", "u rl", 2, R.string.login_enter_password},
                {"n", "u", "p", "", 3, R.string.login_enter_valid_url},
                {"n", "demo", "demo123", "127.0.0.1 :" + server.port(), 3, R.string.login_enter_valid_url}};
        for (Object[] c : cases) {
            // Errors are cleared first so that only the current case's error is seen.
            for (int id : fields) {
                ((EditText) view(id)).setError(null);
            }
            login((String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            for (int i = 0; i < fields.length; i++) {
                CharSequence error = ((EditText) view(fields[i])).getError();
                // Every field other than the expected one must carry no error at all.
                assertEquals(i == (int) c[4] ? activity.getString((int) c[5]) : null, error == null ? null : error.toString());
            }
        }
        // After all the refused cases the list opens empty and the login button is still shown, so
        // no attempt saved anything.
        view(R.id.btn_xstream_show_playlist).performClick();
        playlistsOnceListed(0);
        assertEquals(View.VISIBLE, view(R.id.btn_xstream_login).getVisibility());
        assertTrue(db().getAllConnections().isEmpty());
    }

    /** A name already saved is refused before any login. */
    @Test
    public void duplicateNameIsRefused() {
        // Saved straight into the database under the same name the form then tries to use.
        savedConnection("Home", base());
        open();
        loginDemo("Home");
        String message = activity.getString(R.string.already_playlist_exist_error);
        // The message appears both as a toast and as the name field's error, and the count stays
        // at the one row saved earlier.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ((EditText) view(R.id.et_xstream_name)).getError().toString());
        assertEquals(1, db().getAllConnections().size());
    }

    /** A good login saves the playlist and its user info, lists it, and opens it. */
    @Test
    public void goodLoginSavesListsAndOpensThePlaylist() {
        open();
        loginDemo("Demo");
        ListView list = playlistsOnceListed(1);
        assertEquals("Playlist added successfully.", ShadowToast.getTextOfLatestToast());
        // No online user is stored in preferences in this test, so nothing reaches the online
        // endpoint.
        assertTrue(server.stored("/online/add_playlist").isEmpty());
        assertEquals("Demo", list.getAdapter().getItem(0));
        ConnectionInfoModel c = db().getAllConnections().get(0);
        assertEquals("onestream", c.getType());
        assertEquals(base(), c.getDomain_url());
        assertEquals("demo", c.getUsername());
        assertFalse(c.getOneStreamToken().trim().isEmpty());
        // The same expiry is stored in two places: as a long on the connection and as text in
        // xstream_user_info.
        assertEquals(4102444799L, c.getExpire_date());
        try (Cursor info = db().getReadableDatabase().rawQuery(
                "SELECT user_name, expiry_date FROM xstream_user_info WHERE connection_id = " + c.getId(), null)) {
            assertTrue(info.moveToFirst());
            assertEquals("demo", info.getString(0));
            assertEquals("4102444799", info.getString(1));
        }
        // Clicks row 0 with the view its adapter builds, as a user tap on that row would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());
        // The dashboard receives the connection that was just saved, matched by id.
        assertEquals(c.getId(), started.getParcelableExtra("connectionInfoModel", ConnectionInfoModel.class).getId());
    }

    /** Expired, inactive and refused logins show their error, save nothing, restore the button. */
    @Test
    public void failedLoginsShowTheirErrorAndSaveNothing() {
        open();
        String inactive = activity.getString(R.string.str_error_account_no_longer_active);
        // Each case is user, password and expected toast: a wrong password shows the server's
        // "Unauthorized", while expired and inactive accounts both show the no-longer-active
        // message.
        String[][] cases = {{"demo", "wrong", "Unauthorized"}, {"expired", "expired123", inactive},
                {"inactive", "inactive123", inactive}};
        for (String[] c : cases) {
            // The toast count is taken first because two cases in a row end with the same text, so
            // waiting on the text alone would pass before the new toast arrived.
            int toasts = ShadowToast.shownToastCount();
            login("P", c[0], c[1], "127.0.0.1:" + server.port());
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, view(R.id.btn_xstream_login).getVisibility());
            assertEquals(View.GONE, view(R.id.progress_xstream).getVisibility());
            assertTrue(db().getAllConnections().isEmpty());
        }
        // Because the failed attempts saved nothing, the name "P" is still free and a good login
        // lists it.
        loginDemo("P");
        playlistsOnceListed(1);
    }

    /** A portal answer without a token, without an expiry or not JSON is an error, not a login. */
    @Test
    public void unexpectedPortalAnswersAreErrors() throws Exception {
        try (MockWebServer portal = new MockWebServer()) {
            String[] answers = {"{\"message\":\"hi\"}", "{\"auth_token\":\"abc\"}", "not json"};
            for (String answer : answers) {
                // Two responses are queued per login and consumed in order, the 405 first and then
                // the answer body; a login that made a different number of requests would pair
                // later cases with the wrong bodies.
                portal.enqueue(new MockResponse().setResponseCode(405));
                portal.enqueue(new MockResponse().setBody(answer));
            }
            portal.start(InetAddress.getByName("127.0.0.1"), 0);
            open();
            for (String answer : answers) {
                int toasts = ShadowToast.shownToastCount();
                login("P", "demo", "demo123", "127.0.0.1:" + portal.getPort());
                waitFor(() -> ShadowToast.shownToastCount() > toasts);
                // The answer is the assertion message, so a failure names the case that broke.
                assertEquals(answer, activity.getString(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, view(R.id.btn_xstream_login).getVisibility());
                assertEquals(View.VISIBLE, view(R.id.login_container).getVisibility());
                assertTrue(db().getAllConnections().isEmpty());
            }
        }
    }

    /** The portal URL is resolved first, so a redirected portal is saved under its final host. */
    @Test
    public void redirectedPortalIsSavedUnderItsFinalHost() throws Exception {
        try (MockWebServer moved = new MockWebServer()) {
            // The redirect points at the stub server's auth path, which is where the login then
            // authenticates.
            moved.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", base() + "/play/b2c/v1/auth"));
            moved.start(InetAddress.getByName("127.0.0.1"), 0);
            open();
            login("Moved", "demo", "demo123", "127.0.0.1:" + moved.getPort());
            playlistsOnceListed(1);
            assertEquals(base(), db().getAllConnections().get(0).getDomain_url());
            // Exactly one request reached the old host; the saved domain is the stub server's.
            assertEquals(1, moved.getRequestCount());
        }
    }

    /** With an online user the playlist is also posted online; the list opens either way. */
    @Test
    public void onlineUserAlsoPostsThePlaylistOnline() {
        // Storing an online user with userId u1 turns on the extra online post.
        prefs().edit().putString(PrefManager.KEY_ONLINE_USER, "{\"userId\":\"u1\"}").apply();
        open();
        loginDemo("One");
        playlistsOnceListed(1);
        assertEquals("Playlist added successfully.", ShadowToast.getTextOfLatestToast());
        // The stub server records the posted fields: user id, resolved portal URL, playlist name,
        // password and username.
        assertEquals(Map.of("userid", "u1", "url", base(), "name", "One", "pwd", "demo123", "username", "demo"),
                server.stored("/online/add_playlist").get(0));

        // The second open points the online URL at a path the stub does not serve; the playlist is
        // still saved and listed, the toast reports that the online add failed, and the stored
        // posts stay at one.
        open("false", "/online/missing", "/config");
        loginDemo("Two");
        playlistsOnceListed(2);
        assertEquals(activity.getString(R.string.str_can_not_add_to_online_server), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.stored("/online/add_playlist").size());
    }

    /** The default-profile toggle shows only with multi-profile auto login and leaves one default. */
    @Test
    public void defaultProfileToggleMakesTheOnlyDefault() {
        ConnectionInfoModel old = savedConnection("Old", base());
        // Old is the default before the new login.
        db().setDefaultProfile(old, true);
        open("true", "/online/add_playlist", "/config");
        assertEquals(View.VISIBLE, view(R.id.ll_default_profile_selection).getVisibility());
        // Clicking this row sets the default flag for the playlist about to be added.
        view(R.id.sf_linear).performClick();
        loginDemo("New");
        playlistsOnceListed(2);
        assertFalse(saved("Old").isIs_default_login_profile());
        assertTrue(saved("New").isIs_default_login_profile());

        // With multi-profile auto login off, the toggle is hidden, the new playlist is not made
        // default and the existing default stays.
        open();
        assertEquals(View.GONE, view(R.id.ll_default_profile_selection).getVisibility());
        loginDemo("Third");
        playlistsOnceListed(3);
        assertFalse(saved("Third").isIs_default_login_profile());
        assertTrue(saved("New").isIs_default_login_profile());
    }

    /** Refresh DNS replaces and saves the DNS list, keeps the raw answer, and restores the button. */
    @Test
    public void refreshDnsSavesTheServersDnsList() throws Exception {
        open();
        View button = view(R.id.btnRefreshDns);
        button.performClick();
        // Checked right after the click, before `waitFor` runs the looper: while the refresh is
        // pending the button is dimmed to half alpha and cannot be clicked.
        assertEquals(0.5f, button.getAlpha(), 0f);
        assertFalse(button.isClickable());
        waitFor(() -> "DNS Refreshed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1f, button.getAlpha(), 0f);
        assertTrue(button.isClickable());
        List<DnsModel> dns = MyApplication.getRemoteConfig().getDnsArray();
        assertEquals(1, dns.size());
        assertEquals("Local portal", dns.get(0).getDns_title());
        assertEquals("http://127.0.0.1:8080", dns.get(0).getUrl());
        assertEquals(base() + "/config", MyApplication.getRemoteConfig().getMain_config_url());
        // Fetches /config again and compares it with the text stored under `KEY_CONFIG_RESPONSE`,
        // so the stored value must be the raw response body.
        try (var in = new URL(base() + "/config").openStream()) {
            assertEquals(new String(in.readAllBytes()), prefs().getString(SplashActivity.KEY_CONFIG_RESPONSE, null));
        }

        // The config URL now points at a path the stub does not serve; the failure toast appears
        // and the button returns to full alpha and is clickable again.
        open("false", "/online/add_playlist", "/missing");
        View failing = view(R.id.btnRefreshDns);
        failing.performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1f, failing.getAlpha(), 0f);
        assertTrue(failing.isClickable());
    }

    /** The show-playlists button opens the saved playlists page. */
    @Test
    public void showPlaylistsOpensThePlaylistsPage() {
        savedConnection("Home", base());
        open();
        view(R.id.btn_xstream_show_playlist).performClick();
        // A playlist saved before the screen opens appears in the list without any login.
        assertEquals("Home", playlistsOnceListed(1).getAdapter().getItem(0));
    }
}
