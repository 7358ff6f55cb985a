/*
 * Binds NFT tiles: each row loads an image into ivNft, with nft_default_ico as the placeholder,
 * and shows the metadata name in tvNumber.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataItemDetail;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.ImageLoader;

import java.util.List;

public class NftAdapter extends CommonAdapter<NftDataItemDetail> {

    public NftAdapter(Context context, int layoutResId, List<NftDataItemDetail> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, NftDataItemDetail item, int position) {
        convertNft(holder, item, position);
    }

    public void convertNft(ViewHolder holder, NftDataItemDetail item, int position) {
        ImageView ivNft = holder.getView(R.id.ivNft);

        // The URI of the first entry in content files is preferred. Only when files is empty does
        // json_uri get loaded instead. A null files list or null content would throw before either
        // branch runs.
        if (item.getContent().getFiles().isEmpty()) {
            ImageLoader.loadUrl(mContext, item.getContent().getJson_uri(), R.mipmap.nft_default_ico, ivNft, false);
        } else {
            ImageLoader.loadUrl(mContext, item.getContent().getFiles().get(0).getUri(), R.mipmap.nft_default_ico, ivNft, false);
        }

        String name = item.getContent().getMetadata().getName();
        // Every # becomes a line break, so "Item #12" shows "Item " with "12" on the next line. A
        // name without # is shown as is.
        if (name.contains("#")) {
            String result = name.replace("#", "\n");
            holder.setText(R.id.tvNumber, result);
        } else {
            holder.setText(R.id.tvNumber, name);
        }

    }

}
