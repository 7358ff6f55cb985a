/*
 * A bottom sheet that asks the user to type a code. initViews binds the next button to read the
 * text field. An empty value produces a short toast, and any other value goes to the
 * OnCodeInputListener. The sheet slides in over 200 ms and slides out with the library's dismiss
 * animation.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import util.ToastUtils;

public class InputCodePopup extends BasePopupWindow {
    public Context context;
    public View contentView;
    /**
     * Optional; if it is null, a non-empty code is read and then dropped.
     */
    public OnCodeInputListener listener;

    public InputCodePopup(Context context) {
        super(context);
        this.context =context;
        initViews();
    }



    public final void initViews() {
        contentView = createPopupById(R.layout.head_code_pop);
        setContentView(contentView);
        TextView tvNext = contentView.findViewById(R.id.tv_next);
        EditText etCode = contentView.findViewById(R.id.ed_code);


        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString();
                // Only a zero-length string is rejected; whitespace such as " " passes and reaches
                // the listener unchanged.
                if(code.isEmpty()){
                    ToastUtils.showShortToast(context,"Not Empty");
                    return;
                }
                if(listener!=null){
                    // The popup does not dismiss itself after a valid code, so whoever handles
                    // onCodeInput must close it.
                    listener.onCodeInput(code);
                }


            }
        });

        // Outside-dismiss is always on here, unlike OtaUpdatePopup, which turns it off.
        setOutSideDismiss(true);
        setOverlayNavigationBar(true);
    }


    public void setListener(OnCodeInputListener listener) {
        this.listener = listener;
    }

    public interface OnCodeInputListener{
        void onCodeInput(String code);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        Animation popAnimation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        popAnimation.setDuration(200);
        return popAnimation;
    }
}
