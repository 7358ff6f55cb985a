package adapter;

import com.bradetro.toothbrush.bean.BaseArrayBean;

import function.Consumer;
import response.ApiResponse;

/**
 * Handles the follow-up request; the response data is cast to BaseArrayBean.
 */
public class DeleteResponseCallback implements Consumer<ApiResponse> {
    public final DeleteSuccessCallback successCallback;

    public DeleteResponseCallback(DeleteSuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void accept(ApiResponse brushModeBeanBaseBean) {
        BaseArrayBean baseBean = (BaseArrayBean) brushModeBeanBaseBean.getData();
        // No action is taken for either result code.
        if (baseBean.getCode().equals("0")) {
        }
    }
}
