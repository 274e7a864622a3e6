/*
 * Shows a grid of a playlist's recently watched movies and series, and opens the detail view for a
 * tapped item. The load is posted to the grid, so the database is read on a background thread only
 * after onCreate has returned. Items are read only when media_type is "universal_history"; any
 * other value gives an empty grid.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.socialmaster.purple.R;

import java.util.ArrayList;
import java.util.List;

import app.vod.VodSeriesListAdapter;
import tasks.BackgroundTask;

/**
 * With "media_type" "universal_history": the recent movies and series of the playlist in the
 * "connectionInfoModel" extra.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity implements VodSeriesListAdapter.OnItemActionListener {
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    public RecyclerView grid;
    public VodSeriesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        grid = new RecyclerView(this);
        grid.setBackgroundResource(R.color.background);
        // The column count is taken from the movie and series list, so both grids have the same
        // width in items.
        grid.setLayoutManager(new GridLayoutManager(this, MovieSeriesListFragment.columnCount));
        setContentView(grid);
        // Posting delays the load until after onCreate has returned and the grid has been set as
        // the content view.
        grid.post(this::loadItems);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadItems() {
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // The recent list puts all movies before all series, each group latest first, as
                // AppDatabase.getRecent builds it.
                return "universal_history".equals(mediaType)
                        ? AppDatabase.getInstance(UniversalSearchHistoryLiveActivity.this).getRecent(connectionInfoModel.getId())
                        : new ArrayList<>();
            }

            @Override
            public void onPostExecute(List<BaseModel> items) {
                // A fresh adapter replaces any earlier one and is also given the media type and
                // the grid itself.
                adapter = new VodSeriesListAdapter(UniversalSearchHistoryLiveActivity.this, items, UniversalSearchHistoryLiveActivity.this,
                        connectionInfoModel, null, true, mediaType, grid);
                grid.setAdapter(adapter);
            }
        }.execute();
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel model, int position) {
        MovieSeriesDetailFragment.show(this, connectionInfoModel, model);
    }

    @Override
    public void onFavouriteChanged(int position) {
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
