/*
 * Card fragment that reads a HomeHeadBean from its arguments, inflates the simple card layout and
 * writes the bean's name into the tvDisconnect text view. It expects the bean under the key
 * "user_head_bean", the same key SimpleMoreFragment.newInstance uses.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.HomeHeadBean;

public class SimpleNewHomeFragment extends Fragment {
    public static final String TAG = "DentaPal==" + SimpleNewHomeFragment.class.getSimpleName() + " --> ";
    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If there are no arguments or the bean is missing, this line or the calls below throw a
        // NullPointerException.
        HomeHeadBean bean = (HomeHeadBean) getArguments().getSerializable("user_head_bean");
        rootView = inflater.inflate(R.layout.fragment_simple_card, container, false);
        bindName(bean);

        Log.e(TAG , bean.toString());
        return rootView;
    }

    /**
     * Reads rootView, so it must run after the layout has been inflated in onCreateView.
     */
    public final void bindName(HomeHeadBean bean){
        TextView textView = rootView.findViewById(R.id.tvDisconnect);
        textView.setText(bean.getName());
    }

}
