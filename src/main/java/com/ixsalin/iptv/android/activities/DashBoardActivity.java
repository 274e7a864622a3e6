/*
 * Opens the dashboard fragment for a playlist taken from the launch intent. The playlist is kept
 * in a static field, so each new instance overwrites the value that other screens read through
 * DashBoardActivity.connectionInfoModel.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/**
 * The home screen of a playlist, given in the "connectionInfoModel" extra.
 */
public class DashBoardActivity extends AppCompatActivity {
    public static ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        currentFragment = new DashboardFourteenFragment();
        // Replaces whatever fills the content area on every onCreate, including after recreation.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, currentFragment).commit();
    }
}
