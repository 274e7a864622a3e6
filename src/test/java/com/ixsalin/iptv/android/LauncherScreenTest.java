/*
 * Starts `PlaylistLoginActivity` through Robolectric, flattens the visible view tree into one text
 * line per text view, prints the lines and checks that the login form's title, hints and buttons
 * are among them. `collect` walks the tree depth first in child order.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalin.iptv.android.activities.PlaylistLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the launcher activity and prints what its screen shows (the README's start command).
 */
public class LauncherScreenTest extends AppTestCase {

    /** The launcher shows the One Stream login form. */
    @Test
    public void launcherShowsTheLoginForm() {
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        lines.forEach(System.out::println);
        // The strings must match `collect`'s prefixes exactly, so changing the line format there
        // breaks these checks.
        for (String expected : new String[]{"TextView text: One Stream API", "EditText hint: Playlist name",
                "EditText hint: Username", "EditText hint: Password", "EditText hint: Portal URL",
                "TextView text: Add User", "TextView text: Show Playlists", "TextView text: Refresh DNS"}) {
            assertTrue(expected, lines.contains(expected));
        }
    }

    private static void collect(View view, List<String> lines) {
        // A view that is not `VISIBLE` is skipped along with its whole subtree, so labels inside
        // hidden containers never appear in the lines.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // `EditText` is checked first because it is also a `TextView`; an empty field reports its
        // hint, a filled one its text.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            lines.add(edit.length() > 0 ? "EditText text: " + edit.getText() : "EditText hint: " + edit.getHint());
        } else if (view instanceof TextView) {
            lines.add("TextView text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
