package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.TestSupport;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the remaining business screens share (on top of HubKit's steps): the user's
 * menus for their Home tiles, and a tap on a tile found by its label.
 */
final class MiscKit {

    private MiscKit() {
    }

    /** A fresh stand-in whose seeded user has these menus (identification, then its buttons). */
    static BackendServer backend(String[]... menus) {
        BackendServer backend = HubKit.backend();
        List<Object> resources = new ArrayList<>();
        for (String[] m : menus) {
            List<Object> children = new ArrayList<>();
            for (int i = 1; i < m.length; i++) children.add(rec("type", "APP_BUTTON", "identification", m[i]));
            resources.add(rec("type", "APP_MENU", "identification", m[0], "children", children));
        }
        backend.add("emp", rec("id", 1, "resources", resources));
        TestSupport.login();
        return backend;
    }

    static String[] menu(String... identificationAndButtons) {
        return identificationAndButtons;
    }

    /** Opens the main screen, taps the Home tile with this label and opens the screen it starts. */
    static <T extends Activity> T tile(String label, Class<T> cls) {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", com.vallania.yjwl_inside.utils.PreferencesService.getInstence(app).getUserInfo()));
        View root = main.getWindow().getDecorView();
        await(() -> withText(root, label) != null);
        View tile = withText(root, label);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, cls);
    }

    /** Opens the main screen's Statistics tab, taps the tile with this label and opens its screen. */
    static <T extends Activity> T statisticsTile(String label, Class<T> cls) {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", com.vallania.yjwl_inside.utils.PreferencesService.getInstence(app).getUserInfo()));
        ((ViewGroup) main.findViewById(com.vallania.yjwl_inside.R.id.mainTabBar)).getChildAt(1).performClick();
        settle();
        await(() -> main.findViewById(com.vallania.yjwl_inside.R.id.statistics_rv) != null);
        RecyclerView tiles = laidOut((RecyclerView) main.findViewById(com.vallania.yjwl_inside.R.id.statistics_rv));
        View tile = withText(tiles, label);
        while (tile.getParent() != tiles) tile = (View) tile.getParent();
        tile.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, cls);
    }

    /** Taps this button of the filter pop-up shown last; the filter is taken and the pop-up closes. */
    static void filterQuery(int buttonId) {
        android.widget.PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        org.junit.Assert.assertTrue("no filter", filter != null && filter.isShowing());
        filter.getContentView().findViewById(buttonId).performClick();
        settle();
        org.junit.Assert.assertFalse(filter.isShowing());
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen that follow() opened finishes: its own result goes back to from, as Android hands it on. */
    static void returned(Activity from, Activity finished) {
        shadowOf(from).receiveResult(HubKit.followed, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The user waits a moment before the next tap (the app's double-click guard lets it through). */
    static void pause() {
        com.vallania.yjwl_inside.utils.Utils.firstTime = 0;
    }

    /** The number of rows the list shows (the app's adapters show one placeholder row when empty). */
    static int rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    static int rows(View root, int listId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        if (list.getAdapter() instanceof com.vallania.yjwl_inside.adapter.BaseAdapter) {
            try {
                java.lang.reflect.Field items = com.vallania.yjwl_inside.adapter.BaseAdapter.class.getDeclaredField("list");
                items.setAccessible(true);
                return ((List<?>) items.get(list.getAdapter())).size();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the tab of a tabbed list screen; answers the view of the page it shows. */
    static View tab(Activity activity, int tabs, int pager, int position) {
        ((android.support.design.widget.TabLayout) activity.findViewById(tabs)).getTabAt(position).select();
        settle();
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) activity.findViewById(pager);
        return ((com.vallania.yjwl_inside.ui.main.adapter.FragmentPagerTabAdapterBase<?>) vp.getAdapter()).currentFragment.getView();
    }

    static Map<String, Object> last(BackendServer backend, String collection) {
        List<Map<String, Object>> records = backend.records(collection);
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }
}
