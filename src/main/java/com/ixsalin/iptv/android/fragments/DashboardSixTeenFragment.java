/*
 * Inflates a dashboard layout without wiring any of its views, and opens item details through
 * MovieSeriesDetailFragment the same way the other dashboards do.
 */
package com.ixsalin.iptv.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import java.util.List;

import app.ui.binding.SixteenDashboardBinding;

public class DashboardSixTeenFragment extends Fragment {
    /**
     * Null until onCreateView runs; it holds the inflated layout.
     */
    public SixteenDashboardBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SixteenDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Shows the item at position; an index outside items throws IndexOutOfBoundsException.
     */
    public void openDetails(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position, String playerPackage) {
        MovieSeriesDetailFragment.show(context, connectionInfoModel, items.get(position));
    }
}
