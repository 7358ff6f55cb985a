/*
 * Rename dialog for a HomeHeadBean. It opens filled with the current name, with the cursor at its
 * end. Next rejects an empty name with a toast; otherwise it sends the id and the new name through
 * ApiClient.updateHeadName. Only a response whose code is "0" posts EventMessage(19, false) on the
 * event bus and closes the popup. Any other code, or a request error, leaves the popup open with
 * no message.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.net.ApiClient;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.functions.Consumer;
import util.EventBusUtils;
import util.EventMessage;
import util.ToastUtils;

public class NamePopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public HomeHeadBean headBean;

    public NamePopup(Context context, HomeHeadBean headBean) {
        super(context);
        this.context = context;
        this.headBean = headBean;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_name_pop);
        setContentView(contentView);


        EditText nameEdit = contentView.findViewById(R.id.ed_name);
        nameEdit.setText(headBean.getName());
        // getName must be non-null, because both setText and length use it. Selecting at its
        // length puts the cursor after the last character.
        nameEdit.setSelection(headBean.getName().length());

        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = nameEdit.getText().toString();
                // Only the exact empty string is rejected. For example, a name of three spaces
                // passes and is sent.
                if (name.isEmpty()) {
                    ToastUtils.showShortToast(context, "Not Empty");
                } else {
                    ApiClient.updateHeadName(new Consumer<BaseObjectBean>() {
                        @Override
                        public void accept(BaseObjectBean data) {
                            // The code is compared as the string "0" and must be non-null. The
                            // popup closes only after the event is posted.
                            if (data.getCode().equals("0")) {
                                EventBusUtils.post(new EventMessage(19, false));
                                dismiss();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    }, headBean.getId(), name);
                }
            }
        });

        // An outside tap closes the dialog without sending anything.
        setOutSideDismiss(true);
        setOverlayNavigationBar(true);
    }

}
