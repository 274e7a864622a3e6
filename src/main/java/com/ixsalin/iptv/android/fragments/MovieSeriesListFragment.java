/*
 * Builds a grid of the movies or series of the hosting MovieSeriesActivity, whose playlist and
 * media type it reads directly. The grid is created in code, and its items are loaded on a
 * background task once it is attached. A card tap comes back through onItemClicked, which looks
 * the item up in the adapter's list and opens MovieSeriesDetailFragment.
 */
package com.ixsalin.iptv.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.socialmaster.purple.R;

import java.util.List;

import app.vod.VodSeriesListAdapter;
import tasks.BackgroundTask;

/**
 * The grid of the movies or series of the MovieSeriesActivity's playlist.
 */
public class MovieSeriesListFragment extends Fragment implements VodSeriesListAdapter.OnItemActionListener {
    /**
     * Static, so every instance shares it; a change takes effect when the next grid is created.
     */
    public static int columnCount = 5;
    /**
     * Built in onCreateView and returned as the whole view of this fragment.
     */
    public RecyclerView grid;
    /**
     * Null until the load finishes; onItemClicked reads its items.
     */
    public VodSeriesListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new RecyclerView(requireContext());
        grid.setBackgroundResource(R.color.background);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), columnCount));
        // Posting defers the load until the grid is attached to the activity.
        grid.post(this::loadItems);
        return grid;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadItems() {
        // Throws ClassCastException unless the host is MovieSeriesActivity, whose fields supply
        // the playlist and media type.
        MovieSeriesActivity activity = (MovieSeriesActivity) requireActivity();
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(activity);
                long connectionId = activity.connectionInfoModel.getId();
                // Only the exact string series selects series; any other media type, including
                // null, loads movies.
                return "series".equals(activity.mediaType) ? db.getSeries(connectionId) : db.getMovies(connectionId);
            }

            @Override
            public void onPostExecute(List<BaseModel> items) {
                // The activity's media type is passed on as the adapter's list kind, and this
                // fragment is the listener for card taps.
                adapter = new VodSeriesListAdapter(activity, items, MovieSeriesListFragment.this, activity.connectionInfoModel,
                        null, true, activity.mediaType, grid);
                grid.setAdapter(adapter);
            }
        }.execute();
    }

    /**
     * Shows the item at position; an index outside items throws IndexOutOfBoundsException.
     */
    public void openDetails(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position, String playerPackage) {
        MovieSeriesDetailFragment.show(context, connectionInfoModel, items.get(position));
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel model, int position) {
        // position indexes adapter.items; the playlist is read again from the host activity at tap
        // time.
        openDetails(requireContext(), ((MovieSeriesActivity) requireActivity()).connectionInfoModel, adapter.items, position, "");
    }

    @Override
    public void onFavouriteChanged(int position) {
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
