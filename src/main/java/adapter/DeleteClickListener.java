package adapter;

import android.view.Gravity;
import android.view.View;

import popup.CountdownConfirmPopup;

/**
 * Opens a confirmation popup before a brush head is deleted; it keeps the position the row had
 * when it was tapped.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final HeadSortAdapter adapter;
    public final int position;

    public DeleteClickListener(HeadSortAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CountdownConfirmPopup popupView = new CountdownConfirmPopup(HeadSortAdapter.getContext(adapter), "Tip", "Your brushing data is stored locally only. This brushing data will be permanently deleted and cannot be recovered. Confirm deletion?", "Cancel", "Delete");
        popupView.setPopupGravity(Gravity.CENTER);
        popupView.showPopupWindow();
        // The listener is attached after show, so a confirm tap can only reach it once it has been
        // set.
        popupView.setListener(new DeleteConfirmCallback(this));
    }
}
