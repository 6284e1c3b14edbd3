/*
 * Shows a four-page swipeable guide with a row of indicator dots, then opens FirstAddAlarm and
 * finishes. onCreate inflates the pages and picks one of three image sets by AppState.weiboPosting
 * and the default locale's country. It then builds one dot per page and hands the page list to
 * MyPagerAdapter. The page-change listener keeps the dots in step with the selected page and uses
 * the shared flags goMain and pageChange to leave the guide when the user swipes on past the last
 * page; tapping the last page's image also leaves it.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;

import com.renlafen.alarmclock.R;
import com.renlafen.common.AppState;

import java.util.ArrayList;

public class UserFirstActivity extends Activity {
	

	// 定义ViewPager对象
	private ViewPager mViewPager;
	// 定义一个ArryList来存放View
	ArrayList<View> mPageViews;
	// 定义一个ImageView显示在viewpager中
	private ImageView image;
	// 装ImageView数组
	ImageView[] mImageViews;
	// 小圆点图片
	private ImageView mImageView;
	// 底部小店图片
	private ViewGroup mainViewGroup;
	private ViewGroup indicatorViewGroup;
	// 方式填充出来的页面View
	LayoutInflater mInflater;
	int lastIndex = 0;
	/**
	 * True while the selected page is the last one (index 3); only onPageSelected changes it.
	 */
	boolean goMain = false;
	/**
	 * Guards the exit in onPageScrolled: set when a page is selected or the exit fires, cleared on
	 * every scroll-state change, so the scroll that settles onto the last page does not itself
	 * leave the guide.
	 */
	boolean pageChange = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mInflater = getLayoutInflater();
		mPageViews = new ArrayList<View>();

		mPageViews.add(mInflater.inflate(R.layout.guide_01, null));
		mPageViews.add(mInflater.inflate(R.layout.guide_02, null));
		mPageViews.add(mInflater.inflate(R.layout.guide_03, null));
		View aa = mInflater.inflate(R.layout.guide_04, null);
		
		aa.setId(99);
		mPageViews.add(aa);
		// List order is page order, so index 3 is the last page and 0 to 2 are the first three.
		View view1 = (View) mPageViews.get(3);
		View view2 = (View) mPageViews.get(0);
		View view3 = (View) mPageViews.get(1);
		View view4 = (View) mPageViews.get(2);
		ImageView ii = (ImageView) view2.findViewById(R.id.lodingpage1);
		ImageView ii1 = (ImageView) view3.findViewById(R.id.lodingpage2);
		ImageView i3 = (ImageView) view4.findViewById(R.id.lodingpage3);
		image = (ImageView) view1.findViewById(R.id.imagelast);
		// If decoding the full-size bitmaps runs out of memory, the guide is skipped for
		// FirstAddAlarm; the rest of onCreate still runs afterwards on the finishing activity.
		try {
			if (!AppState.weiboPosting) {
				String hasgif = java.util.Locale.getDefault().getCountry();// TW
				// The country code TW selects the tw_ image set; any other country uses the
				// default set.
				if(hasgif.equals("TW")){
					Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.tw_guide_01)).getBitmap();
					Bitmap bitmap1 = ((BitmapDrawable) getResources().getDrawable(R.drawable.tw_guide_02)).getBitmap();
					Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.tw_guide_03)).getBitmap();
					Bitmap bitmap3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.tw_guide_04)).getBitmap();
					ii.setImageBitmap(bitmap);
					ii1.setImageBitmap(bitmap1);
					i3.setImageBitmap(bitmap2);
					image.setImageBitmap(bitmap3);
				}else{
					Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.guide_01)).getBitmap();
					Bitmap bitmap1 = ((BitmapDrawable) getResources().getDrawable(R.drawable.guide_02)).getBitmap();
					Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.guide_03)).getBitmap();
					Bitmap bitmap3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.guide_04)).getBitmap();
					ii.setImageBitmap(bitmap);
					ii1.setImageBitmap(bitmap1);
					i3.setImageBitmap(bitmap2);
					image.setImageBitmap(bitmap3);
				}
			} else {
				Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.weibo_guide_01)).getBitmap();
				Bitmap bitmap1 = ((BitmapDrawable) getResources().getDrawable(R.drawable.weibo_guide_02)).getBitmap();
				Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.weibo_guide_03)).getBitmap();
				Bitmap bitmap3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.weibo_guide_04)).getBitmap();
				ii.setImageBitmap(bitmap);
				ii1.setImageBitmap(bitmap1);
				i3.setImageBitmap(bitmap2);
				image.setImageBitmap(bitmap3);
			}			
		} catch (OutOfMemoryError e) {
			Intent it = new Intent();
			it.setClass(UserFirstActivity.this, FirstAddAlarm.class);
			startActivity(it);
			finish();
		}

		image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(UserFirstActivity.this, FirstAddAlarm.class);
				startActivity(it);
				finish();
			}
		});

		// One dot per page, so adding a view to mPageViews also adds a dot.
		mImageViews = new ImageView[mPageViews.size()];
		// 定义的一个布局
		mainViewGroup = (ViewGroup) mInflater.inflate(R.layout.viewpager, null);
		// 获得
		mViewPager = (ViewPager) mainViewGroup.findViewById(R.id.viewpager);
		indicatorViewGroup = (ViewGroup) mainViewGroup
				.findViewById(R.id.viewGroup);
		// 循环加入底部圆点
		for (int i = 0; i < mImageViews.length; i++) {
			mImageView = new ImageView(this);
			// Each dot is 20 by 20 pixels with 20 pixels of side padding; only the first starts
			// selected, matching the pager's initial page.
			LayoutParams lp = new LayoutParams(20, 20);
			mImageView.setLayoutParams(lp);
			mImageView.setPadding(20, 0, 20, 0);
			if (i == 0) {
				// 默认选中第一张图片
				mImageView.setBackgroundResource(R.drawable.indicator_selected);
			} else {
				mImageView.setBackgroundResource(R.drawable.indicator_unselected);
			}
			// imageview添加到数组
			mImageViews[i] = mImageView;
			// 加入到线性布局中
			indicatorViewGroup.addView(mImageViews[i]);
		}

		// 设置mainViewGroup显示
		setContentView(mainViewGroup);
		PagerAdapter mPagerAdapter = new MyPagerAdapter();
		mViewPager.setAdapter(mPagerAdapter);

		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int i) {
				Log.i("page index3", i + "");
				// Any state change, such as the start of a drag or the return to idle, re-arms the
				// exit check below.
				pageChange = false;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				Log.i("page index2", arg0 + "");
				// ViewPager passes the leftmost visible page, so arg0 is 3 only when the last page
				// is fully showing, for example while the user drags further right on it.
				lastIndex = arg0;
				if(arg0 == 3){
					// Example: swiping onto page 3 sets goMain and pageChange, so the settling
					// callbacks are ignored; the next state change clears pageChange, and a
					// further drag right on page 3 starts FirstAddAlarm. Setting pageChange first
					// blocks a second launch from later callbacks.
					if(goMain && !pageChange){
						pageChange = true;
						Intent it = new Intent();
						it.setClass(UserFirstActivity.this, FirstAddAlarm.class);
						startActivity(it);
						finish();
						return;
					}
				}
			}

			@Override
			public void onPageSelected(int position) {
				// 循环设置底部布局中的圆点imageview的中图片
				for (int i = 0; i < mImageViews.length; i++) {
					if (i == position) {
						mImageViews[i]
								.setBackgroundResource(R.drawable.indicator_selected);
					} else {
						mImageViews[i]
								.setBackgroundResource(R.drawable.indicator_unselected);
					}
				}
				Log.i("page index1", position + "");
				if(position == 3){
					goMain = true;
				}else{
					goMain = false;
				}
				pageChange = true;
			}
		});

	}

	/**
	 * Serves the prebuilt views by position: instantiateItem adds the view to the pager and
	 * returns that same view as the page key, which is why isViewFromObject can compare by
	 * identity, and destroyItem removes it again.
	 */
	class MyPagerAdapter extends PagerAdapter {
		@Override
		// 销毁position位置的界面
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) mPageViews
					.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		// 返回数据的个数
		public int getCount() {
			return mPageViews.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		// 初始化position位置的界面
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView((View) mPageViews
					.get(position));
			return mPageViews.get(position);
		}

		@Override
		// 判断是否由对象生成界面
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

}
