/*
 * Stand-in for SmartRefreshLayout's RefreshLayout: what a refresh or load-more listener can call.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
