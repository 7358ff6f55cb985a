/*
 * Binds reward records. Each row shows a title, a type-dependent line about who used or received
 * the reward, the total reward to two decimals, and the bound days. The title starts as a generic
 * label and becomes the device name plus that label when a HomeHeadBean in headList has the same
 * device_id. Whichever title is chosen is also written back into the data list as brush_name.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.RewardInfoBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import util.AddressUtils;
import util.BigDecimalUtils;
import util.PrefsManager;

public class RewardAdapter extends CommonAdapter<RewardInfoBean.RewardInfo> {

    public List<HomeHeadBean> headList;
    /**
     * Read once from PrefsManager under the user_email key when the adapter is constructed.
     */
    public String userEmail = "";

    public RewardAdapter(Context context, int layoutResId, List<RewardInfoBean.RewardInfo> datas, List<HomeHeadBean> headList) {
        super(context, layoutResId, datas);
        this.headList = headList;
        userEmail = PrefsManager.getInstance().getString("user_email");
    }

    @Override
    public void convert(ViewHolder holder, RewardInfoBean.RewardInfo item, int position) {
        convertReward(holder, item, position);
    }

    public void convertReward(ViewHolder holder, RewardInfoBean.RewardInfo item, int position) {
        holder.setText(R.id.tvDeviceId, "Brushing Rewards");
        // The generic title is stored in the bean first, so a record with no matching header still
        // ends up with brush_name set.
        getDatas().get(position).setBrush_name("Brushing Rewards");

        // type 0 hides the extra line. Types 1 and 2 show the masked user_email with different
        // wording, and any other value shows the NFT owner address.
        if (item.getType() == 0) {
            holder.setVisible(R.id.tvDeviceExtra, false);
        } else if (item.getType() == 1) {
            holder.setVisible(R.id.tvDeviceExtra, true);
            holder.setText(R.id.tvDeviceExtra, "Used by " + AddressUtils.maskEmail(item.getUser_email()));
        } else if (item.getType() == 2) {
            holder.setVisible(R.id.tvDeviceExtra, true);
            holder.setText(R.id.tvDeviceExtra, "Reward send to " + AddressUtils.maskEmail(item.getUser_email()));
        } else {
            holder.setVisible(R.id.tvDeviceExtra, true);
            holder.setText(R.id.tvDeviceExtra, "Reward to " + item.getNftOwnerAddress() + " wallet");
        }

        // The loop does not stop at the first hit, so if headers share a device id the last match
        // wins. A header whose getDevice_id is null throws here.
        for (HomeHeadBean bean : headList) {
            if (bean.getDevice_id().equals(item.getDevice_id())) {
                holder.setText(R.id.tvDeviceId, bean.getName() + " Brushing Rewards");
                getDatas().get(position).setBrush_name(bean.getName() + " Brushing Rewards");
            }
        }

        // totalReward is rounded to two decimals by BigDecimalUtils.setScaleString. Adding ""
        // turns bound_days into text for setText.
        holder.setText(R.id.tvTotalReward, BigDecimalUtils.setScaleString(item.getTotalReward(), 2));
        holder.setText(R.id.tvDay, item.getBound_days() + "");
    }

}
