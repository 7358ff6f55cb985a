/*
 * Configurable two-button dialog built from five strings: an optional title, two body lines, and
 * labels for the left and right buttons. The constructor stores the strings and then runs
 * initView, which reads each one once, so later field changes don't reach the view. A left tap
 * calls onCancel and a right tap calls onConfirm. Each tap runs its callback before dismissing.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class MoreContentPopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public String title, content, subContent, leftText, rightText;
    /**
     * initView reads this during construction, when it still holds false. Nothing else in this
     * class reads it again.
     */
    public boolean hideCancel = false;

    public MoreContentPopup(Context context, String title, String content, String subContent, String leftText, String rightText) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.subContent = subContent;
        this.leftText = leftText;
        this.rightText = rightText;
        initView();

    }


    public final void initView() {
        contentView = createPopupById(R.layout.custom_more_content_pop);
        setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tv_content = contentView.findViewById(R.id.tvContent);
        TextView tv_content2 = contentView.findViewById(R.id.tvContent2);
        TextView tv_left = contentView.findViewById(R.id.tv_left);
        TextView tv_right = contentView.findViewById(R.id.tv_right);
        // title, leftText and rightText must be non-null, because isEmpty is called on each one.
        // An empty title hides the title view entirely.
        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // content and subContent are shown without checks. They may be empty, which gives a blank
        // line.
        tv_content.setText(content);
        tv_content2.setText(subContent);
        if (leftText.isEmpty()) {
            // An empty label falls back to a fixed default. For example, leftText "" shows
            // "Cancel", and rightText "" shows "Sure".
            tv_left.setText("Cancel");
        } else {
            tv_left.setText(leftText);
        }
        if (rightText.isEmpty()) {
            tv_right.setText("Sure");
        } else {
            tv_right.setText(rightText);
        }

        if (hideCancel) {
            tv_left.setVisibility(View.GONE);
        } else {
            tv_left.setVisibility(View.VISIBLE);
        }

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Without one, both buttons only dismiss.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, the reverse of ConfirmPopup's order.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });


        setOverlayNavigationBar(true);
    }


    public Listener listener;

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
