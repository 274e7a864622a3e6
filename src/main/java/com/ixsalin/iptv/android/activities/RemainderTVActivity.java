/*
 * Builds a full-screen player in code: a black frame holding a VideoView that fills it, and a
 * label with the channel name in the top start corner. The stream address comes from
 * PlayerLauncher, using the playlist, the "live" kind, the channel's stream id and the "ts"
 * extension. Playback starts as soon as the activity is created.
 */
package com.ixsalin.iptv.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.socialmaster.purple.R;

import helpers.PlayerLauncher;

/**
 * Plays the live channel of a reminder ("currentPlayingChannel") from the playlist in the
 * "connectionInfoModel" extra, with the channel's name.
 */
public class RemainderTVActivity extends AppCompatActivity {
    public VideoView videoView;
    public TextView channelName;
    public String streamUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        // Both extras are needed, because the channel's name and stream id are read directly
        // below.
        LiveChannelModelforsc channel = getIntent().getParcelableExtra("currentPlayingChannel");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundResource(android.R.color.black);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        channelName = new TextView(this);
        channelName.setTextColor(getResources().getColor(R.color.text));
        channelName.setText(channel.getName());
        // The label is added after the VideoView, so it is drawn on top of the video.
        root.addView(channelName, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);
        streamUrl = PlayerLauncher.streamUrl(connection, "live", channel.getStream_id(), "ts");
        videoView.setVideoURI(Uri.parse(streamUrl));
        videoView.start();
    }
}
