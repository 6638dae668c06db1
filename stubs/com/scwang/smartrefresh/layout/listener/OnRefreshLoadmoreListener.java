// Stand-in for SmartRefreshLayout 1.x (not served under this name): refresh and load-more callbacks together.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
