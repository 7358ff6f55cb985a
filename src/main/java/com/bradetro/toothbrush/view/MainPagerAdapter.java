/*
 * Serves fragments straight from the list passed in, by position, so the caller's list order is
 * the page order and its size is the page count. The field holds the caller's list itself, so
 * later changes to that list change what the pager sees.
 */
package com.bradetro.toothbrush.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen, one fragment each, in list order. Only the shown page is resumed, so a
 * page's lazy load (and its child pages') waits until it is first shown.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public MainPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm, Context context) {
        // With this behavior, pages off screen go no further than STARTED, and only the current
        // page reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
