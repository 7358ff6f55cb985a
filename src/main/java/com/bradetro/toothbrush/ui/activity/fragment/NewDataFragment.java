/*
 * Shows a horizontal title strip over a ViewPager with one SimpleNewDataFragment per HomeHeadBean,
 * rebuilt by updateHeadList. Taps on the strip and swipes of the pager keep one title checked and
 * write its index to the static BrushUtils.pendingCount, which loadData reads back to restore the
 * selection. titleList is the list object given to the strip adapter, so it is refilled in place
 * and then followed by notifyDataSetChanged. A code 65537 event re-runs loadData.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import adapter.HomeHeadAdapter;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.binding.AuctionBinding;

import java.util.ArrayList;
import java.util.List;

import util.BrushUtils;
import util.EventMessage;

public class NewDataFragment extends BaseFragment<AuctionBinding> {

    public HomeHeadAdapter titleAdapter;
    public DataPagerAdapter pagerAdapter;

    /**
     * Pages in the same order as titleList; DataPagerAdapter holds this same list object.
     */
    public ArrayList fragments = new ArrayList();

    /**
     * Shared by reference with titleAdapter, which is built over it in initView.
     */
    public List titleList = new ArrayList();


    /**
     * Static accessors used by the anonymous listeners in initView to reach this instance's
     * fields.
     */
    public static List getTitleList(NewDataFragment homeFragment) {
        return homeFragment.titleList;
    }

    public static HomeHeadAdapter getHomeHeadAdapter(NewDataFragment homeFragment) {
        return homeFragment.titleAdapter;
    }


    /**
     * Precondition: titles is non-null, since its size is logged first. titleList is refilled even
     * without a binding; pages are rebuilt only once the binding exists. An empty list just
     * removes the old pages and leaves the views as they are.
     */
    public void updateHeadList(List titles) {
        Log.e("brusho", "NewDataFragment===size==" + titles.size());
        titleList.clear();
        titleList.addAll(titles);
        if (binding != null) {
            FragmentManager fm = getChildFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();

            // Old pages are removed in one commitNow before the list is cleared; an
            // IllegalStateException from committing is caught and ignored.
            if (!fragments.isEmpty()) {
                for (Fragment fragment : (ArrayList<Fragment>) fragments) {
                    ft.remove(fragment);
                }
                try {
                    ft.commitNow();
                } catch (IllegalStateException e) {
                }
                fragments.clear();
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
            if (!titleList.isEmpty()) {
                // Every flag is cleared before the first title is checked, so exactly one title is
                // selected after a rebuild; each bean is also handed to its page.
                for (HomeHeadBean headBean : (List<HomeHeadBean>) titleList) {
                    headBean.setCheck(false);
                    fragments.add(SimpleNewDataFragment.newInstance(headBean));
                }
                ((HomeHeadBean) titleList.get(0)).setCheck(true);
                pagerAdapter = new DataPagerAdapter(fragments, getChildFragmentManager());
                binding.viewPager.setAdapter(pagerAdapter);
                // The limit equals the number of titles, so all pages stay alive; with four titles
                // none is recreated on swipe.
                binding.viewPager.setOffscreenPageLimit(titleList.size());
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }

            }
        }


    }

    @Override
    public AuctionBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return AuctionBinding.inflate(inflater, container, attachToRoot);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Re-applies the selection held in BrushUtils.pendingCount.
        if (eventMessage.getCode() == 65537) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        titleAdapter = new HomeHeadAdapter(getBaseActivity(), R.layout.activity_title_item, titleList);
        SnappyLinearLayoutManager linearLayoutManager = new SnappyLinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSnapType(SnapType.CENTER);
        binding.rvTitle.setLayoutManager(linearLayoutManager);
        binding.rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (getTitleList(NewDataFragment.this) != null && !getTitleList(NewDataFragment.this).isEmpty()) {
                    for (HomeHeadBean headBean : (List<HomeHeadBean>) getTitleList(NewDataFragment.this)) {
                        headBean.setCheck(false);
                    }
                    ((HomeHeadBean) getTitleList(NewDataFragment.this).get(position)).setCheck(true);
                }
                BrushUtils.pendingCount = position;
                binding.viewPager.setCurrentItem(position);
                binding.rvTitle.smoothScrollToPosition(position);
                if (getHomeHeadAdapter(NewDataFragment.this) != null) {
                    getHomeHeadAdapter(NewDataFragment.this).notifyDataSetChanged();
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (getTitleList(NewDataFragment.this) != null && !getTitleList(NewDataFragment.this).isEmpty()) {
                    for (HomeHeadBean headBean : (List<HomeHeadBean>) getTitleList(NewDataFragment.this)) {
                        headBean.setCheck(false);
                    }
                    ((HomeHeadBean) getTitleList(NewDataFragment.this).get(position)).setCheck(true);
                }
                BrushUtils.pendingCount = position;
                binding.rvTitle.smoothScrollToPosition(position);
                if (getHomeHeadAdapter(NewDataFragment.this) != null) {
                    getHomeHeadAdapter(NewDataFragment.this).notifyDataSetChanged();
                }
            }
        });

        binding.ivPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), PersonActivity.class));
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
        if (titleList != null && BrushUtils.pendingCount >= 0 && BrushUtils.pendingCount < titleList.size()) {
            ((HomeHeadBean) titleList.get(BrushUtils.pendingCount)).setCheck(true);
        }
        binding.viewPager.setCurrentItem(BrushUtils.pendingCount);
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the prebuilt fragments by position; the count follows the shared list at the time of
     * the call.
     */
    public class DataPagerAdapter extends FragmentPagerAdapter {

        public List heads;

        @Override
        public int getCount() {
            return heads.size();
        }

        public DataPagerAdapter(List heads, FragmentManager fm) {
            super(fm);
            this.heads = heads;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) heads.get(position);
        }

    }


}
