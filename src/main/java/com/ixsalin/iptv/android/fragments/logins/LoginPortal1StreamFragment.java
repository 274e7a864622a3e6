/*
 * Adds a playlist by logging in to a portal's `/play/b2c/v1/auth` endpoint with a friendly name,
 * username, password and portal URL. A login click runs `validateInputs`, then
 * `checkPlaylistExists` checks the name against stored connections, then `authenticate` normalises
 * and resolves the URL and posts the credentials through `authCallback`. On a valid token,
 * `authCallback` saves the connection and its user info, and may also register the playlist with
 * the online account through `addToOnlineCallback` before the playlist list opens. The callbacks
 * and `savePlaylist` communicate through the shared fields `friendlyName`, `portalUrl`,
 * `username`, `password`, `expireDate` and `oneStreamToken`. A separate refresh button re-fetches
 * the remote config, Base64-decodes it and replaces its DNS list.
 */
package com.ixsalin.iptv.android.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ap.Analytics;
import ap.Tracker;

import api.ApiCallback;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.PlaylistLoginActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.LiveClassicFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.DnsModel;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.socialmaster.purple.R;

import tasks.BackgroundTask;
import tasks.NetworkTask;

import em.ConfigFetcher;
import em.TokenChecks;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import androidx.annotation.Nullable;

