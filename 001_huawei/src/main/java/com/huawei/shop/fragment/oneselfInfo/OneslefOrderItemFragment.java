/*
 * Shows a paged calendar above a grid with seven cells per job entry, plus a container of job
 * description rows and a popup for picking a name. onCreateView builds everything in initView.
 * That fills the job list, puts three reusable calendar views into the ViewPager, attaches
 * ShopJobAdapter to the grid, and builds the popup and click handlers. The calendar reports back
 * through changeDate1 and onMesureCellHeight, and both values are used to pick the grid column to
 * highlight. The adapter reports its measured cell height through getItemViewHight, which sizes
 * the description rows once.
 */
package com.huawei.shop.fragment.oneselfInfo;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.fragment.oneselfInfo.adapter.ShopJobAdapter;
import com.huawei.shop.fragment.oneselfInfo.adapter.ShopViewPagerAdapter;
import com.huawei.shop.fragment.oneselfInfo.bean.JobInfoBean;
import com.huawei.shop.fragment.oneselfInfo.utils.ShopCalendarCustomDate;
import com.huawei.shop.fragment.oneselfInfo.utils.ShopCalendarViewBuilder;
import com.huawei.shop.fragment.oneselfInfo.utils.ShopViewPagerLisenter;
import com.huawei.shop.fragment.oneselfInfo.widget.ShopCalendarView;
import com.huawei.shop.self.R;
import com.huawei.shop.utils.IUtility;

import java.util.ArrayList;

/**
 * Serves as the calendar's CallBack and as the adapter's height callback, so both widgets report
 * back into this fragment's fields.
 */
