/*
 * Runs a three-page swipeable guide, then routes the user on. A tap on a page advances to the next
 * page, and a tap on the last page ends the guide. Each page's skip button also ends it. Ending
 * checks for a stored token. Without one, the login/register screen opens. With one, the profile
 * is fetched and stored, and the screen is chosen by whether the profile has an address.
 * currentPage, updated by the page-change listener, is the shared state that tells the tap handler
 * which page is showing.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.PersonInfoBean;
import com.bradetro.toothbrush.net.ApiClient;

import util.AppUtils;
import util.BrushUtils;
import util.EventBusHelper;
import util.PrefsManager;
import util.WindowHelper;

import java.util.ArrayList;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;
import com.zchu.rxcache.stategy.IObservableStrategy;
import io.reactivex.rxjava3.functions.Consumer;

public class GuideViewActivity extends AppCompatActivity {

	public ViewPager viewPager;
	public TextView skipButton;
	public TextView skipTwoButton;
	public TextView skipThreeButton;


	/**
	 * Sized to the page count only so its last index marks the final page. With three pages,
	 * currentPage 2 is the end.
	 */
	public ImageView[] dots;
	/**
	 * Kept current by GuidePageChangeListener.onPageSelected and starts at 0 for the first page.
	 */
	public int currentPage;

	public ArrayList<View> pageViews;

	public ViewGroup container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventBusHelper.getInstance().register(this);

		WindowHelper.setFitsSystemWindows(this, false);
		WindowHelper.setTranslucentStatus(this);
		WindowHelper.setStatusBarDarkMode(this, false);

		setTheme(R.style.TranslucentTheme);

		setupGuidePages();
	}

	public void setupGuidePages() {

		// 初始化引导页视图列表
		LayoutInflater inflater =getLayoutInflater();
		// Each page is inflated once and kept in pageViews. The adapter adds and removes these
		// same instances instead of inflating new ones.
		View view1 = inflater.inflate(R.layout.item_01, null);
		View view2 = inflater.inflate(R.layout.item_02, null);
		View view3 = inflater.inflate(R.layout.item_03, null);

		pageViews =new ArrayList<>();
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);

		skipButton = view1.findViewById(R.id.tv_jump);
		skipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				checkLoginAndEnter();
			}
		});

		skipTwoButton = view2.findViewById(R.id.tv_jump_two);
		skipTwoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				checkLoginAndEnter();
			}
		});
		skipThreeButton = view3.findViewById(R.id.tv_jump_three);
		skipThreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only this button and the last-page tap store the version name under
				// "version_io". Skipping from pages one or two leaves it unchanged.
				PrefsManager.getInstance().putString("version_io", AppUtils.getVersionName(GuideViewActivity.this));

				checkLoginAndEnter();
			}
		});


		// Set after pageViews is filled, because its length comes from the page count.
		dots =new ImageView[pageViews.size()];

		container = (ViewGroup) inflater.inflate(R.layout.item_circle_main,null);
		viewPager = container.findViewById(R.id.guidePages);

		setContentView(container);

		WindowHelper.setFitsSystemWindows(this, false);
		WindowHelper.setTranslucentStatus(this);
		WindowHelper.setStatusBarDarkMode(this, true);

		viewPager.setFocusable(true);
		viewPager.setFocusableInTouchMode(true);
		viewPager.requestFocus();

		// The adapter reads pageViews, so it must be attached after the list is built.
		viewPager.setAdapter(new GuidePagerAdapter());

		// 绑定回调
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());

	}
	//自定义适配器
	public class GuidePagerAdapter extends PagerAdapter {
		//页卡数
		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are their own keys, so identity comparison matches a view to its page object.
			return (arg0 == arg1);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			View view = pageViews.get(arg1);
			((ViewPager) arg0).addView(view);
			// Each time a page is attached it gets a new NextClickListener, so a tap anywhere on
			// the page advances or ends the guide.
			view.setOnClickListener(new NextClickListener());
			return pageViews.get(arg1);
		}

	}

	// 指引页面Item监听
	public class NextClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Example: on page 0 or 1, a tap scrolls with animation to currentPage + 1. On page 2
			// (dots.length - 1), it records the version and leaves the guide.
			if (currentPage == dots.length - 1) {

				PrefsManager.getInstance().putString("version_io", AppUtils.getVersionName(GuideViewActivity.this));

				checkLoginAndEnter();
			} else {
				viewPager.setCurrentItem(currentPage + 1, true);
			}

		}
	}

	public final void checkLoginAndEnter() {

		// A non-empty "user_token" means the profile is fetched before choosing the next screen.
		// Otherwise login/register opens and the guide closes.
		if (!PrefsManager.getInstance().getString("user_token").isEmpty()) {

			fetchUserInfoOnStart();

		} else {
			Intent intent = new Intent(GuideViewActivity.this, LoginRegisterActivity.class);
			startActivity(intent);
			finish();
		}
	}

	public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int pos) {
			currentPage = pos;
		}
	}

	/**
	 * isStart decides whether this call navigates. With false, the call only refreshes stored
	 * fields and ignores failures. cache selects the caching strategy.
	 */
	public final void fetchUserInfo(boolean isStart, IObservableStrategy cache) {

		ApiClient.getPersonInfo(new Consumer<CacheResult<BaseObjectBean<PersonInfoBean>>>() {
			@Override
			public void accept(CacheResult<BaseObjectBean<PersonInfoBean>> response) {

				if (response.getData().getCode().equals("0")) {

					PersonInfoBean personInfoBean = response.getData().getData();

					// A null or empty id stops here, storing nothing. For a start call, it also
					// does not navigate, so the guide stays open.
					if (personInfoBean.getId() == null || personInfoBean.getId().isEmpty()) {
						return;
					}

					PrefsManager.getInstance().putString("user_id", personInfoBean.getId());
					PrefsManager.getInstance().putString("user_email", personInfoBean.getEmail());
					PrefsManager.getInstance().putBoolean("user_is_mpc", personInfoBean.isIs_mpc());

					PrefsManager.getInstance().putString("user_address", personInfoBean.getAddress());
					PrefsManager.getInstance().putString("user_reward_address", personInfoBean.getReward_address());

					PrefsManager.getInstance().putString("user_mpc_account", personInfoBean.getMpc_account());
					PrefsManager.getInstance().putString("user_mpc_login_type", personInfoBean.getMpc_login_type());

					// A null node clears the invite code, while non-empty node fields overwrite
					// their stored values.
					if (response.getData().getData().getNodeInfo() != null) {
						if (!response.getData().getData().getNodeInfo().getInvite_code().isEmpty()) {
							PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, response.getData().getData().getNodeInfo().getInvite_code());
						}
						if (!response.getData().getData().getNodeInfo().getScore().isEmpty()) {
							PrefsManager.getInstance().putString(BrushUtils.nodeScoreKey, response.getData().getData().getNodeInfo().getScore());
						}
						if (!response.getData().getData().getNodeInfo().getInvite_rate().isEmpty()) {
							PrefsManager.getInstance().putString(BrushUtils.nodeInviteRateKey, response.getData().getData().getNodeInfo().getInvite_rate());
						}
					} else {
						PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, "");
					}

					if (isStart) {
						// A stored, non-empty address leads to MainActivityS, and a null or empty
						// one to LoginNewStatusActivity. The guide finishes either way.
						if (personInfoBean.getAddress() != null &&
								!personInfoBean.getAddress().isEmpty()) {
							Intent intent = new Intent(GuideViewActivity.this, MainActivityS.class);
							startActivity(intent);

						} else {
							Intent intent = new Intent(GuideViewActivity.this, LoginNewStatusActivity.class);
							startActivity(intent);
						}

						finish();

					}
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {

				// A failed refresh is dropped. A failed start call opens login/register without
				// finishing this activity.
				if (!isStart) {
					return;
				}
				Intent intent = new Intent(GuideViewActivity.this, LoginRegisterActivity.class);
				startActivity(intent);
			}
		}, cache);
	}

	public final void fetchUserInfoOnStart(){

		// When a cached profile exists, the navigating call uses firstCache() and a second,
		// non-navigating call uses onlyRemote() to refresh the stored data. Without a cache, one
		// onlyRemote() call both navigates and stores.
		if (CApplication.rxCache.containsKey("personInfoCache")){

				fetchUserInfo(true, CacheStrategy.firstCache());
				fetchUserInfo(false, CacheStrategy.onlyRemote());

		} else {
			fetchUserInfo(true, CacheStrategy.onlyRemote());
		}
	}
}
