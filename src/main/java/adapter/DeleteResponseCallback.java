/*
 * Receives the remote-only head list reload that DeleteSuccessCallback starts after a successful
 * delete. accept unwraps the CacheResult data as a BaseArrayBean and compares its code with "0".
 */
package adapter;

import com.bradetro.toothbrush.bean.BaseArrayBean;

import com.zchu.rxcache.data.CacheResult;

import io.reactivex.rxjava3.functions.Consumer;

public class DeleteResponseCallback implements Consumer<CacheResult> {
    public final DeleteSuccessCallback successCallback;

    public DeleteResponseCallback(DeleteSuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void accept(CacheResult brushModeBeanBaseBean) {
        BaseArrayBean baseBean = (BaseArrayBean) brushModeBeanBaseBean.getData();
        if (baseBean.getCode().equals("0")) {
        }
    }
}
