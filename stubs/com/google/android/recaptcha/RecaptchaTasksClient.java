// Stand-in for com.google.android.recaptcha.RecaptchaTasksClient (not served): hands out a token per action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action, long timeout);
}
