/*
 * A confirmation sheet that slides up from the bottom of the screen, with a title or header image,
 * a message, and cancel and confirm buttons. The constructor stores the texts and then calls
 * initViews, which inflates the layout, fills the views and wires the two buttons. An optional
 * OnBottomPopListener registered with setListener receives the button choice. The two animation
 * overrides give the slide-in and slide-out motion.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class BottomConfirmPopup extends BasePopupWindow {
    public Context context;
    public View contentView;
    public String title;
    public String content;
    public String cancelText;
    public String sureText;
    /**
     * Read only inside initViews, which runs from the constructor, and no constructor assigns it;
     * changing it later does not change the cancel button's visibility.
     */
    public boolean hideCancel;
    /**
     * May stay null; both click handlers check it before calling back.
     */
    public OnBottomPopListener listener;

    public BottomConfirmPopup(Context context, String title, String content, String cancelText, String sureText) {
        super(context);
        this.context =context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        initViews();
    }


    /**
     * title, cancelText and sureText must be non-null, because isEmpty is called on each.
     */
    public final void initViews() {
        contentView = createPopupById(R.layout.custom_new_bottom_pop);
        setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        ImageView ivTitle = contentView.findViewById(R.id.ivTitle);


        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvCancel = contentView.findViewById(R.id.tv_left);
        TextView tvSure = contentView.findViewById(R.id.tv_right);

        // An empty title swaps the text title for the image header, so exactly one of the two is
        // visible.
        if(title.isEmpty()){
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);

        if(hideCancel){
            tvCancel.setVisibility(View.GONE);
        }else{
            tvCancel.setVisibility(View.VISIBLE);
        }
        // Empty button texts fall back to fixed labels; for example, cancelText "" shows "Cancel"
        // and sureText "OK" shows "OK".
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
                // Cancel dismisses first and then notifies the listener, so onCancel runs while
                // the dismiss is already under way.
                dismiss();
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm notifies the listener first and then dismisses, the reverse of the
                // cancel order.
                if(listener!=null){
                    listener.onConfirm();
                }
                dismiss();

            }
        });

        setOverlayNavigationBar(true);
    }



    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The show animation has its duration set to 200 ms; the dismiss animation keeps whatever
        // duration the helper gives it.
        Animation popAnimation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        popAnimation.setDuration(200);
        return popAnimation;
    }
    public void setListener(OnBottomPopListener listener) {
        this.listener = listener;
    }

    public interface OnBottomPopListener{
        void onConfirm();
        void onCancel();
    }
}
