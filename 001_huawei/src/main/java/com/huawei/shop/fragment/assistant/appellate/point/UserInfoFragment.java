/*
 * Hosts the user information step of an appellate order as a four-page tabbed ViewPager: base
 * info, history, deal and order pages. The data passed to newInstance is kept in fields and handed
 * to the base and order pages when initView builds them. The pages are also reached through their
 * static getInstance, and on each page switch the phone number typed on the base page is pushed to
 * the page shown. The next button checks the base page and, if it passes, starts
 * FacilityInfoFragment and posts a menu change on the EventBus. The back button first copies the
 * base page's data into appellateOrderCacheBean, then pops.
 */
package com.huawei.shop.fragment.assistant.appellate.point;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.shop.bean.CreateNumberingBean;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.assistant.ReservationBean;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.point.user.BaseInfoFragment;
import com.huawei.shop.fragment.assistant.appellate.point.user.DealInfoFragment;
import com.huawei.shop.fragment.assistant.appellate.point.user.HistoryInfoFragment;
import com.huawei.shop.fragment.assistant.appellate.point.user.OrderInfoFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoFragment extends AppellateOrderBaseFragment implements ViewPager.OnPageChangeListener,View.OnClickListener ,View.OnScrollChangeListener{

    private TabPageIndicator mIndicator;
    private UnderlinePageIndicator mIndicatorLine;
    private ViewPager vPager;
    private String[] mTitle;
    private static final String USER_INO = "UserInfoFragment";
    /**
     * Built once in initView and returned as-is by the adapter; the index matches the tab titles:
     * 0 base, 1 history, 2 deal, 3 order.
     */
    private Fragment[] fragments = new Fragment[4];
    private Button back;
    private TextView next;
    private CreateNumberingBean number;
    private boolean hasOrder;

    private List<ReservationBean> reservationBeen;
    private List<ReservationBean> reservationBeenData;

    public UserInfoFragment() {
    }

    /**
     * Arguments are kept as plain fields, not in a Bundle; initView passes them straight to the
     * base and order pages.
     */
    public UserInfoFragment(List<ReservationBean> reservationBeenData, CreateNumberingBean number,boolean hasOrder,List<ReservationBean>  reservationBeen) {
        this.number = number;
        this.hasOrder = hasOrder;
        this.reservationBeen = reservationBeen;
        this.reservationBeenData = reservationBeenData;
    }

    public static UserInfoFragment newInstance(List<ReservationBean> reservationBeenData,CreateNumberingBean number,boolean hasOrder,List<ReservationBean>  reservationBeen) {
        UserInfoFragment fragment = new UserInfoFragment(reservationBeenData,number,hasOrder,reservationBeen);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(USER_INO, "onCreateView");
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_user_info, null);
        initView(view);
        return view ;
    }

    private void initView(View view){
        back = (Button) view.findViewById(R.id.user_info_back);
        next = (TextView) view.findViewById(R.id.user_info_next);

        vPager = (ViewPager) view.findViewById(R.id.user_info_pager);
        mIndicator = (TabPageIndicator) view.findViewById(R.id.user_info_table_indicator);
        mIndicatorLine = (UnderlinePageIndicator) view.findViewById(R.id.user_info_indicator_line);
        // getPageTitle reads this array by position, so it needs an entry for each of the four
        // pages.
        mTitle = getActivity().getResources().getStringArray(R.array.user_info_list);


        fragments[0] = BaseInfoFragment.newInstance(reservationBeenData,number,hasOrder);
        fragments[1] = HistoryInfoFragment.newInstance();
        fragments[2] = DealInfoFragment.newInstance();
        fragments[3] = OrderInfoFragment.newInstance(reservationBeen);
        intEvent();
    }

    private void intEvent(){

        vPager.setOnScrollChangeListener(this);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager());

        // A limit of 4 exceeds the three neighbours any page of a four-page pager can have, so
        // every page stays alive while swiping and keeps its entered data.
        vPager.setOffscreenPageLimit(4);

        // Posted, so the selection of the first page runs after this method returns, by which time
        // setAdapter below has attached the pages.
        vPager.post(new Runnable() {
            @Override
            public void run() {
                vPager.setCurrentItem(0);
            }
        });

        vPager.setAdapter(adapter);


        mIndicator.setViewPager(vPager);
        mIndicator.setOnPageChangeListener(this);
        mIndicator.setCurrentItem(0);
        vPager.setPageMargin(50);
        mIndicatorLine.setFades(false);
        mIndicatorLine.setSelectedColor(this.getResources().getColor(R.color.text_color07));
        mIndicatorLine.setViewPager(vPager);
        // Chains the listeners: the underline indicator gets the tab indicator as its listener,
        // and the tab indicator has this fragment, set above.
        mIndicatorLine.setOnPageChangeListener(mIndicator);
        mIndicatorLine.setCurrentItem(0);

        back.setOnClickListener(this);
        next.setOnClickListener(this);

        // Seeds the base page with the contact phone held in appellateOrderCacheBean, which
        // saveFacilityCache fills when the user leaves with back.
        BaseInfoFragment.getInstance().setInputPhoneNumber(appellateOrderCacheBean.getContactPhone());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pages are also reached through static getInstance, so each one is destroyed
        // explicitly when this host is destroyed.
        BaseInfoFragment.getInstance().destroy();
        DealInfoFragment.getInstance().destroy();
        HistoryInfoFragment.getInstance().destroy();
        OrderInfoFragment.getInstance().destroy();
    }

    private void iniData(){


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        if(position == 1){
            HistoryInfoFragment historyInfoFragment = (HistoryInfoFragment)fragments[position];
            historyInfoFragment.setpNumber(BaseInfoFragment.getInstance().getInputPhoneNumber());
        }else if(position == 2){
            DealInfoFragment dealInfoFragment = (DealInfoFragment)fragments[position];
            dealInfoFragment.setpNumber(BaseInfoFragment.getInstance().getInputPhoneNumber());
        }else if(position == 3){
            OrderInfoFragment orderInfoFragment = (OrderInfoFragment)fragments[position];
            orderInfoFragment.setpNumber(BaseInfoFragment.getInstance().getInputPhoneNumber());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class MyFragmentAdapter extends FragmentStatePagerAdapter{

        public MyFragmentAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the pre-built page rather than making a new one, so onPageSelected casts and
            // updates the same objects that are on screen.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }
    }

    private void back(){
        // Pops this step first, then tells the host menu to show the call info options.
        pop();

        MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
        menuChangeMsg.setMenuId(AppellateOrderFragment.CALL_INFO_OPTIONS);
        EventBus.getDefault().post(menuChangeMsg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_info_back) {

            //给appellateOrderCacheBean赋值
            appellateOrderCacheBean.setUseInfoClickLast(true);
            // Saved before popping, while the base page still holds what was entered.
            saveFacilityCache();

            back();
        } else if (id == R.id.user_info_next) {
            // The returned message equals the please_input_complete string when the base info is
            // complete; any other value is the text shown to the user.
            String detailData = BaseInfoFragment.getInstance().checkDetailData();
            // Switches back to the base page so the user sees the fields being checked.
            if(vPager.getCurrentItem() != 0){
                vPager.setCurrentItem(0);
            }

            if(detailData.equals(getActivity().getResources().getString(R.string.please_input_complete))){

                // A true result here means the phone number has the wrong length, so the user is
                // warned and stays on this step; only false moves on.
                if(BaseInfoFragment.getInstance().checkNumForm()){

                    //判断电话号码长度
                    IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.please_input_valid_len_tel_number));

                }else{

                    // The base info to submit goes to the facility step, and the menu is switched
                    // to match it.
                    start(FacilityInfoFragment.newInstance(BaseInfoFragment.getInstance().getSubmitBaseInfo()), 2);

                    MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
                    menuChangeMsg.setMenuId(AppellateOrderFragment.FACILITY_INFO_OPTION);
                    EventBus.getDefault().post(menuChangeMsg);

                }
            }else{
                IUtility.ToastUtils(getActivity(), detailData);
            }
        }

    }

    /**
     * 保存cache到appellateOrderCacheBean
     */
    private void saveFacilityCache(){
        // Copies each field of the base page's submit info into the shared cache bean;
        // getSubmitBaseInfo is called once for each field.
        appellateOrderCacheBean.setContactPhone(BaseInfoFragment.getInstance().getSubmitBaseInfo().getContactPhone());
        appellateOrderCacheBean.setContactName(BaseInfoFragment.getInstance().getSubmitBaseInfo().getContactName());
        appellateOrderCacheBean.setCountryCode(BaseInfoFragment.getInstance().getSubmitBaseInfo().getCountryCode());
        appellateOrderCacheBean.setProvinceCode(BaseInfoFragment.getInstance().getSubmitBaseInfo().getProvinceCode());
        appellateOrderCacheBean.setCityCode(BaseInfoFragment.getInstance().getSubmitBaseInfo().getCityCode());
        appellateOrderCacheBean.setDistrictCode(BaseInfoFragment.getInstance().getSubmitBaseInfo().getDistrictCode());
        appellateOrderCacheBean.setSenderName(BaseInfoFragment.getInstance().getSubmitBaseInfo().getSenderName());
        appellateOrderCacheBean.setSenderNum(BaseInfoFragment.getInstance().getSubmitBaseInfo().getSenderNum());
        appellateOrderCacheBean.setGenderCode(BaseInfoFragment.getInstance().getSubmitBaseInfo().getGenderCode());
        appellateOrderCacheBean.setNumberingNo(BaseInfoFragment.getInstance().getSubmitBaseInfo().getNumberingNo());

        appellateOrderCacheBean.setIncidentId(BaseInfoFragment.getInstance().getSubmitBaseInfo().getIncidentId());

        appellateOrderCacheBean.setBusType(BaseInfoFragment.getInstance().getSubmitBaseInfo().getBusType());
        appellateOrderCacheBean.setSrNo(BaseInfoFragment.getInstance().getSubmitBaseInfo().getSrNo());
        appellateOrderCacheBean.setPicknoTime(BaseInfoFragment.getInstance().getSubmitBaseInfo().getPicknoTime());
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


    }

}
