package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the report tests share: open a screen as its tile does, use its pop-window and table. */
public final class Reports {
    private Reports() {
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
        return row;
    }

    /** A backend stand-in with the app's seed, less the collections the test fills itself. */
    static stub.backend.BackendServer backend(String... ownCollections) {
        com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(TestSupport.seed()).getAsJsonObject();
        for (String c : ownCollections) seed.remove(c);
        return TestSupport.backend(seed.toString());
    }

    /** Organisation types beside the seed's (common/getCommonParams); the big-customer test still adds them. */
    static void seedLookups(stub.backend.BackendServer server) {
        List<Object> types = new ArrayList<>();
        types.add(row("name", "Branch", "identification", "BRANCH"));
        server.add("common", row("takeOrg", types, "arriveOrg", types, "currentOrg", types, "allOrg", types, "proportionOrg", types));
    }

    /**
     * The rate rows of the scan-rate reports: stores 1 to 27 (each store's id under the key), store
     * 1's of the earlier day, the others' of today.
     */
    static void scanRates(stub.backend.BackendServer server, String storeIdKey, java.util.Calendar earlier) {
        for (int i = 1; i <= 27; i++) {
            server.add("scanRate", row("storehouseInto", "Store " + i, "storehouseOut", "Head Office", storeIdKey, i,
                    "selTime", day(i == 1 ? earlier : java.util.Calendar.getInstance()),
                    "orderOddNum", 10, "sweepLeakageNum", 2, "sweepLeakageReceiptNum", 1, "receipt", false));
        }
    }

    static String day(java.util.Calendar c) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Opens a report from its tile on the Statistics tab, as the user does after logging in. */
    static <T extends Activity> T openFromTile(String tile, Class<T> screen) {
        return openFromTile(1, tile, screen);
    }

