/*
 * Binds OwnerBleDeviceBean rows. Each row first shows a selection background and the Bluetooth
 * name and serial from the bean. It then asks ApiClient for device info; on a success code, the
 * reply overwrites the name and serial, sets the model and loads the device image. The item view
 * is tagged with the bound item so that a reply arriving after the holder was rebound is dropped.
 * Request failures are ignored.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.HeadBean;
import com.bradetro.toothbrush.bean.OwnerBleDeviceBean;
import com.bradetro.toothbrush.net.ApiClient;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import io.reactivex.rxjava3.functions.Consumer;
import util.ImageLoader;

import java.util.List;

public class OwnerDeviceAdapter extends CommonAdapter<OwnerBleDeviceBean> {

    public OwnerDeviceAdapter(Context context, int layoutResId, List<OwnerBleDeviceBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OwnerBleDeviceBean item, int position) {
        convertDevice(holder, item, position);
    }

    public void convertDevice(ViewHolder holder, OwnerBleDeviceBean item, int position) {
        ImageView ivBrush = holder.getView(R.id.ivBle);

        // Both branches set a background on llBg, so a rebound holder always reflects the current
        // item's isSelect.
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_white_60_3);
        } else {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_223760_10);
        }

        // Name and serial come from the bean only when a BleDevice is attached; otherwise these
        // texts are left as they are until the reply arrives.
        if (item.getBleDevice() != null) {
            holder.setText(R.id.tvBleName, item.getBleDevice().getName());
            holder.setText(R.id.tvDeviceId, "SN: " + item.getDeviceId());
        }


        // A request is made on every bind; the callback writes into this holder only while it is
        // still bound to this item.
        holder.itemView.setTag(R.id.ivBle, item);
        ApiClient.getDeviceInfo(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) {
                // Identity check against the tag: if the holder now shows another item, this reply
                // belongs to the old one and is discarded.
                if (holder.itemView.getTag(R.id.ivBle) != item) {
                    return;
                }
                // Only code "0" counts as success. Only the first element of data is read, cast to
                // HeadBean, and its image path is appended to a fixed base URL.
                if (response.getCode().equals("0")) {
                    holder.setText(R.id.tvBleName, ((HeadBean) response.getData().get(0)).getType());
                    holder.setText(R.id.tvModelName, "Model: " + ((HeadBean) response.getData().get(0)).getModel());
                    holder.setText(R.id.tvDeviceId, "SN: " + ((HeadBean) response.getData().get(0)).getDevice_id());
                    ImageLoader.loadUrl(mContext, "https://assets.example/s3/" + ((HeadBean) response.getData().get(0)).getImage(), R.mipmap.brush_black_ico, ivBrush, false);
                }

            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed, so the row keeps the values taken from the bean.
            @Override
            public void accept(Throwable throwable) {

            }
        }, item.getDeviceId());
    }

}
