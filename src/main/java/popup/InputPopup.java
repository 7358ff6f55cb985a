/*
 * Single-field text prompt. It shows the given title, and its tv_next button hands the typed text
 * to an optional Listener before dismissing. Outside taps close it without calling the listener.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class InputPopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public String title;

    public InputPopup(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.custom_input_pop);
        setContentView(contentView);

        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        EditText contentEdit= contentView.findViewById(R.id.ed_content);
        // This is the tv_next view despite the variable name. Tapping it submits the text.
        TextView cancelButton = contentView.findViewById(R.id.tv_next);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text goes out exactly as typed: not trimmed, and possibly empty. The
                    // callback runs before dismiss.
                    listener.onInput(contentEdit.getText().toString());
                }
                dismiss();
            }
        });

        // A close by outside tap never reaches onInput.
        setOutSideDismiss(true);
        setOverlayNavigationBar(true);
    }

    public Listener listener;

    public interface Listener {
        void onInput(String content);

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
