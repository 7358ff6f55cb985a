/*
 * Runs a once-per-second countdown label on a button, with all state held in static fields.
 * isCountingDown tracks four independent 60-second windows by slot 1 to 4 and sets time. start
 * binds the button, text and context and, if no timer is running, schedules ticks that post the
 * remaining seconds to handler; handler relabels the button until a 0 tick restores it. Call
 * isCountingDown before start so that time holds the right starting value.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import com.bradetro.toothbrush.R;

import java.util.Timer;
import java.util.TimerTask;

public abstract class SendCodeHelper {

    public static Button btn;
    public static long targetTime1;
    public static long targetTime3;
    public static Context ctx;
    public static long targetTime2;
    public static long targetTime4;
    public static int time;
    public static String str;
    public static Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * that thread must have a looper, such as the main thread, for the button updates to run on
     * it.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A 0 tick ends the countdown: the timer is cancelled and cleared so the next start
            // schedules a new one, and the button is re-enabled showing str, or "Resend" when str
            // is empty. str must not be null, because both branches call equals on it.
            if (msg.what == 0) {
                if (getTimer() != null) {
                    getTimer().cancel();
                    setTimer(null);
                }
                if (getStr().equals("")) {
                    getButton().setText("Resend");
                } else {
                    getButton().setText(getStr());
                }
                getButton().setEnabled(true);
                getButton().setTextColor(ContextCompat.getColor(getContext(), R.color.color_00f0ff));
                getButton().setBackgroundResource(R.drawable.stroke_00f0ff_10);
            } else {
                if (getStr().equals("")) {
                    getButton().setText(msg.what + "s");
                } else {
                    getButton().setText(msg.what + "s");
                }
                getButton().setEnabled(false);
                getButton().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                getButton().setBackgroundResource(R.drawable.conner_1e232c_10);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns the current value, then decrements it, so a window starting at 60 posts 60, 59 and
     * so on down to 0.
     */
    public static int tickSeconds() {
        int remaining = time;
        time--;
        return remaining;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Timer getTimer() {
        return timer;
    }

    public static Timer setTimer(Timer timer) {
        SendCodeHelper.timer = timer;
        return timer;
    }

    public static String getStr() {
        return str;
    }

    public static Button getButton() {
        return btn;
    }

    public static Context getContext() {
        return ctx;
    }

    /**
     * With check true this only reports. With check false, an expired slot is re-armed for 60
     * seconds from now and still returns false, so the caller can start a new countdown. A slot
     * never set has target 0 and counts as expired, as does any switchCode outside 1 to 4.
     */
    public static boolean isCountingDown(int switchCode, boolean check) {
        long now = System.currentTimeMillis();
        long target = 0;
        switch (switchCode) {
            case 1: {
                target = targetTime1;
                break;
            }
            case 2: {
                target = targetTime2;
                break;
            }
            case 3: {
                target = targetTime3;
                break;
            }
            case 4: {
                target = targetTime4;
                break;
            }
        }
        if (now > target) { // timeout ,set next target to now+1min
            if (!check) {
                time = 60;
                target = now + (time * 1000L);
                switch (switchCode) {
                    case 1: {
                        targetTime1 = target;
                        break;
                    }
                    case 2: {
                        targetTime2 = target;
                        break;
                    }
                    case 3: {
                        targetTime3 = target;
                        break;
                    }
                    case 4: {
                        targetTime4 = target;
                        break;
                    }
                }
            }
            return false;
        } else {
            // The cast applies before the division, so 42500 ms remaining gives 42 seconds.
            time = (int) (target - now) / 1000;
            return true;
        }
    }

    public static void start(Context context, Button button, String str) {
        btn = button;
        SendCodeHelper.str = str;
        ctx = context;
        // A running timer is reused, so calling start again only rebinds the button, text and
        // context and keeps the current countdown going.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = tickSeconds();
                    getHandler().sendMessage(msg);
                }
            }, 0, 1000);
        }
    }
}
