/*
 * A menu for staking screens with three entries. Two of them open the same record activity and
 * differ only in a "from_type" extra. The third opens the staking status screen with a
 * "stake_type" extra. Each entry closes the menu after starting its activity.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ui.activity.StakeRecordActivity;
import com.bradetro.toothbrush.ui.activity.StakingStatusActivity;

import razerdp.basepopup.BasePopupWindow;

public class StakeMorePopup extends BasePopupWindow {
    public Context context;

    public View contentView;


    public StakeMorePopup(Context context) {
        super(context);
        this.context =context;
        initViews();
    }




    public final void initViews() {
        contentView = createPopupById(R.layout.stake_more_pop);
        setContentView(contentView);

        TextView tvRewardRecord = contentView.findViewById(R.id.tvRewardRecord);
        TextView tvStakeRecord = contentView.findViewById(R.id.tvStakeRecord);
        TextView tvUnStake = contentView.findViewById(R.id.tvUnStake);
        tvRewardRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "reward_record" and "stake_record" are the only values this menu passes under
                // "from_type", and they select which record list the shared activity shows.
                context.startActivity(new Intent(context, StakeRecordActivity.class).putExtra("from_type","reward_record"));
                dismiss();
            }
        });
        tvStakeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, StakeRecordActivity.class).putExtra("from_type","stake_record"));
                dismiss();

            }
        });
        tvUnStake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry uses a different key, "stake_type", so the status screen must read
                // that key and not "from_type".
                context.startActivity(new Intent(context, StakingStatusActivity.class).putExtra("stake_type","un_stake"));
                dismiss();
            }
        });


        // Like the other menus, this one overrides no animations and keeps the library defaults.
        setOverlayNavigationBar(true);
    }


}
