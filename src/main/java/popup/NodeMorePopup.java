/*
 * A menu for a node with a reward record entry and an exit entry. The nodeId given to the
 * constructor decides whether the exit entry is shown at all, and it is forwarded to the exit
 * screen as an intent extra.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ui.activity.ExitNodeActivity;
import com.bradetro.toothbrush.ui.activity.StockRecordActivity;

import razerdp.basepopup.BasePopupWindow;
import util.BrushUtils;

public class NodeMorePopup extends BasePopupWindow {
    public Context context;

    public View contentView;
    /**
     * Read during construction by initViews, both for the visibility check and in the exit click
     * handler.
     */
    public long nodeId;

    public NodeMorePopup(Context context,long nodeId) {
        super(context);
        this.context =context;
        this.nodeId = nodeId;
        initViews();
    }




    public final void initViews() {
        contentView = createPopupById(R.layout.node_more_pop);
        setContentView(contentView);

        TextView tvRewardRecord = contentView.findViewById(R.id.tvRewardRecord);
        View vLine = contentView.findViewById(R.id.vLine);
        TextView tvExitNode = contentView.findViewById(R.id.tvExitNode);

        // A nodeId of 0 hides both the exit entry and its divider, which leaves only the reward
        // record entry; any other value, negative ones included, keeps both.
        if(nodeId==0){
            vLine.setVisibility(View.GONE);
            tvExitNode.setVisibility(View.GONE);
        }
        tvRewardRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, StockRecordActivity.class));
                dismiss();

            }
        });
        tvExitNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels as a long extra under BrushUtils.nodeAmountKey, so the receiving
                // screen must read it with that key and type.
                context.startActivity(new Intent(context, ExitNodeActivity.class).putExtra(BrushUtils.nodeAmountKey, nodeId));
                dismiss();
            }
        });


        setOverlayNavigationBar(true);
    }


}
