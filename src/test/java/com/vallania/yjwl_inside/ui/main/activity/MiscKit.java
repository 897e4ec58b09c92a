package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.TestSupport;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the remaining business screens share (on top of HubKit's steps): the user's
 * menus for their Home tiles, the Statistics tab's tiles, filter pop-ups, tabs and list rows.
 */
final class MiscKit {

    private MiscKit() {
    }

    /** A fresh stand-in whose seeded user has these menus (HubKit.menu), logged in. */
    static BackendServer backend(Map<?, ?>... menus) {
        BackendServer backend = HubKit.backend();
        backend.add("emp", map("id", 1, "resources", list((Object[]) menus)));
        TestSupport.login();
        return backend;
    }

    /** A fresh stand-in whose user has, of the start command's rights (stubs/seed.json), this menu only, logged in. */
    static BackendServer seededMenu(String identification) {
        for (com.google.gson.JsonElement menu : TestSupport.seededUser().getAsJsonArray("resources")) {
            if (identification.equals(menu.getAsJsonObject().get("identification").getAsString())) {
                return backend(new com.google.gson.Gson().fromJson(menu, Map.class));
            }
        }
        throw new AssertionError("no menu " + identification + " in " + TestSupport.SEED);
    }

    /** Opens the main screen's Statistics tab, taps the tile with this label and opens its screen. */
    static <T extends Activity> T statisticsTile(String label, Class<T> cls) {
        MainActivity main = main();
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
            return ((com.vallania.yjwl_inside.adapter.BaseAdapter<?>) list.getAdapter()).getList().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the screen out on its display, as a user sees it: the list's second row starts inside
     * the list (a first row as high as the list would push it out of sight).
     */
    static void bothRowsShow(View root, int listId) {
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        com.vallania.yjwl_inside.ui.statistics.Reports.layout(root.getRootView(), display.widthPixels, display.heightPixels);
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        org.junit.Assert.assertTrue("the second row shows", second != null && second.itemView.getTop() < list.getHeight());
    }

    static void bothRowsShow(Activity activity, int listId) {
        bothRowsShow(activity.getWindow().getDecorView(), listId);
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
