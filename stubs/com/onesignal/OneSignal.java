// Stand-in for the OneSignal push SDK (not served). There is no push service behind it: no notification
// arrives, so click listeners are only kept. The permission answer is the device's real notification
// state; the external user id and tags are kept in memory.
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.onesignal.notifications.INotificationClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    private static Context context;
    private static String externalId;
    private static final Notifications notifications = new Notifications();
    private static final User user = new User();

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    public static User getUser() {
        return user;
    }

    public static synchronized void login(String externalId) {
        OneSignal.externalId = externalId;
    }

    /** The device goes back to an anonymous user, which has no tags. */
    public static synchronized void logout() {
        externalId = null;
        user.tags.clear();
    }

    public static final class Notifications {
        private final List<INotificationClickListener> clickListeners = new CopyOnWriteArrayList<>();

        public boolean getPermission() {
            return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        /** Answers with the current permission; the stand-in shows no prompt and opens no settings. */
        public void requestPermission(boolean fallbackToSettings, Continue<Boolean> callback) {
            callback.consumer.accept(new ContinueResult<>(getPermission()));
        }

        public void addClickListener(INotificationClickListener listener) {
            clickListeners.add(listener);
        }
    }

    public static final class User {
        private final Map<String, String> tags = new HashMap<>();

        /** A copy of the tags set on this device. */
        public synchronized Map<String, String> getTags() {
            return new HashMap<>(tags);
        }

        public synchronized void addTag(String key, String value) {
            tags.put(key, value);
        }
    }
}
