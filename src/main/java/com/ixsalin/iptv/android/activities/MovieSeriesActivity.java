package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/**
 * The movies ("media_type" "movie") or series ("series") of the playlist in the
 * "connectionInfoModel" extra.
 */
public class MovieSeriesActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    /**
     * The parental PIN; empty while parental control is off.
     */
    public String parentalControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        // Read once per creation; a PIN changed later is seen only after the activity is created
        // again.
        parentalControl = MyApplication.getInstance().getPrefManager().getParentalPin();
        // Only on first creation. After recreation the FragmentManager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MovieSeriesListFragment()).commit();
        }
    }
}
