/*
 * Fills one token-transfer row from a TransferRecordBean.TransferRecord. The stored user address
 * is compared with the sender to pick outgoing or incoming styling. The mint address then picks
 * the token icon, the decimal places and the unit, and the time is formatted last. The mint
 * comparisons read fixed addresses from ChainDefaults, so adding a token means adding a branch on
 * both sides.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.TransferRecordBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import androidx.core.content.ContextCompat;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.AddressUtils;
import util.BigDecimalUtils;
import util.DateUtils;
import util.PrefsManager;

public class TransferRecordAdapter extends CommonAdapter {

    /**
     * Read once from PrefsManager when the adapter is built. A later change to the stored address
     * only takes effect in a newly created adapter.
     */
    public String userAddress = PrefsManager.getInstance().getString("user_address");

    public TransferRecordAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        TransferRecordBean.TransferRecord bean = (TransferRecordBean.TransferRecord) data;
        bindTransferRecord(holder, bean, position);
    }

    public void bindTransferRecord(ViewHolder holder, TransferRecordBean.TransferRecord bean, int position) {

        // token_mint is compared with equals in each branch below, so a null mint throws
        // NullPointerException.
        String token_mint = bean.getToken_mint();

        // Outgoing transfer: the current user is the sender
        if (userAddress.equals(bean.getFrom())) {
            holder.setImageResource(R.id.ivType, R.mipmap.transfer_out_ico);
            // Outgoing amounts are white and show the shortened recipient.
            holder.setTextColor(R.id.tvAmount, ContextCompat.getColor(mContext, R.color.white));
            holder.setText(R.id.tvSign, AddressUtils.shortenAddress(bean.getTo()));

            // SOL amounts keep 6 decimal places, while ORAL and USDT keep 2. Any other mint is
            // treated as an NFT and shows its name with no sign or scaling.
            if (token_mint.equals(ChainDefaults.sol().mintAddress())) {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_sol_ico);
                holder.setText(R.id.tvAmount, "- " + BigDecimalUtils.setScaleString(bean.getAmount(), 6) + " SOL");
            } else if (token_mint.equals(ChainDefaults.oral().mintAddress())) {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_brush_ico);
                holder.setText(R.id.tvAmount, "- " + BigDecimalUtils.setScaleString(bean.getAmount(), 2) + " ORAL");
            } else if (token_mint.equals(ChainDefaults.usdt().mintAddress())) {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_usdt_ico);
                holder.setText(R.id.tvAmount, "- " + BigDecimalUtils.setScaleString(bean.getAmount(), 2) + " USDT");
            } else {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_nft_ico);
                holder.setText(R.id.tvAmount, bean.getNft_name());
            }
        } else {
            // Incoming rows use the in icon, the cyan amount colour and the shortened sender, then
            // repeat the same mint mapping with a "+" sign.
            holder.setImageResource(R.id.ivType, R.mipmap.transfer_in_ico);
            holder.setTextColor(R.id.tvAmount, ContextCompat.getColor(mContext, R.color.color_00f0ff));
            holder.setText(R.id.tvSign, AddressUtils.shortenAddress(bean.getFrom()));

            if (token_mint.equals(ChainDefaults.sol().mintAddress())) {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_sol_ico);
                holder.setText(R.id.tvAmount, "+ " + BigDecimalUtils.setScaleString(bean.getAmount(), 6) + " SOL");
            } else if (token_mint.equals(ChainDefaults.oral().mintAddress())) {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_brush_ico);
                holder.setText(R.id.tvAmount, "+ " + BigDecimalUtils.setScaleString(bean.getAmount(), 2) + " ORAL");
            } else if (token_mint.equals(ChainDefaults.usdt().mintAddress())) {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_usdt_ico);
                holder.setText(R.id.tvAmount, "+ " + BigDecimalUtils.setScaleString(bean.getAmount(), 2) + " USDT");
            } else {
                holder.setImageResource(R.id.ivTokenType, R.mipmap.t_nft_ico);
                holder.setText(R.id.tvAmount, bean.getNft_name());
            }
        }

        // The time is written after the branches, so every row gets it whatever its direction or
        // token.
        holder.setText(R.id.tvTime, DateUtils.formatIsoToMonthDayTime(bean.getTime()));
    }
}
