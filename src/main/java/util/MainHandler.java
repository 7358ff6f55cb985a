/*
 * Process-wide wrapper around a Handler bound to the main looper, so posted runnables and sent
 * messages run on the main thread. Messages are passed to the callback installed with setCallback.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainHandler {

    public interface MessageCallback {
        void onMessage(Message message);
    }


    /**
     * The default no-op callback drops messages until a real one is set. Setting null also drops
     * them, because handleMessage checks for null.
     */
    public MessageCallback callback = new MessageCallback() {
        @Override
        public void onMessage(Message message) {
        }
    };
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (MainHandler.this.callback != null) {
                MainHandler.this.callback.onMessage(message);
            }
        }
    };
    public static MainHandler instance;

    /**
     * Double-checked locking creates one shared instance, so every user shares the same handler
     * and callback.
     */
    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs the runnable on the main thread after l milliseconds.
     */
    public void postDelayed(Runnable runnable, long l) {
        if (handler != null) {
            handler.postDelayed(runnable, l);
        }
    }

    public void removeAllCallbacks() {
        if (handler != null) {
            // A null token matches everything, so this clears every pending runnable and message
            // on the shared handler, including ones posted by other users.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void removeCallback(Runnable runnable) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void sendEmptyMessage(int i) {
        if (handler != null) {
            // Delivers a message whose what field is i to the current callback.
            handler.sendEmptyMessage(i);
        }
    }
}
