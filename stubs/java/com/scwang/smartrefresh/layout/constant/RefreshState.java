// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout.constant): what
// the layout is doing now; only the states the app reads.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