public class LoginPortal1StreamFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginPortalFragment";

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static boolean sLoginInProgress;
    public String param1;
    public String param2;
    public PlaylistLoginActivity activity;
    public EditText nameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public TextView loginButton;
    public TextView showPlaylistButton;
    public ProgressBar progressBar;
    public String friendlyName;
    public String portalUrl;
    public String username;
    public String password;
    /**
     * Set from `auth_token` in `authCallback.onResponse`, just before `savePlaylist` stores it
     * with the connection; it stays empty if no login has succeeded.
     */
    public String oneStreamToken = "";
    /**
     * These three values are reset to their defaults before each auth request and copied into the
     * saved connection as they are.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    /**
     * Expiry of the token in seconds since the epoch, parsed from the `exp` field of the auth
     * answer; it holds -1 until a login parses one.
     */
    public long expireDate = -1;
    /**
     * Read from preferences by `loadOnlineUser`. When it is null or has no user id, a successful
     * login opens the playlists without registering the playlist online.
     */
    public OnlineUserModel onlineUser;
    public Tracker tracker;
    /**
     * Read when the fragment is constructed, again in `initViews`, and again after a DNS refresh
     * saves a new config.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public boolean isBusy = false;
    public TextView headerTitle;
    public TextView rememberText;
    public LinearLayout defaultProfileOption;
    public LinearLayout defaultProfileLayout;
    public LinearLayout topScrollLayout;
    public static LoginPortal1StreamFragment newInstance(String param1, String param2) {
        LoginPortal1StreamFragment fragment = new LoginPortal1StreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = Tracker.Companion.getInstance();
        // The cast means this fragment can only be hosted by `PlaylistLoginActivity`; any other
        // host makes it throw `ClassCastException`.
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        initViews(rootView);
        // The stored online user is loaded before any login can run, so `authCallback.onSuccess`
        // knows whether to register the playlist online.
        loadOnlineUser();
        setupDnsRefreshButton(rootView);
        Analytics.getInstance().sendEvent("LOGIN ", "Login With One stream Portal");
        return rootView;
    }

    public final void initViews(View rootView) {
        // Reads the latest remote config before deciding whether to show the default-profile
        // option.
        remoteConfig = MyApplication.getRemoteConfig();
        nameInput = rootView.findViewById(R.id.et_xstream_name);
        usernameInput = rootView.findViewById(R.id.et_xstream_username);
        passwordInput = rootView.findViewById(R.id.et_xstream_password);
        urlInput = rootView.findViewById(R.id.et_xstream_url);
        loginButton = rootView.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = rootView.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = rootView.findViewById(R.id.progress_xstream);
        defaultProfileLayout = rootView.findViewById(R.id.ll_default_profile_selection);
        defaultProfileOption = rootView.findViewById(R.id.sf_linear);
        topScrollLayout = rootView.findViewById(R.id.ll_top_scroll);
        rememberText = rootView.findViewById(R.id.txt_remember);
        headerTitle = rootView.findViewById(R.id.txt_header_title);
        headerTitle.setText("One Stream API");
        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);
        // The default-profile option appears only when the remote flag is "true" in any letter
        // case. Its selected state is what `authCallback` and `savePlaylist` read later.
        if (isMultiProfileAutoLogin(remoteConfig)){
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(this::onRememberTextClick);
            defaultProfileOption.setOnClickListener(this::onDefaultProfileClick);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for a null model or a null flag. For example, "TRUE" gives true, while "yes"
     * or "1" give false.
     */
    public static boolean isMultiProfileAutoLogin(RemoteConfigModel model) {
        return model != null && model.getMulti_profile_auto_login() != null
                && model.getMulti_profile_auto_login().equalsIgnoreCase("true");
    }

    /**
     * Clicking the label toggles the same selected state as clicking the option itself, so both
     * act as one checkbox.
     */
    private void onRememberTextClick(View v){
        defaultProfileOption.setSelected(!defaultProfileOption.isSelected());
    }

    private void onDefaultProfileClick(View v){
        defaultProfileOption.setSelected(!defaultProfileOption.isSelected());
    }

    /**
     * `view` is the refresh button. It is disabled and dimmed to half opacity while the fetch
     * runs, and restored in both `onSuccess` and `onError`. `onResponse` decodes the answer and
     * updates `remoteConfig` in place; `onSuccess` then persists it.
     */
    private void refreshDns(View view, View v) {
        view.setClickable(false);
        view.setFocusable(false);
        view.setAlpha(0.5f);
        ConfigFetcher configFetcher = new ConfigFetcher();
        configFetcher.fetch(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
            // Set by onResponse when the answer can't be decoded or parsed; onSuccess then reports
            // the failure as onError does.
            public boolean parseFailed = false;

            @Override
            public void onSuccess() {
                if (parseFailed) {
                    onError(null, 0);
                    return;
                }
                Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                view.setClickable(true);
                view.setFocusable(true);
                view.setAlpha(1);
                // Saves the in-memory config, now holding the DNS list from `onResponse`, as JSON.
                // It then re-reads the config through `MyApplication` so the field matches what
                // was stored, and reloads the online user.
                MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(remoteConfig));
                remoteConfig = MyApplication.getRemoteConfig();
                loadOnlineUser();
            }

            @Override
            public void onError(@Nullable String errorMessage, int statusCode) {
                view.setClickable(true);
                view.setFocusable(true);
                view.setAlpha(1);
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@Nullable String response) {
                // Nothing is changed when the config is missing, the response is null or empty, or
                // `enc_level` is -1. `parseFailed` stays false in those cases, so `onSuccess`
                // takes its success path with the old DNS list.
                if (remoteConfig != null) {
                    long encLevel = remoteConfig.getEnc_level();
                    if (response != null && !response.equalsIgnoreCase("") && encLevel != -1) {
                        // The raw, still-encoded answer is stored before any decoding is
                        // attempted.
                        SplashActivity.saveConfigResponse(response, requireContext());
                        // The config is Base64-encoded enc_level times
                        // Each pass decodes the previous result. With enc_level 2, the response is
                        // Base64-decoded once, and that output is decoded again to give the JSON
                        // text.
                        for (int i = 0; i < encLevel; i++) {
                            // An `enc_level` of 0 skips decoding entirely. A failed decode stops
                            // all processing, leaves the DNS list untouched, and makes `onSuccess`
                            // fall through to `onError`.
                            try {
                                byte[] decodedBytes = Base64.decode(response, Base64.DEFAULT);
                                String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
                                response = decodedString;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                parseFailed = true;
                                return;
                            }
                        }
                        UtilMethods.log("config123_ssss", response);
                        try {
                            JSONObject rootobj = new JSONObject(response);
                            // The DNS list is replaced only when `app_dns` is present and is an
                            // array; any other shape keeps the existing list.
                            if (rootobj.has("app_dns") && rootobj.get("app_dns") instanceof JSONArray) {
                                JSONArray dns_array = rootobj.getJSONArray("app_dns");
                                ArrayList<DnsModel> dnsList = new ArrayList<>();
                                if (dns_array != null) {
                                    for (int i = 0; i < dns_array.length(); i++) {
                                        JSONObject dnsObject = dns_array.getJSONObject(i);
                                        // Entries without a `url` are skipped, and a missing
                                        // `dns_title` becomes an empty title. For example,
                                        // `[{"url":"a"},{"dns_title":"x"}]` yields one entry,
                                        // titled "" with URL "a".
                                        if (dnsObject.has("url")) {
                                            dnsList.add(new DnsModel.Builder()
                                                    .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                                    .withUrl(dnsObject.getString("url")).build());
                                        }
                                    }
                                }
                                // The whole list is replaced, so an empty `app_dns` array clears
                                // every DNS entry.
                                remoteConfig.setDnsArray(dnsList);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            parseFailed = true;
                        }
                    }
                }
            }

            @Nullable
            @Override
            public RequestBody getRequestBody() {
                // The config fetch sends no request body and no extra headers.
                return null;
            }

            @Nullable
            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    /**
     * Holds the full auth endpoint most recently requested; it is set just before each auth
     * request starts.
     */
    public String authUrl = "";

    @SuppressLint("StaticFieldLeak")
    public final void authenticate() {
        portalUrl = UtilMethods.normalizeUrl(urlInput.getText().toString());
        if (!portalUrl.contains("http")) {
            portalUrl = "http://" + portalUrl;
        }

        portalUrl = portalUrl + "/play/b2c/v1/auth";
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            // Captured when the task is created, so a failed resolve can fall back to the
            // unresolved endpoint.
            public String originalUrl = portalUrl;

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    URL url = new URL(portalUrl);
                    // Runs off the main thread; the resolved address replaces `portalUrl` for
                    // everything that follows.
                    portalUrl = LiveClassicFragment.resolveUrl(url).toString();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    portalUrl = originalUrl;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Inputs are read only after resolution, right before the request, so
                // `getRequestBody` and `savePlaylist` see the current values.
                friendlyName = nameInput.getText().toString();
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();

                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";

                String url = "";
                if (portalUrl.contains("/play/b2c/v1/auth")) {
                    url = portalUrl;
                    portalUrl = portalUrl.replace("/play/b2c/v1/auth", "");
                } else {
                    url = portalUrl + "/play/b2c/v1/auth";
                }
                UtilMethods.log("auth1234_", url);
                authUrl = url;
                // `authCallback` supplies the form body and handles the answer.
                new NetworkTask(activity, 11111, url, null, authCallback).execute();
            }

        }.execute();
    }


    /**
     * One instance serves every login attempt. `onResponse` either records `lastError` or saves
     * the playlist, and `onSuccess` then reads `lastError` to choose between finishing and showing
     * the error.
     */
    public ApiCallback authCallback = new ApiCallback() {
        public String lastError = null;
        public String pendingToken = null;
        public boolean authSucceeded = false;

        @Override
        public RequestBody getRequestBody() {
            // Multipart form with the username and password that `onPostExecute` copied from the
            // inputs.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }

        @Override
        public void onSuccess() {
            UtilMethods.log("test123_", String.valueOf(lastError));
            if (lastError == null) {
                tracker.trackLogin("OneStream");
                // With no online user, no user id, or no `onlineUrls` on the activity, the list
                // opens at once. Otherwise the playlist is first sent to the online add endpoint,
                // and `addToOnlineCallback` opens the list whether or not that succeeds.
                if (onlineUser == null || onlineUser.getUserId() == null || activity.onlineUrls == null) {
                    Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                    openPlaylists();
                } else {
                    UtilMethods.log("online123_add_xstream", String.valueOf(activity.onlineUrls.getOnlineAddXstreamList()));
                    new NetworkTask(activity, 11111, activity.onlineUrls.getOnlineAddXstreamList(), null, addToOnlineCallback).execute();

                }
            } else {
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(activity, lastError, Toast.LENGTH_LONG).show();
                // Cleared so the next login attempt on this reused callback does not inherit the
                // old error.
                lastError = null;
            }
        }

        @Override
        public void onError(String message, int httpCode) {
            // A transport or HTTP failure restores the login button and shows the message; nothing
            // is saved.
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.requestFocus();
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart() {
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onResponse(String response) {
            if (response != null) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.has("auth_token")) {
                        String authToken = obj.getString("auth_token");
                        String date = obj.getString("exp");
                        // The `exp` text must match the pattern exactly, including the literal
                        // ".000000" and "Z". The millisecond result is divided by 1000 and
                        // compared in seconds; for example, 5,000,000 ms becomes 5,000 s, which
                        // must exceed the current epoch second.
                        expireDate = UtilMethods.parseDateToMillis(date, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                        expireDate = expireDate / 1000;
                        if (expireDate > System.currentTimeMillis() / 1000) {
                            // A token that `TokenChecks.check` flags is treated as an inactive
                            // account, and nothing is saved.
                            if (TokenChecks.check(authToken)) {
                                lastError = activity.getString(R.string.str_error_account_no_longer_active);
                            } else {
                                oneStreamToken = authToken;
                                // Most user-info fields are placeholders "N/A", with one active
                                // connection, no trial, the portal base URL, and the expiry in
                                // seconds as text.
                                XstreamUserInfoModel userInfoModel = new XstreamUserInfoModel();
                                userInfoModel.setUser_name(username);

                                userInfoModel.setAccount_status("N/A");
                                userInfoModel.setIs_trial("No");
                                userInfoModel.setActive_connection("" + 1);
                                userInfoModel.setCreated_at("N/A");

                                userInfoModel.setTimezone("N/A");
                                userInfoModel.setUrl(portalUrl);
                                userInfoModel.setPort("N/A");
                                userInfoModel.setHttps_port("N/A");
                                userInfoModel.setServer_protocol("N/A");
                                userInfoModel.setRtmp_port("N/A");
                                userInfoModel.setTimestamp_now("N/A");
                                userInfoModel.setTime_now("N/A");
                                userInfoModel.setExpiry_date(String.valueOf(expireDate));
                                authSucceeded = true;
                                // When the new playlist will become the default profile, every
                                // stored connection loses its default flag first. This leaves
                                // `savePlaylist`'s new row as the only default.
                                if (isMultiProfileAutoLogin(remoteConfig)) {
                                    if (defaultProfileOption.isSelected()) {
                                        List<ConnectionInfoModel> profileList = AppDatabase.getInstance(activity).getAllConnections();
                                        if (profileList != null && !(profileList.isEmpty())) {
                                            for (ConnectionInfoModel cm : profileList) {
                                                AppDatabase.getInstance(activity).setDefaultProfile(cm, false);
                                            }
                                        }
                                    }
                                }

                                // Must run before `getConnectionId`, which finds the new row by
                                // friendly name and portal URL so the user info can be linked to
                                // it.
                                savePlaylist();

                                int connectionId = AppDatabase.getInstance(activity).getConnectionId(friendlyName, portalUrl);
                                userInfoModel.setConnection_id(connectionId);
                                AppDatabase.getInstance(activity).insertXstreamUserInfo(userInfoModel);
                            }
                        } else {
                            // An expiry at or before the current second is reported as an inactive
                            // account.
                            lastError = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        // An answer without `auth_token`, or one that is not valid JSON or lacks
                        // `exp`, ends with the unknown-error message.
                        lastError = activity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    lastError = activity.getString(R.string.str_error_unknown);
                }

            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStream(@Nullable InputStream stream) {
        }


    };
    /**
     * Registers the just-saved playlist with the online account, sending its credentials. It is
     * reached only after `authCallback` has checked that `onlineUser` has a user id.
     */
    public ApiCallback addToOnlineCallback = new ApiCallback() {
        // `status` and `hasError` are written by `onResponse` and read by `onSuccess`.
        public String status = "";
        public boolean hasError;

        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", portalUrl)
                    .addFormDataPart("name", friendlyName)
                    .addFormDataPart("pwd", password)
                    .addFormDataPart("username", username)
                    .build();
        }

        @Override
        public void onSuccess() {
            // An answer that sets its error flag is reported as onError does.
            if (hasError) {
                // Reset so the next registration on this reused callback starts without the error
                // flag.
                hasError = false;
                onError(status, 0);
                return;
            }
            Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            openPlaylists();
        }

        @Override
        public void onError(String message, int httpCode) {
            // The playlist is already stored locally, so the list opens even when the online copy
            // could not be added.
            openPlaylists();
            Toast.makeText(activity, activity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String response) {
            // Keys missing from the answer leave the previous values in place. An unparseable
            // answer leaves `hasError` unchanged, so `onSuccess` proceeds as a success unless the
            // flag was already set.
            try {
                JSONObject object = new JSONObject(response);
                if (object.has("error")) {
                    hasError = object.getBoolean("error");
                }

                if (object.has("status")) {
                    status = object.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

    };

    /**
     * Builds the local connection from the shared fields: type "onestream", not online, the token,
     * and the expiry in seconds. It is marked as the default login profile only when the feature
     * is on and the option is selected.
     */
    public final void savePlaylist() {
        ConnectionInfoModel currentPlaylist = new ConnectionInfoModel();
        currentPlaylist.setFriendly_name(friendlyName);
        // The stored domain is normalised again, so the saved row holds the base URL without the
        // auth path.
        currentPlaylist.setDomain_url(UtilMethods.normalizeUrl(this.portalUrl));
        currentPlaylist.setUsername(username);
        currentPlaylist.setPassword(password);
        currentPlaylist.setType("onestream");
        currentPlaylist.setEpg_mode(epgMode);
        currentPlaylist.setEpg_offset(epgOffset);
        currentPlaylist.setGroup_channel_numbering(this.groupChannelNumbering);
        currentPlaylist.setOnline(false);
        currentPlaylist.setExpire_date(expireDate);
        currentPlaylist.setOneStream(true);
        currentPlaylist.setOneStreamToken(oneStreamToken);
        currentPlaylist.setIs_default_login_profile(isMultiProfileAutoLogin(remoteConfig) && (defaultProfileOption.isSelected()));
        AppDatabase.getInstance(activity).insertConnection(currentPlaylist);
    }

    public final void loadOnlineUser() {
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }

    /**
     * Reads all connections off the main thread, then compares names on the main thread, ignoring
     * case. For example, "My TV" matches a stored "my tv"; the name field shows an error and no
     * login request is made. With no stored connections, `authenticate` runs straight away.
     */
    @SuppressLint("StaticFieldLeak")
    public final void checkPlaylistExists() {
        new BackgroundTask<Void, Void>() {
            public List<ConnectionInfoModel> connections;

            @Override
            public Void doInBackground(Void... objects) {
                connections = AppDatabase.getInstance(activity).getAllConnections();
                return null;
            }

            public ArrayList<String> connectionNames;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (connections != null && !connections.isEmpty()) {
                    connectionNames = new ArrayList<>();
                    for (ConnectionInfoModel cm : connections) {
                        connectionNames.add(cm.getFriendly_name());
                    }
                    // Every name reaches the duplicate check, which ignores case.
                    if (connectionNames == null || connectionNames.isEmpty()) {
                        authenticate();
                    } else {
                        boolean hasMatch = false;
                        for (String name : connectionNames) {
                            if (name.equalsIgnoreCase(nameInput.getText().toString())) {
                                hasMatch = true;
                                break;
                            }
                        }
                        if (hasMatch) {
                            nameInput.setError(activity.getString(R.string.already_playlist_exist_error));
                            nameInput.requestFocus();
                            Toast.makeText(activity, "" + activity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                        } else {
                            authenticate();
                        }
                    }

                } else {
                    authenticate();
                }
            }
        }.execute();
    }

    /**
     * Sets the activity's `showPlaylist` flag before switching to the playlists page.
     */
    public final void openPlaylists() {
        activity.showPlaylist = true;
        activity.showPage(PlaylistLoginActivity.PAGE_PLAYLISTS);
    }

    // Hooks up the DNS refresh button

    public final void setupDnsRefreshButton(View rootView) {
        // A null root view leaves the refresh button without a listener.
        if (rootView != null) {
            View refresh_btn = rootView.findViewById(R.id.btnRefreshDns);
            rootView.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> refreshDns(refresh_btn, v));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error.
     * For example, username "a b" with an empty password reports only the username. Spaces
     * anywhere in the username, password or URL are rejected, as is an empty URL.
     */
    public final boolean validateInputs() {
        if (nameInput.getText().toString().length() <= 0) {
            nameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            return false;
        } else if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (urlInput.getText().toString().contains(" ") || urlInput.getText().toString().length() <= 0) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            return false;

        } else
            return true;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {

        // Login runs validation, then the duplicate-name check, then `authenticate`. The other
        // button only opens the playlist page.
        switch (v.getId()) {
            case R.id.btn_xstream_login:

                if (validateInputs()) {
                    Analytics.logEvent("Login With OneStream Portal", requireActivity()); {

                        checkPlaylistExists();
                    }

                }
                break;
            case R.id.btn_xstream_show_playlist:

                openPlaylists();
                break;
            default:
                break;
        }

    }
}