public class OneslefOrderItemFragment extends BaseMainFragment implements ShopCalendarView.CallBack, ShopJobAdapter
    .ItemViewHightCallBack {
  private static final String ARG_NUMBER = "arg_number";
  private View mRootView;
  private ShopViewPagerLisenter pagerListener;
  private ShopJobAdapter mShopJobAdapter;
  private LinearLayout mLayoutJobDesc;
  private GridView mGridView;
  /**
   * Drives month paging of mViewPager for the arrow buttons, for flings and for the back-to-today
   * action.
   */
  private ShopCalendarViewBuilder mBuilder = new ShopCalendarViewBuilder();
  /**
   * createData replaces this list before the adapter reads its size; each entry becomes seven grid
   * cells and one description row.
   */
  public ArrayList<JobInfoBean> mJobInfoList = new ArrayList<>();
  /**
   * Guards initJobDescView so description rows are added only on the first height report, although
   * the adapter may report many times.
   */
  private boolean mIsInitJonInfoView = true;
  private MySimpleOnGestureListener mySimpleOnGestureListener;
  private PopupWindow popupWindow;
  private String mPopSelectName;
  private TextView mJobBackDayTextView;
  private TextView mCustomView;
  private TextView mRoleView;
  private ImageView mPreView;
  private ImageView mNextView;
  public ViewPager mViewPager;
  private LinearLayout mCalendarLayout;
  private GestureDetector detector;
  private ShopCalendarView[] mCalendarViews;
  private int mCellSpace;
  /**
   * Holds the last value from onMesureCellHeight, used as the first highlighted column and again
   * when returning to today.
   */
  private int curentCell;
  private LinearLayout contentPager;
  private boolean isMoveFirst = true;

  /**
   * The arguments bundle is empty, so the fragment takes no input.
   */
  public static OneslefOrderItemFragment newInstance() {
    Bundle args = new Bundle();
    OneslefOrderItemFragment fragment = new OneslefOrderItemFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
      savedInstanceState) {
    View mRootView = inflater.inflate(R.layout.fragment_oneself_order, container, false);
    initView(mRootView);
    return mRootView;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  private void initView(View mRootView) {
    // Must run first: initGridView hands mJobInfoList to the adapter, which keeps only its size,
    // so four entries give 28 cells.
    createData();
    mySimpleOnGestureListener = new MySimpleOnGestureListener();
    mCalendarLayout = (LinearLayout) mRootView.findViewById(R.id.calendar);
    mViewPager = (ViewPager) mRootView.findViewById(R.id.calendar_viewpager);
    mLayoutJobDesc = (LinearLayout) mRootView.findViewById(R.id.layout_job_desc_container);
    mGridView = (GridView) mRootView.findViewById(R.id.gv_data_content);
    mCustomView = (TextView) mRootView.findViewById(R.id.tv_custom_pop);
    mRoleView = (TextView) mRootView.findViewById(R.id.tv_role_pop);
    mPreView = (ImageView) mRootView.findViewById(R.id.iv_pre_mooth);
    mNextView = (ImageView) mRootView.findViewById(R.id.iv_next_mooth);
    mJobBackDayTextView = (TextView) mRootView.findViewById(R.id.tv_job_back_today);
    this.contentPager = (LinearLayout) mRootView.findViewById(R.id.contentPager);
    // The click handlers set in setTextEvent read popupWindow and mShopJobAdapter only when
    // clicked, by which time both exist.
    initViewPager();
    initGridView();
    initPopWindow();
    setTextEvent();
  }

  /**
   * Adds one row per job entry, each as tall as a measured grid cell so the rows line up with grid
   * rows; later calls do nothing.
   */
  private void initJobDescView(int height) {
    if (mIsInitJonInfoView) {
      mIsInitJonInfoView = false;
      for (int i = 0; i < mJobInfoList.size(); i++) {
        View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.oneself_job_desc_layout, null);
        TextView jobNameText = (TextView) itemView.findViewById(R.id.tv_am_job_name);
        TextView jobTimeText = (TextView) itemView.findViewById(R.id.tv_am_job_time);
        jobNameText.setText(mJobInfoList.get(i).getJobName());
        jobTimeText.setText(mJobInfoList.get(i).getJobTime());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lp.gravity = Gravity.CENTER;
        mLayoutJobDesc.addView(itemView, lp);
      }
    }
  }

  /**
   * Builds four sample entries sharing one time range into a fresh list.
   */
  private void createData() {
    JobInfoBean bean = new JobInfoBean();
    bean.setJobName("早班");
    bean.setJobTime("8:00--12:00");
    JobInfoBean bean1 = new JobInfoBean();
    bean1.setJobName("中班");
    bean1.setJobTime("8:00--12:00");
    JobInfoBean bean2 = new JobInfoBean();
    bean2.setJobName("晚班");
    bean2.setJobTime("8:00--12:00");
    JobInfoBean bean3 = new JobInfoBean();
    bean3.setJobName("加班");
    bean3.setJobTime("8:00--12:00");
    mJobInfoList = new ArrayList<>();
    mJobInfoList.add(bean);
    mJobInfoList.add(bean1);
    mJobInfoList.add(bean2);
    mJobInfoList.add(bean3);
  }

  private void setTextEvent() {
    mCustomView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Shows the popup against the top of the window with a 100 px offset on both axes, not
        // below the tapped view.
        popupWindow.showAtLocation(v, Gravity.TOP, 100, 100);
      }
    });

    mRoleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // For the role view the popup opens directly below it.
        popupWindow.showAsDropDown(v);
      }
    });
    mNextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mBuilder.nextMooth(mViewPager);
      }
    });
    mPreView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mBuilder.preMooth(mViewPager);
      }
    });
    mJobBackDayTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // After the pager returns to today, the grid highlight moves to curentCell, the value last
        // given by onMesureCellHeight.
        mBuilder.backTodayCalendarViews(mViewPager);
        mShopJobAdapter.updateItemBackGround(curentCell);
      }
    });
  }

  private void initPopWindow() {
    ListView popView = new ListView(_mActivity);
    popView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Five fixed names fill the picker; the chosen one becomes the grid filter.
    final String[] strs = {"张三", "李四", "周五", "王六", "钱一鸣"};
    ArrayAdapter adapter = new ArrayAdapter<String>(_mActivity, R.layout.shop_job_pop_name_item, R.id.tv_shop_pop_name,
        strs);
    popView.setAdapter(adapter);
    popView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes strs directly because the adapter was built from the same array.
        mPopSelectName = strs[position];
        if (popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
        // The adapter stores the name and redraws every cell.
        mShopJobAdapter.filterText(mPopSelectName);
      }
    });
    // The popup is 120 by 260 px; with the transparent background set below, being focusable and
    // outside-touchable lets a tap outside close it.
    popupWindow = new PopupWindow(popView, 120, 260);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
  }

  private void initViewPager() {
    // Three calendar views are created and shared cyclically by the pager, with this fragment as
    // their callback.
    mCalendarViews = mBuilder.createMassCalendarViews(_mActivity, 3, this);
    final ShopViewPagerAdapter<ShopCalendarView> viewPagerAdapter = new ShopViewPagerAdapter<ShopCalendarView>
        (mCalendarViews);
    mViewPager.setAdapter(viewPagerAdapter);
    pagerListener = new ShopViewPagerLisenter(viewPagerAdapter);
    mViewPager.setOnPageChangeListener(pagerListener);
    mViewPager.setCurrentItem(498);
    // The view for a page is picked by page % 3: for 498 that is 498 % 3 = 0, so view 0 is marked
    // as the current slide.
    mCalendarViews[mViewPager.getCurrentItem() % mCalendarViews.length].currentSilde();
  }

  private void initGridView() {
    // Flings on the grid become month changes through MySimpleOnGestureListener.
    detector = new GestureDetector(_mActivity, mySimpleOnGestureListener);
    // curentCell holds whatever onMesureCellHeight last set, or 0 if it has not run, and becomes
    // the first highlighted column.
    mShopJobAdapter = new ShopJobAdapter(_mActivity, mJobInfoList, this, curentCell);
    mGridView.setAdapter(mShopJobAdapter);
    mGridView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // When the detector reports the event as handled, the grid's own touch handling is skipped
        // for it.
        return detector.onTouchEvent(event);
      }
    });

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before onCreateView, so no views exist yet for iniData.
    iniData();
  }

  private void iniData() {
    httpGetTest();
  }

  @Override
  public void onMesureCellHeight(int cellSpace) {
    // Only stored here; initGridView and the back-to-today handler read it as the column to
    // highlight.
    this.curentCell = cellSpace;
  }

  @Override
  public void changeDate(ShopCalendarCustomDate date) {

  }

  @Override
  public void changeDate1(ShopCalendarCustomDate date, int col) {
    // The column the calendar reports becomes the highlighted grid column, matched against
    // position % 7 in the adapter.
    mShopJobAdapter.updateItemBackGround(col);
  }


  /**
   * Turns horizontal flings on the grid into month changes.
   */
  private class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Months change only when horizontal speed is at least 50 px/s and the raw horizontal travel
      // is more than 50 px. For example, x going from 200 to 300 (+100) moves to the previous
      // month.
      boolean isFlap = false;
      if (Math.abs(velocityX) < 50) {
        // slow horizontal flings are still consumed
        return true;
      } else {

        if (e2.getRawX() - e1.getRawX() > 50) {
          isFlap = true;
          IUtility.ToastUtils(_mActivity, "从左向右滑动");
          mBuilder.preMooth(mViewPager);
        } else if (e1.getRawX() - e2.getRawX() > 50) {
          isFlap = true;
          IUtility.ToastUtils(_mActivity, "从右向左滑动");
          mBuilder.nextMooth(mViewPager);
        }
      }
      // A fast but short fling, such as 80 px/s with 30 px of travel, changes nothing and returns
      // false.
      return isFlap;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // Scrolling keeps the default handling.
      return super.onScroll(e1, e2, distanceX, distanceY);
    }
  }

  public void httpGetTest() {
  }

  @Override
  public void getItemViewHight(int height) {
    // May be called several times; initJobDescView acts only on the first call.
    initJobDescView(height);
  }
}
