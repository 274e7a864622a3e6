/*
 * Checks the generated ViewBinding classes by reflection against their layouts. For each table
 * row, the first test inflates the layout both detached and attached to a new FrameLayout. It
 * checks that every public View field is set and lies under getRoot(). The second test removes two
 * IDs from a freshly inflated layout and expects bind to fail with a NullPointerException naming
 * the missing ID. Since bind reports the first missing view in lookup order, the later ID is
 * removed first and the earlier one second, so each failure names the view just removed.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixsalin.iptv.android.AppTestCase;
import com.socialmaster.purple.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ViewBindingsTest extends AppTestCase {

    /** Each binding with its layout, its first looked-up ID and a later one. */
    private static final Object[][] BINDINGS = {
            {DashboardBinding.class, R.layout.fragment_purple_dashboard, "app_logo", "txttickertext"},
            {ExoPlaybackControlBinding.class, R.layout.exo_playback_control_view, "exo_duration", "exo_shuffle"},
            {FragmentDashboardNineBinding.class, R.layout.fragment_dashboard_nine, "app_logo", "viewnotfound"},
            {FragmentEighteenDashboardBinding.class, R.layout.fragment_eightteen_dashboard, "app_logo", "vodserieshg"},
            {FragmentFourteenDashboardBinding.class, R.layout.fragment_fourteen_dashboard, "app_logo", "vodserieshg"},
            {MovieSeriesDetailBinding.class, R.layout.fragment_movie_series_detail_netflix, "browse_row_container", "txt_lable_rdate"},
            {SixteenDashboardBinding.class, R.layout.fragment_sixteen_dashboard, "app_logo", "vodserieshg"},
            {SpeedTestBinding.class, R.layout.fragment_settings_speed_test, "barImageView", "uploadTextView"},
    };

    /**
     * The inflater is wrapped in AppTheme so that layouts referring to theme attributes can
     * resolve them.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(context(), R.style.AppTheme));

    /** Both inflate forms fill every view field, under getRoot(), which is the layout root. */
    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        for (Object[] row : BINDINGS) {
            Class<?> type = (Class<?>) row[0];
            // The static inflate methods are found by name and signature, and they are invoked
            // with a null target because they are static.
            ViewBinding detached = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            // The one-argument form must return a root that has no parent.
            assertNull(type.getSimpleName(), detached.getRoot().getParent());
            assertViewsUnderRoot(detached);

            FrameLayout parent = new FrameLayout(context());
            ViewBinding attached = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            assertEquals(type.getSimpleName(), 1, parent.getChildCount());
            assertSame(type.getSimpleName(), parent.getChildAt(0), attached.getRoot());
            assertViewsUnderRoot(attached);
        }
    }

    /** bind names the first missing view in lookup order. */
    @Test
    public void bindNamesTheFirstMissingView() throws Exception {
        for (Object[] row : BINDINGS) {
            Class<?> type = (Class<?>) row[0];
            // The layout is inflated without a parent, so bind receives a standalone tree that the
            // test can alter.
            View root = inflater.inflate((Integer) row[1], null, false);
            // For example, with DashboardBinding, removing txttickertext makes bind fail naming
            // it. After app_logo is also removed, bind fails on app_logo first, even though
            // txttickertext is still missing.
            remove(root, (String) row[3]);
            assertMissing(type, root, (String) row[3]);
            remove(root, (String) row[2]);
            assertMissing(type, root, (String) row[2]);
        }
    }

    private static void assertViewsUnderRoot(ViewBinding binding) throws IllegalAccessException {
        View root = binding.getRoot();
        for (Field field : binding.getClass().getFields()) {
            // getFields lists only public fields. Static fields and non-View fields are skipped.
            if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            String name = binding.getClass().getSimpleName() + "." + field.getName();
            View view = (View) field.get(binding);
            assertNotNull(name, view);
            // The loop walks up through the parents until it reaches the root. A null parent
            // before the root means the view is detached or sits in another tree.
            while (view != root) {
                assertNotNull(name + " is not under getRoot()", view.getParent());
                view = (View) view.getParent();
            }
        }
    }

    private void remove(View root, String name) {
        // The name is resolved to an ID in the app's package. A name that is not in the layout
        // makes findViewById return null, and the removal then throws.
        View view = root.findViewById(
                context().getResources().getIdentifier(name, "id", context().getPackageName()));
        ((ViewGroup) view.getParent()).removeView(view);
    }

    private static void assertMissing(Class<?> type, View root, String name) throws Exception {
        Method bind = type.getMethod("bind", View.class);
        try {
            // Method.invoke wraps anything bind throws in an InvocationTargetException, so the
            // checks below look at the cause.
            bind.invoke(null, root);
            fail(type.getSimpleName() + " bound without " + name);
        } catch (InvocationTargetException e) {
            // The cause must be a NullPointerException whose message carries the view's full
            // resource name, package included.
            assertEquals(type.getSimpleName(), NullPointerException.class, e.getCause().getClass());
            assertEquals(type.getSimpleName(), "Missing required view with ID: com.socialmaster.purple:id/" + name,
                    e.getCause().getMessage());
        }
    }
}
