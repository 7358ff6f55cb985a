/*
 * A centred confirmation dialog with an optional title, a message and two buttons. The two
 * constructors differ only in whether they set hideCancel before initViews reads it. Only
 * confirmation is reported to the caller, through OnSimpleClickListener; cancel just closes the
 * dialog.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class SimpleConfirmPopup extends BasePopupWindow {
    public Context context;
    public View contentView;
    public String title;
    public String content;
    public String cancelText;
    public String sureText;
    /**
     * Must be set before initViews runs for it to take effect, which is why the six-argument
     * constructor assigns it before calling initViews.
     */
    public boolean hideCancel = false;
    /**
     * May be null; the confirm handler checks it before calling back.
     */
    public OnSimpleClickListener listener;

    public SimpleConfirmPopup(Context context, String title, String content, String cancelText, String sureText) {
        super(context);
        this.context =context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        initViews();
    }

    public SimpleConfirmPopup(Context context, String title, String content, String cancelText, String sureText,boolean hideCancel) {
        super(context);
        this.context =context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.hideCancel =hideCancel;
        initViews();
    }

    /**
     * title, cancelText and sureText must be non-null, because isEmpty is called on each.
     */
    public final void initViews() {
        contentView = createPopupById(R.layout.custom_pop);
        setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvCancel = contentView.findViewById(R.id.tv_left);
        TextView tvSure = contentView.findViewById(R.id.tv_right);

        // An empty title removes the title view from the layout rather than leaving a blank line.
        if(title.isEmpty()){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);

        // Empty button labels fall back to "Cancel" and "Sure", and any other text is used as
        // given.
        if (cancelText.isEmpty()) {
            tvCancel.setText("Cancel");
        } else{
            tvCancel.setText(cancelText);
        }
        if(sureText.isEmpty()){
            tvSure.setText("Sure");
        }else{
            tvSure.setText(sureText);
        }

        if(hideCancel){
            tvCancel.setVisibility(View.GONE);
        }else{
            tvCancel.setVisibility(View.VISIBLE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel has no callback, so a caller cannot tell a cancel from any other
                // dismissal.
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so onConfirm sees the dialog still showing.
                if(listener!=null){
                    listener.onConfirm();
                }
                dismiss();

            }
        });


        setOverlayNavigationBar(true);
    }


    public void setListener(OnSimpleClickListener listener) {
        this.listener = listener;
    }

    public interface OnSimpleClickListener{
        void onConfirm();
    }
}
