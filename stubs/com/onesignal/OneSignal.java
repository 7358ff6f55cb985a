// Stand-in for the OneSignal push SDK (not served). Its push service side is deliver(): a notification
// for an external user id reaches this device while it is logged in as that user, unless the user's tag
// for the notification's kind is "0"; it is shown in the system's notification shade, and open() is the
// user tapping it, which hands it to the click listeners. The permission answer is the device's real
// notification state; the external user id and tags are kept in memory.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    private static final String CHANNEL = "push";
    private static Context context;
    private static String externalId;
    private static final Notifications notifications = new Notifications();
    private static final User user = new User();
    /** Notifications in the shade (not tapped yet), by id, with their additional data. */
    private static final Map<Integer, JSONObject> shown = new LinkedHashMap<>();
    private static int lastId;

    /** A new application is a new process on a fresh device: no user, tags, listeners or notifications yet. */
    public static synchronized void initWithContext(Context context, String appId) {
        if (context.getApplicationContext() != OneSignal.context) {
            externalId = null;
            user.tags.clear();
            notifications.clickListeners.clear();
            shown.clear();
        }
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

    /**
     * The push service sends a notification to the user with this external id, of a kind (a tag key, or
     * null). Shown here when the device is logged in as that user, notifications are allowed and the
     * user's tag for the kind is not "0". Returns its id in the shade, or -1 when it is not delivered.
     */
    public static synchronized int deliver(String externalId, String kind, String title, String body, Map<String, String> data) {
        if (context == null || externalId == null || !externalId.equals(OneSignal.externalId) || !notifications.getPermission()
                || (kind != null && "0".equals(user.getTags().get(kind)))) {
            return -1;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(++lastId, new Notification.Builder(context, CHANNEL).setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(body).setAutoCancel(true).build());
        shown.put(lastId, new JSONObject(data));
        System.out.println("[push] shown " + lastId + ": " + title + " (" + body + ")");
        return lastId;
    }

    /** The id of the newest notification in the shade, or -1. */
    public static synchronized int newest() {
        int id = -1;
        for (int i : shown.keySet()) id = i;
        return id;
    }

    /** The user taps a notification in the shade: it leaves the shade and each click listener gets it. */
    public static void open(int id) {
        JSONObject data;
        synchronized (OneSignal.class) {
            data = shown.remove(id);
        }
        if (data == null) throw new IllegalArgumentException("no notification " + id + " in the shade");
        context.getSystemService(NotificationManager.class).cancel(id);
        INotification notification = () -> data;
        for (INotificationClickListener listener : notifications.clickListeners) listener.onClick(() -> notification);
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

        public void removeClickListener(INotificationClickListener listener) {
            clickListeners.remove(listener);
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
