/*
 * Gives every screen one startup order in onCreate: inflate the binding, make its root the content
 * view, optionally join the EventBus and start a token refresh, then run initView. onDestroy
 * undoes the EventBus registration. The error and loading helpers all end in showMessage, which
 * hides the shared loading dialog before showing the toast, so any error path also clears a
 * spinner.
 */
package com.bradetro.toothbrush.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.net.ApiClient;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.EventBusUtils;
import util.EventMessage;
import util.LoadingDialogManager;
import util.PrefsManager;

/**
 * Base screen: inflates the view binding, calls initView(), and registers with the EventBus when
 * useEventBus() is true; messages reach onEventBusCome() on the main thread.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    /**
     * Screens override createBinding or getViewBinding; either one supplies the binding.
     */
    public VB createBinding(LayoutInflater inflater) {
        // Unless a subclass overrides one of the two, binding is null and binding.getRoot() in
        // onCreate fails.
        return getViewBinding(inflater);
    }

    public VB getViewBinding(LayoutInflater inflater) {
        return null;
    }

    public abstract void initView();

    public boolean useEventBus() {
        return false;
    }

    public boolean shouldRefreshToken() {
        return false;
    }

    /**
     * Called only while registered, which is when useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        // useEventBus must return the same value here and in onDestroy, or registration and
        // unregistration fall out of step.
        if (useEventBus()) {
            EventBusUtils.register(this);
        }
        if (shouldRefreshToken()) {
            // The refresh is asynchronous and only started here; initView runs at once, and the
            // stored token stays in use until the reply replaces it.
            refreshToken();
        }
        initView();
    }

    /**
     * Trades the stored refresh token for a new access token.
     */
    private void refreshToken() {
        ApiClient.refreshToken((Consumer<BaseObjectBean<String>>) bean -> {
            // Only code "0" stores the new token under user_token; any other code is ignored
            // without a message, and a network failure shows a short toast through showError.
            if ("0".equals(bean.getCode())) {
                PrefsManager.getInstance().putString("user_token", bean.getData());
            }
        }, (Consumer<Throwable>) this::showError);
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
    }

    public BaseActivity<VB> getBaseActivity() {
        return this;
    }

    public void showLoading() {
        LoadingDialogManager.getInstance().showDialog(this);
    }

    public void dismissLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    // One error display under the names the screens call it by: loading is hidden and the
    // message shown as a toast (long when asked).
    public void showMessage(String message, boolean longToast) {
        dismissLoading();
        Toast.makeText(this, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showErrorMessage(String message, boolean longToast) { showMessage(message, longToast); }

    /**
     * String.valueOf keeps a Throwable without a message from failing here; the toast then reads
     * null.
     */
    public void handleError(Throwable e, boolean longToast) { showMessage(String.valueOf(e.getMessage()), longToast); }

    public void showError(Throwable e) { handleError(e, false); }

    /**
     * The code-taking variants all drop the code and show only the message as a short toast.
     */
    public void showApiError(String code, String message) { showMessage(message, false); }

    public void showErrorMessage(String code, String message) { showApiError(code, message); }

    public void showServerError(String code, String message) { showApiError(code, message); }

    public void showRequestError(String code, String message) { showApiError(code, message); }

    public void showResultError(String code, String message) { showApiError(code, message); }

    public void handleResponseError(String code, String message) { showApiError(code, message); }

    public void handleErrorCode(String code, String message) { showApiError(code, message); }

    public void handleApiError(String code, String message) { showApiError(code, message); }

    public void handleResultError(String code, String message) { showApiError(code, message); }
}
