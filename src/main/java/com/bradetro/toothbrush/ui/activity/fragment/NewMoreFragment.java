/*
 * Shows a horizontal strip of title items from headBeans above a ViewPager that holds one
 * SimpleMoreFragment page per title, and keeps the two in step. Tapping a title moves the pager,
 * and swiping the pager updates the title check flags. Both paths write the selected index into
 * the static BrushUtils.pendingCount, which loadData reads back to restore the selection.
 * updateHeadList replaces the titles and rebuilds the child page fragments, but it builds pages
 * only once the view binding exists. The two header icons open PersonActivity and a HomeMorePopup
 * anchored below the add icon.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.HomeHeadAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import app.binding.ObjectFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import popup.HomeMorePopup;

import razerdp.basepopup.BasePopupWindow;

import util.BrushUtils;
import util.EventMessage;

public class NewMoreFragment extends BaseFragment<ObjectFragmentBinding> {
    /**
     * The PagerAdapter stores this list object itself, so pages removed from or added to it here
     * change what the adapter reports after notifyDataSetChanged.
     */
    public ArrayList<Fragment> pageFragments = new ArrayList<>();
    public PagerAdapter pagerAdapter;
    /**
     * The field's list object is never replaced. updateHeadList clears it and refills it in place.
     */
    public List<HomeHeadBean> headBeans = new ArrayList<>();

    public HomeHeadAdapter titleAdapter;


    @Override
    public ObjectFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ObjectFragmentBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Only messages of type 65537 trigger a reload, which re-applies the remembered selection.
        if (eventMessage.getType() == 65537) {
            loadData();
        }
    }
    @Override
    public void initView() {
        titleAdapter = new HomeHeadAdapter(getBaseActivity(), R.layout.activity_title_item, headBeans);
        // The 0 orientation argument means horizontal, as in LinearLayoutManager, so the titles
        // scroll sideways and snap to the centre.
        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getBaseActivity(), 0, false);
        layoutManager.setSnapType(SnapType.CENTER);
        binding.rvTitle.setLayoutManager(layoutManager);
        binding.rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                // All flags are cleared before the tapped one is set, so exactly one title is
                // checked.
                if (headBeans != null && !headBeans.isEmpty()) {
                    for (HomeHeadBean reusableObjectEntity : headBeans) {
                        reusableObjectEntity.setCheck(false);
                    }
                    headBeans.get(pos).setCheck(true);
                }
                // The index is stored statically so that loadData can restore this page later.
                BrushUtils.pendingCount = pos;
                // A real page change also fires onPageSelected below, which repeats the flag
                // update with the same index.
                binding.viewPager.setCurrentItem(pos);
                binding.rvTitle.smoothScrollToPosition(pos);
                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
        // The swipe path mirrors the tap handler but skips setCurrentItem, because the pager has
        // already moved.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (headBeans != null && !headBeans.isEmpty()) {
                    for (HomeHeadBean reusableObjectEntity : headBeans) {
                        reusableObjectEntity.setCheck(false);
                    }
                    headBeans.get(position).setCheck(true);
                }
                BrushUtils.pendingCount = position;
                binding.rvTitle.smoothScrollToPosition(position);
                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }


            }
        });
        binding.ivPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), PersonActivity.class));
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow electricityPopup = new HomeMorePopup(getBaseActivity());
                electricityPopup.setPopupGravity(Gravity.BOTTOM);
                electricityPopup.showPopupWindow(binding.ivAdd);
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        if (headBeans != null && BrushUtils.pendingCount >= 0 && BrushUtils.pendingCount < headBeans.size()) {
            // BrushUtils.pendingCount is shared static state holding the last selected tab. It
            // is only applied to headBeans while it is still a valid index, because get() throws
            // if the list has shrunk below it.
            headBeans.get(BrushUtils.pendingCount).setCheck(true);
        }
        // This moves the pager to the remembered page. The title strip is refreshed afterwards so
        // that the flag set above is drawn.
        binding.viewPager.setCurrentItem(BrushUtils.pendingCount);
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
    }
    public void updateHeadList(List<HomeHeadBean> newHeads) {
        Log.e("brusho","NewMoreFragment===size=="+newHeads.size());
        // The list is cleared and refilled in place, so the object held by headBeans stays the
        // same.
        headBeans.clear();
        headBeans.addAll(newHeads);


        // Before the view exists, only headBeans is updated and no pages are built.
        if (binding == null) return;

        // Rebuild page fragments
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Clear old fragments
        if (!pageFragments.isEmpty()) {
            for (Fragment f : pageFragments) {
                ft.remove(f);
            }
            // commitNow removes the old pages synchronously, before the new adapter is set. If it
            // throws IllegalStateException, the error is ignored and the list is still cleared.
            try { ft.commitNow(); } catch (IllegalStateException ignore) {}
            pageFragments.clear();
            if (pagerAdapter != null) {
                // After the clear, the old adapter reports zero pages.
                pagerAdapter.notifyDataSetChanged();
            }
        }

        if (headBeans != null && !headBeans.isEmpty()) {
            for (int i = 0; i < headBeans.size(); i++) {
                HomeHeadBean headBean = headBeans.get(i);
                // Each rebuild resets every flag and then checks the first title, so a new list
                // always opens on page 0.
                headBean.setCheck(false);
                Fragment currentFragment = SimpleMoreFragment.newInstance(headBean);
                pageFragments.add(currentFragment);
            }
            headBeans.get(0).setCheck(true);

            // A new adapter is built for each rebuild over the same pageFragments list.
            pagerAdapter = new PagerAdapter(pageFragments, getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            // The limit equals the page count so every page stays alive. For example, with 3
            // titles the limit is 3, which covers more than the neighbours of any page.
            binding.viewPager.setOffscreenPageLimit(headBeans.size());
            if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
            if (titleAdapter != null) titleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Count and items come straight from the list given to the constructor, so the adapter
     * reflects whatever that list holds when it is asked.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public List fragments;

        public PagerAdapter(List fragmentList, FragmentManager manager) {
            super(manager);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A cast is needed because the list is raw.
            return (Fragment) fragments.get(position);
        }
    }

}
