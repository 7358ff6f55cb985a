/*
 * Error consumer for the head list reload that follows a delete; accept ignores the Throwable it
 * is given.
 */
package adapter;

import io.reactivex.rxjava3.functions.Consumer;

public class DeleteResponseErrorCallback implements Consumer<Throwable> {
    public final DeleteSuccessCallback successCallback;

    public DeleteResponseErrorCallback(DeleteSuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void accept(Throwable throwable) {

    }
}
