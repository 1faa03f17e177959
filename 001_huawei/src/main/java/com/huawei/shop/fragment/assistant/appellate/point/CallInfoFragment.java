/*
 * Runs the first step of the appeal-order flow, collecting a phone number, a name, a business type
 * and a pick-number time into one CreateNumberingBean. Text watchers, the business-type dialog and
 * the time picker each write into that bean as the user edits. On Next the input is validated and
 * reservations are queried by phone. addGetOrderInfoResult then decides whether to request
 * numbering creation, and getCreateNumberingResult moves on to UserInfoFragment. Presenters are
 * built in onCreate, before any view exists, and their results come back through the CallInfoView
 * and OrderInfoView callbacks.
 */
package com.huawei.shop.fragment.assistant.appellate.point;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.huawei.shop.bean.BussTypeListBean;
import com.huawei.shop.bean.CreateNumberingBean;
import com.huawei.shop.bean.CreateNumberingResultBean;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.assistant.ReservationBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.CreateNumberingImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.CreateNumberingPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetBussinessTypeImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetBussinessTypePresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetReservationImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetReservationPresenter;
import com.huawei.shop.fragment.assistant.appellate.view.CallInfoView;
import com.huawei.shop.fragment.assistant.appellate.view.OrderInfoView;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 第一步：呼入信息
 */
public class CallInfoFragment extends AppellateOrderBaseFragment implements View.OnClickListener, CallInfoView, OrderInfoView, View.OnFocusChangeListener {
    private Button callInfoNext;
    private EditText mobilePhone;
    /**
     * Despite its name, the watcher in intEvent stores this field's text as hw_name in the
     * numbering bean.
     */
    private EditText listNumber;
    private TextView takeNumberTime;
    private TextView serviceType;
    private TimePickerDialog timePickerDialog;

    /**
     * Starting hour and minute for the time picker, read once in iniData from the
     * default-time-zone clock. Choosing a time does not update them, so the picker always reopens
     * at the fragment's creation time.
     */
    private int hourOfDay;
    private int minute;

    private CreateNumberingPresenter createNumberingPresenter;
    private GetBussinessTypePresenter getBussinessTypePresenter;
    /**
     * Request bean filled piece by piece by the watchers, dialogs and reservation results. It is
     * sent as it stands when numbering is created and then handed to UserInfoFragment.
     */
    private CreateNumberingBean createNumberingBean;
    /**
     * Each non-empty reservation result is appended here, and this class never clears it; the list
     * is passed to UserInfoFragment.
     */
    private List<ReservationBean> reservationBeenData = new ArrayList<>();
    private GetReservationPresenter getReservationPresenter;
    /**
     * Business types from the most recent dialog load. Its first entry becomes the default type
     * whenever a reservation is found.
     */
    private ArrayList<BussTypeListBean> response=new ArrayList<>();
    /**
     * Cleared and refilled on each non-empty reservation result, so it holds only the latest one.
     */
    private List<ReservationBean> reservationBeen = new ArrayList<>();
    /**
     * Records whether the last reservation query returned data; passed on to UserInfoFragment.
     */
    private boolean hasOrder;

    public boolean isHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public static CallInfoFragment newInstance() {
        CallInfoFragment fragment = new CallInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters and the bean are created here, before onCreateView, because the listeners
        // wired in intEvent write into the bean straight away.
        iniData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the fragment framework
        // attaches the returned view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_call_info, null);
        initView(view);
        return view;
    }

    private void iniData(){
        createNumberingPresenter = new CreateNumberingImpl(this);
        getBussinessTypePresenter = new GetBussinessTypeImpl(this);
        getReservationPresenter = new GetReservationImpl(this);
        createNumberingBean = new CreateNumberingBean();

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        this.hourOfDay = calendar.get(Calendar.HOUR_OF_DAY );
        this.minute = calendar.get(Calendar.MINUTE);
    }

    private void initView(View view) {
        mobilePhone = (EditText) view.findViewById(R.id.mobile_phone);
        listNumber = (EditText) view.findViewById(R.id.list_number);
        takeNumberTime = (TextView) view.findViewById(R.id.take_number_time);
        serviceType = (TextView) view.findViewById(R.id.service_type);
        callInfoNext = (Button) view.findViewById(R.id.call_info_next);
        // Listeners are attached only after every view is looked up, because intEvent dereferences
        // all five fields.
        intEvent();
    }

