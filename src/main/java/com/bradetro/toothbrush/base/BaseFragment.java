/*
 * Runs a page's setup in a fixed order: the binding in onCreateView, initView in onViewCreated,
 * then loadData at most once per view. The loaded flag ties together three load triggers:
 * onViewCreated for eager pages, and onResume or setUserVisibleHint for lazy ones, whichever first
 * finds the page both resumed and visible. EventBus registration lasts from onCreate to onDestroy,
 * across view recreations.
 */
package com.bradetro.toothbrush.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.EventBusUtils;
import util.EventMessage;
import util.LoadingDialogManager;

/**
 * Base page: inflates the view binding and calls initView(); with isLazyLoadEnabled() loadData()
 * runs once the view is first visible to the user, otherwise right after initView().
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    private boolean loaded;
    private FragmentActivity baseActivity;

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent);

    public abstract void initView();

    public void loadData() {
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context fails this cast.
        baseActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because onCreateView must return an unattached view for the
        // fragment manager to add.
        binding = createBinding(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (!isLazyLoadEnabled()) {
            loadOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true unless a pager adapter has set it false, so a plain fragment
        // loads on its first resume, while an offscreen pager page waits for setUserVisibleHint.
        if (getUserVisibleHint()) {
            loadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requiring isResumed keeps loadData from running before the view exists. For example,
        // swiping to an offscreen page that is already resumed calls this with true and loads it.
        if (isVisibleToUser && isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a page whose view is destroyed and rebuilt, for example on return from the
        // back stack, loads its data again.
        loaded = false;
    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
    }

    /** The activity this page was attached to; kept after detach for callbacks that arrive late. */
    public FragmentActivity getBaseActivity() {
        return baseActivity;
    }

    public void dismissLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    public void handleError(Throwable e) {
        dismissLoading();
        Toast.makeText(getBaseActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
