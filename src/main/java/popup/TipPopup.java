/*
 * A tip dialog with an optional title, a message and cancel and confirm buttons. The two
 * constructors differ only in whether they set hideCancel before initViews reads it. Both button
 * choices are reported through OnTipClickListener when a listener is set.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class TipPopup extends BasePopupWindow {
    public Context context;
    public View contentView;
    public String title;
    public String content;
    public String cancelText;
    public String sureText;
    /**
     * Only the six-argument constructor assigns it before initViews, so the five-argument form
     * always shows the cancel button.
     */
    public boolean hideCancel;
    public OnTipClickListener listener;

    public TipPopup(Context context, String title, String content, String cancelText, String sureText) {
        super(context);
        this.context =context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        initViews();
    }
    public TipPopup(Context context, String title, String content, String cancelText, String sureText,boolean hideCancel) {
        super(context);
        this.context =context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.hideCancel = hideCancel;
        initViews();
    }


    /**
     * title, cancelText and sureText must be non-null, because isEmpty is called on each.
     */
    public final void initViews() {
        contentView = createPopupById(R.layout.custom_tip_pop);
        setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvCancel = contentView.findViewById(R.id
                .tv_left);
        TextView tvSure = contentView.findViewById(R.id.tv_right);

        // An empty title hides the title view entirely.
        if(title.isEmpty()){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        if(hideCancel){
            tvCancel.setVisibility(View.GONE);
        }else{
            tvCancel.setVisibility(View.VISIBLE);
        }
        // Empty labels fall back to "Cancel" and "Sure"; for example, sureText "Got it" is shown
        // as given.
        if(cancelText.isEmpty()){
            tvCancel.setText("Cancel");
        }else{
            tvCancel.setText(cancelText);
        }
        if(sureText.isEmpty()){
            tvSure.setText("Sure");
        }else{
            tvSure.setText(sureText);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before calling onCancel, while confirm calls onConfirm before
                // dismissing.
                dismiss();
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onConfirm();
                }
                dismiss();

            }
        });

        // No animation overrides here, so the dialog uses the library's default show and dismiss
        // behaviour.
        setOverlayNavigationBar(true);
    }




    public void setListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public interface OnTipClickListener{
        void onConfirm();
        void onCancel();
    }
}
