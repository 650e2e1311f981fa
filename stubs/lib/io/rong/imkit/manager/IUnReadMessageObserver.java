// Stand-in for the RongCloud IM SDK (not served here): hears the count of unread messages.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {

    void onCountChanged(int count);
}
