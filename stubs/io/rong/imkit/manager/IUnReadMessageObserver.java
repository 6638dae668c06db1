// Stand-in for RongCloud IMKit's unread-count observer (not served here); RongIM calls it with the count of unread messages.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
