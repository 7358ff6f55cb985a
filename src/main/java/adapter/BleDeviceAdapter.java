/*
 * RecyclerView adapter for a list of scanned Bluetooth LE devices: the base class calls convert
 * for each bound row, and convert hands off to convertBleDevice to show the device name.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.clj.fastble.data.BleDevice;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BleDeviceAdapter extends CommonAdapter<BleDevice> {

    public BleDeviceAdapter(Context context, int layoutResId, List<BleDevice> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, BleDevice item, int position) {
        convertBleDevice(holder, item, position);
    }

    /**
     * Writes only the tvContent text, so other views in the row layout keep whatever state they
     * already have.
     */
    public void convertBleDevice(ViewHolder holder, BleDevice item, int position) {
        holder.setText(R.id.tvContent, item.getName());
    }

}
