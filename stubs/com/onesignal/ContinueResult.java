// Stand-in for the OneSignal push SDK (not served): the result handed to a Continue callback.
package com.onesignal;

public final class ContinueResult<R> {
    private final R data;

    ContinueResult(R data) {
        this.data = data;
    }

    public R getData() {
        return data;
    }
}
