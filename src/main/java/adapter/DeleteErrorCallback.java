/*
 * Handles a failed delete request by dismissing the loading dialog that DeleteConfirmCallback
 * opened; the row and the local data stay as they were.
 */
package adapter;

import io.reactivex.rxjava3.functions.Consumer;
import util.LoadingDialogManager;

public class DeleteErrorCallback implements Consumer<Throwable> {
    public final DeleteConfirmCallback confirmCallback;

    public DeleteErrorCallback(DeleteConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        LoadingDialogManager.getInstance().dismissDialog();
    }
}
