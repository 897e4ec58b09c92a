// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api):
// the type the refresh and load-more listeners receive; only the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh (a no-op when none runs). */
    RefreshLayout finishRefresh();

    /** Ends a running load-more (a no-op when none runs). */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
