/*
 * Shows one movie or series over the current activity. show builds the fragment, hands it the
 * playlist and item through fields, and adds it on top of the activity's content with a back-stack
 * entry. onCreateView fills the name, plot and poster from whichever model type the item is. For a
 * series it also records the poster in a static field and loads the episodes on a background task
 * into the season grid.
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
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.socialmaster.purple.R;

import java.util.List;

import app.ui.binding.MovieSeriesDetailBinding;
import app.vod.VodSeriesListAdapter;
import tasks.BackgroundTask;

/**
 * The details of a movie or a series: its name, plot and poster, and for a series its episodes.
 */
public class MovieSeriesDetailFragment extends Fragment {
    /**
     * The poster of the series shown last; its episode cards show it.
     */
    public static String seriesImageUrl;
    /**
     * Set in onCreateView; the episode load's callback writes the adapter into its season grid.
     */
    public MovieSeriesDetailBinding binding;
    /**
     * Set by show before the fragment is added; passed on to the episode adapter.
     */
    public ConnectionInfoModel connectionInfoModel;
    /**
     * Set by show before the fragment is added; onCreateView picks the layout's content by its
     * runtime type.
     */
    public BaseModel item;
    /**
     * Null until the episodes of a series have loaded; a movie never sets it.
     */
    public VodSeriesListAdapter episodeAdapter;

    /**
     * Shows the details of the item over the screen of the context's activity. Every screen's
     * openDetails comes here.
     */
    public static void show(Context context, ConnectionInfoModel connectionInfoModel, BaseModel item) {
        // The playlist and item go straight into fields, so show is the way to build this fragment
        // with content.
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        fragment.connectionInfoModel = connectionInfoModel;
        // add over android.R.id.content places the details above the current screen, and
        // addToBackStack lets Back remove them; a context that is not a FragmentActivity throws
        // ClassCastException.
        fragment.item = item;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MovieSeriesDetailBinding.inflate(inflater, container, false);
        String name = "", plot = "", poster = null;
        // An item of any other type keeps the empty name and plot and a null poster, so only the
        // cover_vod image shows.
        if (item instanceof VodModel) {
            name = ((VodModel) item).getName();
            plot = ((VodModel) item).getPlot();
            poster = ((VodModel) item).getStream_icon();
        } else if (item instanceof SeriesModel) {
            name = ((SeriesModel) item).getName();
            plot = ((SeriesModel) item).getPlot();
            poster = ((SeriesModel) item).getStream_icon();
            // Written before the episodes load, so the episode cards built afterwards read this
            // series' poster.
            seriesImageUrl = poster;
            // Only a series schedules the episode load, which is what lets loadEpisodes cast item
            // without a check.
            binding.seasonGrid.post(this::loadEpisodes);
        }
        binding.nameText.setText(name);
        binding.plotText.setText(plot);
        // cover_vod shows while the poster loads and again when the load fails or the poster is
        // null.
        Glide.with(this).load(poster).placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(binding.posterImage);
        return binding.getRoot();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadEpisodes() {
        SeriesModel series = (SeriesModel) item;
        // Taken on the main thread so the background step does not call requireContext.
        Context context = requireContext();
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // Episodes are selected by both the series' playlist id and its series id, so the
                // same series id under another playlist is kept apart.
                return AppDatabase.getInstance(context).getEpisodes(series.getConnection_id(), series.getSeries_id());
            }

            @Override
            public void onPostExecute(List<BaseModel> episodes) {
                // The listener is null, so taps on episode cards are not sent back to this
                // fragment.
                episodeAdapter = new VodSeriesListAdapter(context, episodes, null, connectionInfoModel, null, true, "episodes", binding.seasonGrid);
                binding.seasonGrid.setAdapter(episodeAdapter);
            }
        }.execute();
    }
}
