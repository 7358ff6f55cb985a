/*
 * Runs when the delete confirmation is accepted. It shows the loading dialog, then asks ApiClient
 * to delete the brush head whose id sits at the tapped row's stored position.
 * DeleteSuccessCallback and DeleteErrorCallback receive the outcome, and both keep this object to
 * reach the adapter and position.
 */
package adapter;

import popup.CountdownConfirmPopup;
import util.LoadingDialogManager;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.net.ApiClient;

public class DeleteConfirmCallback implements CountdownConfirmPopup.OnCountdownClickListener {
    public final DeleteClickListener clickListener;

    public DeleteConfirmCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        LoadingDialogManager.getInstance().showDialog(HeadSortAdapter.getContext(clickListener.adapter));
        ApiClient.deleteBrush(new DeleteSuccessCallback(this), new DeleteErrorCallback(this), ((HomeHeadBean) HeadSortAdapter.getItems(clickListener.adapter).get(clickListener.position)).getId());
    }
}
