package adapter;

import android.util.Log;

import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.net.ApiClient;

import com.zchu.rxcache.stategy.CacheStrategy;
import io.reactivex.rxjava3.functions.Consumer;
import util.BrushDataRepository;
import util.LoadingDialogManager;

/**
 * Handles the server's reply to a delete. The loading dialog is dismissed in every case. Only code
 * "0" goes on to delete the local brushing data for the user and head id, reload the head list
 * from the server only and remove the row; any other code leaves the row in place.
 */
public class DeleteSuccessCallback implements Consumer<BaseObjectBean> {
    public final DeleteConfirmCallback confirmCallback;

    public DeleteSuccessCallback(DeleteConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void accept(BaseObjectBean brushModeBeanBaseBean) {
        LoadingDialogManager.getInstance().dismissDialog();
        if (brushModeBeanBaseBean.getCode().equals("0")) {
            Log.e("brusho", "userId==" + HeadSortAdapter.getUserId(confirmCallback.clickListener.adapter) + "==titleId==" + ((HomeHeadBean) HeadSortAdapter.getItems(confirmCallback.clickListener.adapter).get(confirmCallback.clickListener.position)).getId());
            BrushDataRepository.getInstance().deleteBrushData(HeadSortAdapter.getUserId(confirmCallback.clickListener.adapter), ((HomeHeadBean) HeadSortAdapter.getItems(confirmCallback.clickListener.adapter).get(confirmCallback.clickListener.position)).getId());
            ApiClient.getHomeHeadList(new DeleteResponseCallback(this), new DeleteResponseErrorCallback(this), CacheStrategy.onlyRemote());
            // Removal comes last because it shifts the list: with heads [A,B,C] and position 1,
            // the id reads above see B, but after removal position 1 holds C.
            confirmCallback.clickListener.adapter.removeItem(confirmCallback.clickListener.position);
        }
    }
}