    /** Logs in, opens the main screen's tab (0 Home, 1 Statistics), taps the tile and opens what it starts. */
    static <T extends Activity> T openFromTile(int tab, String tile, Class<T> screen) {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.vallania.yjwl_inside.ui.main.activity.MainActivity.class).putExtra("userInfo", TestSupport.login());
        Activity main = Robolectric.buildActivity(com.vallania.yjwl_inside.ui.main.activity.MainActivity.class, start).setup().get();
        if (tab > 0) ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(tab).performClick();
        View[] found = new View[1];
        await(() -> (found[0] = tile(main.getWindow().getDecorView(), tile)) != null);
        found[0].performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent, screen);
    }

    /** The item of a shown list whose text is exactly the label. */
    private static View tile(View view, String label) {
        if (!view.isShown() || !(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        if (group instanceof RecyclerView) layout(group, 1000, 4000);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (group instanceof RecyclerView) {
                ArrayList<View> texts = new ArrayList<>();
                child.findViewsWithText(texts, label, View.FIND_VIEWS_WITH_TEXT);
                for (View t : texts) if (label.contentEquals(((TextView) t).getText())) return child;
            } else if ((child = tile(child, label)) != null) {
                return child;
            }
        }
        return null;
    }

    /** Asserts the field's value in the last request the stand-in had at the path (after /tms/). */
    static void asked(stub.backend.BackendServer server, String path, String field, Object value) {
        try { // the request leaves on the network thread
            TestSupport.await(() -> server.lastRequest(path) != null && String.valueOf(value).equals(String.valueOf(server.lastRequest(path).get(field))));
        } catch (AssertionError late) {
            // told below
        }
        Map<String, Object> request = server.lastRequest(path);
        assertTrue("no request to " + path, request != null);
        assertEquals(String.valueOf(request), String.valueOf(value), String.valueOf(request.get(field)));
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller.get();
    }

    /** The screen the given one started last, opened with its intent. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("a screen was started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(intent, c);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The table (by id) of the screen the given one started last. */
    static View nextTable(Activity from, int tableId) {
        return next(from).findViewById(tableId);
    }

    /** The table (by id) of a tab of a tab host: the tab's view in the host's container. */
    static View tabTable(Activity screen, int containerId, int tab, int tableId) {
        return ((ViewGroup) screen.findViewById(containerId)).getChildAt(tab).findViewById(tableId);
    }

    /** Clicks a view of the screen itself (a filter button, a tab). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(java.util.concurrent.Callable<Boolean> condition) {
        TestSupport.await(condition);
    }

    /** The root views of the windows now shown (the screen's own window and its pop-windows). */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** When set, the screen whose windows window() looks in (the detail screens a test opened keep theirs). */
    public static Activity scope;

    private static Activity activity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The top-most window holding a view with this id (waits for it: pop-windows open once their lookups are back). */
    static View window(int id) {
        View[] found = new View[1];
        await(() -> {
            List<View> all = windows();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).findViewById(id) != null && (scope == null || scope == activity(all.get(i).getContext()))) {
                    return (found[0] = all.get(i)) != null;
                }
            }
            return false;
        });
        return found[0];
    }

    static void click(int id) {
        window(id).findViewById(id).performClick();
        idle();
    }

    /**
     * Asserts that a user can reach the query button of the pop-window that is showing and the
     * fields and rows beside it that take a tap or text: each, scrolled to as a user would, has
     * its height and lies inside the window and the screen.
     */
    public static void reachable(int queryId) {
        View query = window(queryId).findViewById(queryId);
        List<View> fields = new ArrayList<>();
        taps((View) query.getParent(), fields);
        assertTrue("no " + query.getResources().getResourceEntryName(queryId), fields.contains(query));
        View root = query.getRootView();
        int[] at = new int[2], window = new int[2];
        root.getLocationOnScreen(window);
        int screen = root.getResources().getDisplayMetrics().heightPixels;
        for (View view : fields) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            view.getLocationOnScreen(at);
            String name = view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " has its height", view.getHeight() > 0 && view.getHeight() >= view.getMinimumHeight());
            assertTrue(name + " inside its window", at[1] >= window[1] && at[1] + view.getHeight() <= window[1] + root.getHeight());
            assertTrue(name + " on the screen", at[1] + view.getHeight() <= screen);
        }
    }

    /** Asserts that the query button of the pop-window that is showing comes after its fields: none lies below it (rl_outside, which closes the window, is no field). */
    public static void queryLast(int queryId) {
        View query = window(queryId).findViewById(queryId);
        List<View> fields = new ArrayList<>();
        taps((View) query.getParent(), fields);
        int[] at = new int[2], q = new int[2];
        query.getLocationOnScreen(q);
        for (View view : fields) {
            view.getLocationOnScreen(at);
            assertTrue(view.getResources().getResourceEntryName(view.getId()) + " above the query button", view == query || view.getId() == R.id.rl_outside || at[1] + view.getHeight() <= q[1]);
        }
    }

    /** Asserts that a field of the pop-window that is showing starts where the one above it ends: no blank row between. */
    static void follows(int aboveId, int belowId) {
        int[] above = new int[2], below = new int[2];
        View a = window(aboveId).findViewById(aboveId), b = window(belowId).findViewById(belowId);
        a.getLocationOnScreen(above);
        b.getLocationOnScreen(below);
        assertEquals(b.getResources().getResourceEntryName(belowId) + " right under " + a.getResources().getResourceEntryName(aboveId), above[1] + a.getHeight(), below[1]);
    }

    /** Asserts that the pop-window that is showing hides these fields (the code hides their rows). */
    static void hidden(int... ids) {
        for (int id : ids) {
            View view = window(id).findViewById(id);
            assertTrue(view.getResources().getResourceEntryName(id) + " hidden", !view.isShown());
        }
    }

    private static void taps(View view, List<View> out) {
        if (!view.isShown()) return;
        if (view.getId() != View.NO_ID && (view.isClickable() || view instanceof android.widget.EditText)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) taps(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Presses the query button of the filter pop-window that is showing. */
    static void query() {
        click(R.id.pop_query_btn);
    }

    /** Opens a drop-down of the pop-window and picks the entry at the position. */
    static void choose(int viewId, int position) {
        click(viewId);
        pick(position);
    }

    /** Opens the type menu of an organisation field of the pop-window (types from common/getCommonParams) and picks one. */
    static void chooseType(int fieldId, int position) {
        window(fieldId).findViewById(fieldId).findViewById(R.id.organ_select_type).performClick();
        idle();
        pick(position);
    }

    /** Picks the entry at the position of the drop-down menu that is showing. */
    static void pick(int position) {
        View menu = window(R.id.pop_recycler);
        RecyclerView list = menu.findViewById(R.id.pop_recycler);
        layout(list, 1000, 2000);
        list.getChildAt(position).performClick();
        idle();
    }

    /**
     * Chooses an organisation for an organisation field of the pop-window that is showing: the
     * screen opens the org picker, the user finds the organisation by name and confirms, and the
     * screen hands the choice back to its pop-window.
     */
    static void pickOrganisation(Activity screen, int fieldId, String name) {
        window(fieldId).findViewById(fieldId).findViewById(R.id.organ_select).performClick();
        idle();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity picker = Robolectric
                .buildActivity(com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity.class, request).setup().get();
        await(() -> com.vallania.yjwl_inside.app.YJApplication.notBusinessOrgan != null);
        ((TextView) picker.findViewById(R.id.edit_btn_search)).setText(name);
        idle();
        RecyclerView results = picker.findViewById(R.id.recycle_search);
        layout(results, 1000, 2000);
        results.getChildAt(0).findViewById(R.id.organ_choose_ck).performClick();
        picker.findViewById(R.id.btn_choose).performClick();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Opens the date picker of a pop-window field by a finger's tap on it (an editable field would
     * take the tap itself) and confirms the given day (the fields it shows).
     */
    static void pickDate(int viewId, int year, int month, int day) {
        pick(viewId, new String[]{"year", "month", "day"}, year, month, day);
    }

    /** Opens the date/time picker of a field and confirms the values of its wheels (year ... second). */
    static void pick(int viewId, String[] wheels, int... values) {
        View field = window(viewId).findViewById(viewId);
        field.requestRectangleOnScreen(new android.graphics.Rect(0, 0, field.getWidth(), field.getHeight()), true);
        idle();
        TestSupport.tap(field);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the date picker opens", dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        for (int i = 0; i < wheels.length; i++) {
            View wheel = root.findViewWithTag(wheels[i]);
            if (wheel != null) ((android.widget.NumberPicker) wheel).setValue(values[i]);
        }
        String ok = root.getContext().getString(android.R.string.ok);
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, ok, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** Opens the date picker of a pop-window field and confirms the day. */
    static void pickDate(int viewId, java.util.Calendar day) {
        pickDate(viewId, day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The row labels of a statistics table (its frozen left column), as its adapter holds them. */
    static int rows(View table) {
        RecyclerView left = table.findViewById(R.id.recycler_left);
        return left.getAdapter() == null ? 0 : left.getAdapter().getItemCount();
    }

    /** Waits till the table holds the rows. */
    static void holds(View table, int count) {
        await(() -> rows(table) == count);
    }

    /** Waits till the table holds the rows and checks the label of the first. */
    static void shows(View table, int count, String first) {
        holds(table, count);
        assertEquals(first, firstRow(table));
    }

    static String firstRow(View table) {
        RecyclerView left = table.findViewById(R.id.recycler_left);
        left.scrollToPosition(0); // loadMore leaves the list at its end: 2000 px hold all its rows at mdpi, not at xhdpi
        layout(left, 1000, 2000);
        return ((TextView) left.getChildAt(0).findViewById(R.id.tv_item_arrival_title)).getText().toString();
    }

    /** Clicks the row label at the position (opens the row's detail). */
    static void clickRow(View table, int position) {
        RecyclerView left = table.findViewById(R.id.recycler_left);
        layout(left, 1000, 2000);
        left.getChildAt(position).findViewById(R.id.tv_item_arrival_title).performClick();
        idle();
    }

    /** The items a plain list of the screen holds. */
    static int items(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Clicks a view of an item of a plain list. */
    static void clickItem(Activity screen, int listId, int position, int viewId) {
        RecyclerView list = screen.findViewById(listId);
        layout(list, 1000, 4000);
        list.getChildAt(position).findViewById(viewId).performClick();
        idle();
    }

    /** Clicks a cell of the table's body (a linked figure opens that row's detail). */
    static void clickCell(View table, int position, int cellId) {
        RecyclerView right = table.findViewById(R.id.recycler_right);
        right.scrollToPosition(0); // as in firstRow: positions count from the top
        layout(right, 100000, 2000);
        right.getChildAt(position).findViewById(cellId).performClick();
        idle();
    }

    /** Types into a text field of the pop-window that is showing. */
    static void type(int id, String text) {
        ((TextView) window(id).findViewById(id)).setText(text);
    }

    /** Clicks the header cell of a column (the sort cycle: ascending, descending, none). */
    static void sortBy(View table, String title) {
        RecyclerView header = table.findViewById(R.id.recycler_title);
        layout(header, 100000, 200);
        for (int i = 0; i < header.getChildCount(); i++) {
            View cell = header.getChildAt(i);
            TextView text = cell.findViewById(R.id.tv_item_arrival_title);
            if (title.equals(text.getText().toString())) {
                cell.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no column " + title);
    }

    /** Scrolls the table to its end and pulls up, as a user asks for the next page. */
    static void loadMore(View table) {
        RecyclerView right = table.findViewById(R.id.recycler_right);
        right.scrollBy(0, 1000000);
        idle();
        View refresh = table.findViewById(R.id.mytablelayout_refresh);
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() * 0.8f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }

    /**
     * Asks for the next page (the table then holds all the rows), then sorts by the column, which
     * asks for the first page again.
     */
    static void nextPageThenSort(View table, int all, String column, int page) {
        loadMore(table);
        holds(table, all);
        sortBy(table, column);
        holds(table, page);
    }

    /**
     * Lays the screen out on its display as a user sees it and checks the table: its rows have a
     * height, the first row's label stands beside its cells, and the row holds one cell under each
     * header column, starting where the column starts. Each pair (column title, text) is a cell
     * that must show the text under that title (the left column's title over the first row's label).
     */
    public static void linedUp(View table, String... titleAndText) {
        android.util.DisplayMetrics display = table.getResources().getDisplayMetrics();
        layout(table.getRootView(), display.widthPixels, display.heightPixels);
        RecyclerView title = table.findViewById(R.id.recycler_title);
        RecyclerView left = table.findViewById(R.id.recycler_left);
        RecyclerView right = table.findViewById(R.id.recycler_right);
        assertTrue("the rows have no height", right.getHeight() > 0 && right.getChildAt(0).getHeight() > 0);
        assertEquals("row label beside its cells", at(left.getChildAt(0))[1], at(right.getChildAt(0))[1]);
        assertEquals("cells start under the header", at(title)[0], at(right)[0]);
        assertEquals("every header column laid out on the screen's scroller", title.getAdapter().getItemCount(), title.getChildCount());
        layout(title, 100000, title.getHeight());
        layout(right, 100000, right.getHeight());
        List<TextView> cells = new ArrayList<>();
        texts(right.getChildAt(0), cells);
        assertEquals("cells for header columns", title.getAdapter().getItemCount(), cells.size());
        Map<String, String> shown = new HashMap<>();
        shown.put(((TextView) table.findViewById(R.id.tv_title_left)).getText().toString(),
                ((TextView) left.getChildAt(0).findViewById(R.id.tv_item_arrival_title)).getText().toString());
        for (int i = 0; i < cells.size(); i++) {
            View column = title.getChildAt(i);
            String name = ((TextView) column.findViewById(R.id.tv_item_arrival_title)).getText().toString();
            assertEquals("column " + name + " starts", at(column)[0] - at(title)[0], at(cells.get(i))[0] - at(right)[0]);
            shown.put(name, cells.get(i).getText().toString());
        }
        for (int i = 0; i < titleAndText.length; i += 2) {
            assertEquals("under " + titleAndText[i], titleAndText[i + 1], shown.get(titleAndText[i]));
        }
    }

    /** The total the table's bottom row shows under the header column of this title (the cell starting where the column starts). */
    static String totalUnder(View table, String title) {
        RecyclerView header = table.findViewById(R.id.recycler_title), totals = table.findViewById(R.id.recycler_total_bottom);
        layout(header, 100000, 200);
        layout(totals, 100000, 200);
        for (int i = 0; i < header.getChildCount(); i++) {
            View column = header.getChildAt(i);
            if (!title.equals(((TextView) column.findViewById(R.id.tv_item_arrival_title)).getText().toString())) continue;
            for (int j = 0; j < totals.getChildCount(); j++) {
                if (at(totals.getChildAt(j))[0] - at(totals)[0] == at(column)[0] - at(header)[0]) {
                    return ((TextView) totals.getChildAt(j).findViewById(R.id.tv_item_arrival_title)).getText().toString();
                }
            }
            throw new AssertionError("no total starts under " + title);
        }
        throw new AssertionError("no column " + title);
    }

    private static void texts(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
