// Stand-in for com.google.android.recaptcha.Recaptcha (not served): no reCAPTCHA service is reachable, so the
// client it gives makes a local one-off token "<siteKey>.<action>.<random hex>" for each request.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public final class Recaptcha {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> fetchTasksClient(Application application, String siteKey) {
        return Tasks.forResult((action, timeout) -> {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder token = new StringBuilder(siteKey).append('.').append(action.getAction()).append('.');
            for (byte b : bytes) {
                token.append(String.format("%02x", b));
            }
            return Tasks.forResult(token.toString());
        });
    }
}
