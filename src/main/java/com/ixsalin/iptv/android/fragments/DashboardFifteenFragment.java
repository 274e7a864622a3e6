/*
 * Forwards a tap on a list item to MovieSeriesDetailFragment, which shows that item's details over
 * the current activity.
 */
package com.ixsalin.iptv.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import java.util.List;

public class DashboardFifteenFragment extends Fragment {

    public void openDetails(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position, String playerPackage) {
        // Throws IndexOutOfBoundsException when position falls outside items.
        MovieSeriesDetailFragment.show(context, connectionInfoModel, items.get(position));
    }
}
