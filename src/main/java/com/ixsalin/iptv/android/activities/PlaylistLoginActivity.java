/*
 * Shows the launch screen with two views that share one area: the login fragment and a list of
 * saved playlists. showPage switches which one is visible. Choosing the playlist page loads the
 * playlists off the main thread, and tapping one opens the dashboard with that playlist as the
 * "connectionInfoModel" extra. The remote config is read once, at creation, to set onlineUrls.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.logins.LoginPortal1StreamFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.socialmaster.purple.R;

import java.util.ArrayList;
import java.util.List;

import tasks.BackgroundTask;

/**
 * The launcher: the login form, and on page 2 the saved playlists.
 */
public class PlaylistLoginActivity extends AppCompatActivity {
    public static final int PAGE_PLAYLISTS = 2;

    /**
     * The remote config when it holds an online add-playlist URL, else null.
     */
    public RemoteConfigModel onlineUrls;
    public boolean showPlaylist;
    public View loginContainer;
    public ListView playlistList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_login);
        loginContainer = findViewById(R.id.login_container);
        playlistList = findViewById(R.id.list_playlists);
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // A null config and a config without the online add-playlist URL both leave onlineUrls
        // null, so callers need only a null check.
        onlineUrls = remoteConfig != null && remoteConfig.getOnlineAddXstreamList() != null ? remoteConfig : null;
        // On recreation the fragment manager restores the existing login fragment, so a new one is
        // added only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginPortal1StreamFragment.newInstance(null, null), LoginPortal1StreamFragment.TAG)
                    .commit();
        }
    }

    /**
     * Page 2 lists the saved playlists; any other page shows the login form.
     */
    @SuppressLint("StaticFieldLeak")
    public void showPage(int page) {
        if (page != PAGE_PLAYLISTS) {
            loginContainer.setVisibility(View.VISIBLE);
            playlistList.setVisibility(View.GONE);
            return;
        }
        loginContainer.setVisibility(View.GONE);
        playlistList.setVisibility(View.VISIBLE);
        // Each call queries the database again and replaces the list's adapter, so playlists saved
        // since the last visit appear.
        new BackgroundTask<Void, List<ConnectionInfoModel>>() {
            @Override
            public List<ConnectionInfoModel> doInBackground(Void... voids) {
                return AppDatabase.getInstance(PlaylistLoginActivity.this).getAllConnections();
            }

            @Override
            public void onPostExecute(List<ConnectionInfoModel> connections) {
                List<String> names = new ArrayList<>();
                // Names are built in the same order as the connections, which are ordered by id,
                // so a row's position indexes the matching connection in the click handler below.
                for (ConnectionInfoModel connection : connections) {
                    names.add(connection.getFriendly_name());
                }
                // Reuses the popup item row layout and its text view for each playlist name.
                playlistList.setAdapter(new ArrayAdapter<>(PlaylistLoginActivity.this, R.layout.layout_popup_item, R.id.txt_popup_item, names));
                playlistList.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent(PlaylistLoginActivity.this, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connections.get(position));
                    startActivity(intent);
                });
            }
        }.execute();
    }
}
