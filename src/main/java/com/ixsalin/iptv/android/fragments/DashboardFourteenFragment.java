/*
 * Builds the dashboard from the static DashBoardActivity.connectionInfoModel. It shows the account
 * name and expiry date, wires four tiles to activities that each receive the playlist and a media
 * type, and loads the playlist's movies into a grid on a background task. A tap on a grid card
 * comes back through onItemClicked, which looks the item up in the adapter's list and opens
 * MovieSeriesDetailFragment over the activity.
 */
package com.ixsalin.iptv.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.RecordingActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import java.util.List;

import app.ui.binding.FragmentFourteenDashboardBinding;
import app.vod.VodSeriesListAdapter;
import tasks.BackgroundTask;

/**
 * The dashboard: the playlist's movies, and the entries to its movies, series, recent items and
 * reminders.
 */
public class DashboardFourteenFragment extends Fragment implements VodSeriesListAdapter.OnItemActionListener {
    /**
     * Set in onCreateView; loadMovies' result callback writes into it, so it must exist before the
     * load finishes.
     */
    public FragmentFourteenDashboardBinding binding;
    /**
     * Null until the movie load finishes; onItemClicked reads its items, so the two lists stay the
     * same.
     */
    public VodSeriesListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFourteenDashboardBinding.inflate(inflater, container, false);
        // The playlist comes from a static field of DashBoardActivity, so it must be set before
        // this view is created or the next line throws NullPointerException.
        ConnectionInfoModel connection = DashBoardActivity.connectionInfoModel;
        binding.accountName.setText(connection.getFriendly_name());
        // expire_date is held in seconds and the formatter takes milliseconds, so a stored
        // 1,700,000,000 becomes 1,700,000,000,000; the product stays a long, so it cannot overflow
        // an int.
        binding.expireDate.setText(DateFormat.getMediumDateFormat(requireContext()).format(connection.getExpire_date() * 1000));
        // Each tile passes the same playlist but a different media_type, which the target screen
        // reads to pick what to show.
        binding.moviesLayout.setOnClickListener(v -> open(MovieSeriesActivity.class, "movie"));
        binding.seriesLayout.setOnClickListener(v -> open(MovieSeriesActivity.class, "series"));
        binding.recentLayout.setOnClickListener(v -> open(UniversalSearchHistoryLiveActivity.class, "universal_history"));
        binding.reminderList.setOnClickListener(v -> open(RecordingActivity.class, "reminders"));
        // Posting defers the load until the grid is attached, after onCreateView has returned with
        // binding already set.
        binding.vodSeriesGrid.post(this::loadMovies);
        return binding.getRoot();
    }

    /**
     * Starts the given activity with the current playlist parceled into the Intent and the media
     * type as a string extra.
     */
    private void open(Class<?> screen, String mediaType) {
        Intent intent = new Intent(requireContext(), screen);
        intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfoModel);
        intent.putExtra("media_type", mediaType);
        startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadMovies() {
        // Captured on the main thread before the task starts, so the background step never calls
        // requireContext and uses the playlist as it was when the load began.
        Context context = requireContext();
        ConnectionInfoModel connection = DashBoardActivity.connectionInfoModel;
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // Runs off the main thread; the movies are selected by the playlist's id.
                return AppDatabase.getInstance(context).getMovies(connection.getId());
            }

            @Override
            public void onPostExecute(List<BaseModel> movies) {
                // An empty result shows the no-data text, but the grid still gets an adapter over
                // the empty list.
                binding.textNoDataFound.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
                // This fragment is the adapter's listener, so card taps reach onItemClicked.
                adapter = new VodSeriesListAdapter(context, movies, DashboardFourteenFragment.this, connection, null, true, "dashboard", binding.vodSeriesGrid);
                binding.vodSeriesGrid.setAdapter(adapter);
            }
        }.execute();
    }

    /**
     * Looks up the item by position and hands it, with the playlist, to
     * MovieSeriesDetailFragment.show; items.get throws when position is out of range.
     */
    public void openDetails(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position, String playerPackage) {
        MovieSeriesDetailFragment.show(context, connectionInfoModel, items.get(position));
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel model, int position) {
        // position indexes adapter.items, the list the adapter was built with; the player package
        // is passed as an empty string.
        openDetails(requireContext(), DashBoardActivity.connectionInfoModel, adapter.items, position, "");
    }

    /**
     * Required by the listener interface; favourite changes do nothing on this screen.
     */
    @Override
    public void onFavouriteChanged(int position) {
    }

    /**
     * Required by the listener interface; removals do nothing on this screen.
     */
    @Override
    public void onItemRemoved(int position) {
    }
}