    /**
     * Every input gets the focus listener so the keyboard hides when it loses focus. The watchers
     * copy text on each change, so the bean always mirrors the phone and name fields without a
     * separate read at submit time.
     */
    private void intEvent(){
        mobilePhone.setOnFocusChangeListener(this);
        listNumber.setOnFocusChangeListener(this);
        serviceType.setOnFocusChangeListener(this);
        takeNumberTime.setOnFocusChangeListener(this);
        mobilePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                createNumberingBean.setHw_mobile(s.toString());

            }
        });
        listNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                createNumberingBean.setHw_name(s.toString());

            }
        });
        takeNumberTime.setOnClickListener(this);
        callInfoNext.setOnClickListener(this);
        serviceType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.call_info_next) {
            // When no regex is configured, only length is checked: "1234567" is rejected and
            // "12345678" passes. Otherwise String.matches needs the whole text to match the
            // pattern.
            String tel = IPreferences.getPhoneNumberRegex();
            if (TextUtils.isEmpty(tel)){
                if (mobilePhone.getText().length() < 8){
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_valid_len_tel_number));
                    return;
                }
            } else {
                if(! mobilePhone.getText().toString().matches(tel)) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_right_number));
                    return;
                }
            }
            // Checks run in a fixed order (name field, service type, time). The first empty one
            // shows its toast and stops, so only one message appears per press.
            if (listNumber.getText().length() == 0){
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.type_time_listnumber));
                return;
            } else if (serviceType.getText().length() == 0){
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.type_time_type));
                return;
            } else if (takeNumberTime.getText().length() == 0){
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.type_time_time));
                return;
            } else {
                // The reservation lookup is keyed on the phone text; its result comes back in
                // addGetOrderInfoResult, which continues the flow.
                getReservationPresenter.GetReservation(getActivity(), "2052", mobilePhone.getText().toString(),IPreferences.getToken());
            }
        } else if (id == R.id.service_type) {
            //收起输入框的焦点
            mobilePhone.clearFocus();
            listNumber.clearFocus();
            // The list loads on every tap; addGetBussinessType receives it and opens the selection
            // dialog.
            getBussinessTypePresenter.GetBussinessTypeData(getActivity(), 2052,IPreferences.getToken());
        } else if (id == R.id.take_number_time) {
            //收起手机号的软键盘
            mobilePhone.clearFocus();
            // The dialog is rebuilt on each tap so its listener and starting time are fresh. After
            // show(), its window is resized to 30% of the display width and 40% of the height; a
            // 1920x1200 display gives 576x480.
            tpd_init();
            timePickerDialog.create();
            timePickerDialog.show();
            WindowManager.LayoutParams params =  timePickerDialog.getWindow().getAttributes();
            WindowManager  wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            params.width = (int) (d.getWidth()*0.3);
            params.height = (int) (d.getHeight()*0.4);
            timePickerDialog.getWindow().setAttributes(params);

            timePickerDialog.setCancelable(true);
            timePickerDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Rejects times later than now. At 14:20, choosing 14:25 or 15:00 shows the alert and stores
     * nothing, while 14:20 or 13:59 is accepted. An accepted time gets today's yyyy-MM-dd date;
     * the minute is zero-padded and the hour is not, so hour 9, minute 5 becomes "<today> 9:05".
     */
    void tpd_init() {
        timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Date d = new Date();//获取当前时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//格式化日期格式
                String m  = String.format("%02d", minute);
                //比较当前小时与所选小时，判断是否为同一个小时
                Calendar c = Calendar.getInstance();
                int h = c.get(Calendar.HOUR_OF_DAY);
                int s = c.get(Calendar.MINUTE);
                if (hourOfDay == h){//当前小时为所选小时
                    if (s < minute){//判断当前分钟与所选分钟
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.take_number_alert));
                        return;
                    }
                } else if(hourOfDay > h){//所选小时大于当前小时
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.take_number_alert));
                    return;
                }
                createNumberingBean.setHw_picknotime(sdf.format(d) + " " + hourOfDay + ":" + m);
                takeNumberTime.setText(sdf.format(d) + " " + hourOfDay + ":" + m);
                timePickerDialog.dismiss();
            }
        }, hourOfDay, minute, true);

        // The negative button clears only the shown text; hw_picknotime in the bean keeps its old
        // value. Because Next checks the text length, the user must pick a time again before
        // continuing.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "清空", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                takeNumberTime.setText("");
            }
        });
    }



    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * 获取 hw_sr和hw_reservation 返回结果
     */
    @Override
    public void addGetOrderInfoResult(List<ReservationBean> data) {
        if (data == null || data.size() == 0) {
            setHasOrder(false);
            createNumberingBean.setReservationBean(null);
            if (serviceType.getText().toString().equals("1预约客户")) {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.reservation_tips));
                return;
            } else{
                createNumberingPresenter.GetCreateNumberingResultData(getActivity(), 2052,IPreferences.getToken(), createNumberingBean);
            }
        } else {
            if (reservationBeen != null) {
                reservationBeen.clear();
            }
            reservationBeen.addAll(data);
            setHasOrder(true);
            // Whenever types have been loaded, the first one overwrites the user's chosen service
            // type, in both the shown text and the bean code.
            if (!response.isEmpty()) {
                serviceType.setText(response.get(0).getBussinessTypeName());
                createNumberingBean.setHw_bustype(response.get(0).getBussinessTypeCode());
            }
            createNumberingBean.setHw_sr(data.get(0).srNo);
            createNumberingBean.setHw_reservation(data.get(0).resvervationNo);
            reservationBeenData.addAll(data);
            //将得到的预约数据装配进去
            createNumberingBean.setReservationBean(data.get(0));
            if (data!=null){
                // The caller's list is emptied here; the copies already added to reservationBeen
                // and reservationBeenData keep their elements.
                data.clear();
            }
            //有预约数据，创建取号
            createNumberingPresenter.GetCreateNumberingResultData(getActivity(), 2052,IPreferences.getToken(), createNumberingBean);
        }
    }

    /**
     * 展示业务类型的dailog
     */
    @Override
    public void addGetBussinessType(ArrayList<BussTypeListBean> bussTypeListBeen) {
        // Old entries are cleared first so the dialog never shows stale types. A null or empty
        // result leaves the list empty and shows a failure toast instead of the dialog.
        if (response != null) {
            response.clear();
        }
        if (bussTypeListBeen != null && bussTypeListBeen.size() > 0) {
            response.addAll(bussTypeListBeen);
            DialogUtils.showBussinessTypeDailog(_mActivity,response,new DialogUtils.GetBussinessTypeListener() {
                @Override
                public void getBussinessType(BussTypeListBean bean, int select) {
                    LogUtils.e("预约信息", "getBussinessType" + bean.toString());
                    serviceType.setText(bean.getBussinessTypeName());
                    createNumberingBean.setHw_bustype(bean.getBussinessTypeCode());
                }
            });
        } else {
            IUtility.ToastUtils(getActivity(), "获取业务类型失败");
        }
    }

    @Override
    public void getCreateNumberingResult(CreateNumberingResultBean createNumberingResultBean, String msg) {
        // Only msg "1" moves forward; any other value leaves the user on this step with nothing
        // further done here. The returned hw_name replaces the typed one before the bean is passed
        // on.
        if ("1".equals(msg)) {//返回resultCode=1,请求成功
            createNumberingBean.setHw_name(createNumberingResultBean.getHw_name());
            start(UserInfoFragment.newInstance(reservationBeenData, createNumberingBean, this.isHasOrder(),reservationBeen), 2);
            // Posting a MenuChangeMsg with USER_INFO_OPTION on the default EventBus lets
            // subscribers switch the menu to match the new step.
            MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
            menuChangeMsg.setMenuId(AppellateOrderFragment.USER_INFO_OPTION);
            EventBus.getDefault().post(menuChangeMsg);
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String errMsg) {
        IUtility.ToastUtils(getActivity(), errMsg);
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(),msg);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides the soft keyboard whenever a field loses focus, including the clearFocus calls
        // made in onClick before dialogs open.
        if(!hasFocus)
            IUtility.hideIMM(_mActivity, v);
    }

}
