// Stand-in for the OneSignal push SDK (not served).
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotification getNotification();
}
