/*
 * Collects the contact details for an appellate repair order (contact phone, gender, name, city,
 * and the sender's name and phone) and mirrors each edit into submitBaseInfoBean, which
 * getSubmitBaseInfo hands to the caller, and partly into the shared appellateOrderCacheBean. On
 * creation it asks GetContactInfoPresenter for the records of the called number unless the cache
 * already holds that phone; the presenter answers through GetContactInfoResult, which fills both
 * the views and the bean. The view is filled from the cache when isUseInfoClickLast is set,
 * otherwise from callNumber and the locally stored country info, and only then are listeners
 * attached. checkDetailData validates the inputs in a fixed order. Tapping the city row fetches
 * the province and city list over HTTP and opens a picker dialog whose choice writes the codes
 * back.
 */
package com.huawei.shop.fragment.assistant.appellate.point.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.CreateNumberingBean;
import com.huawei.shop.bean.LocalCountryBean;
import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.bean.assistant.ProvinceBean;
import com.huawei.shop.bean.assistant.ReservationBean;
import com.huawei.shop.bean.assistant.SubmitBaseInfoBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetContactInfoImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetContactInfoPresenter;
import com.huawei.shop.fragment.assistant.appellate.view.BaseInfoView;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.SeletProvinceCityAlerDialog;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/***
 * 联系人信息界面
 */
public class BaseInfoFragment extends AppellateOrderBaseFragment implements BaseInfoView, View.OnClickListener, RadioGroup.OnCheckedChangeListener,View.OnFocusChangeListener{
    private static final String TAG="BaseInfoFragment";
    /**
     * Single shared instance: newInstance fills it once, getInstance returns it (null before the
     * first newInstance or after destroy), and destroy clears it.
     */
    private static BaseInfoFragment fragment;
    /**
     * Holds the latest phone text from the phone watcher, or the called number when the form is
     * filled from callNumber.
     */
    private String inputPhoneNumber;
    private EditText phoneNumber,baseName,sendRepairName,sendRepairPhone;
    private RadioGroup sexArea;
    private RadioButton noSex,sexMan,sexWoman;
    private TextView cityAreaInput;
    private RelativeLayout enterCityArea;
    private List<ProvinceBean> mProvinceList=null;
    private  GetContactInfoPresenter getContactInfoPresenter;
    private  CreateNumberingBean callNumber;
    /**
     * When true, initialization makes the phone field non-focusable, so the prefilled called
     * number cannot be edited.
     */
    private boolean hasOrder;
    private LinearLayout base_info_layout;
    /**
     * Submission payload, created lazily in iniData and kept in step with the views by the text
     * watchers, the radio listener and the city dialog callback.
     */
    public SubmitBaseInfoBean submitBaseInfoBean;
    /**
     * The index order is fixed: 0 phone, 1 gender, 2 name, 3 sender name, 4 sender phone, 5 the
     * "complete" message that checkDetailData returns when every check passes.
     */
    private String[] toastInfo;
    /**
     * Country info parsed from the JSON in IPreferences. It stays null when nothing is stored, so
     * every use checks it first.
     */
    private LocalCountryBean menuBean;
    private List<ReservationBean> reservationBeenData;
    public BaseInfoFragment() {
    }

    /**
     * callNumber and reservationBeenData must be non-null, because onCreate, initialization and
     * resumeData dereference them without checks.
     */
    public BaseInfoFragment(List<ReservationBean> reservationBeenData, CreateNumberingBean callNumber, boolean hasOrder) {
        this.callNumber = callNumber;
        this.hasOrder = hasOrder;
        this.reservationBeenData=reservationBeenData;
    }
    public String getInputPhoneNumber() {
        return inputPhoneNumber;
    }

    public void setInputPhoneNumber(String inputPhoneNumber) {
        this.inputPhoneNumber = inputPhoneNumber;
    }
    public static BaseInfoFragment getInstance() {
        return fragment;
    }
    /**
     * Clearing the static instance lets the next newInstance build a fresh fragment with new
     * arguments.
     */
    public  void destroy(){
        fragment = null;
    }

    public  boolean hasFragmentBack(){
        return false;
    }

    /**
     * Once an instance exists, later calls return it unchanged and ignore their arguments. For
     * example, a second call with a different callNumber still gets the fragment built with the
     * first one.
     */
    public static BaseInfoFragment newInstance(List<ReservationBean> reservationBeenData,CreateNumberingBean callNumber,boolean hasOrder) {
        if (fragment == null) {
            fragment = new BaseInfoFragment(reservationBeenData,callNumber,hasOrder);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContactInfoPresenter=new GetContactInfoImpl(this);
      // The lookup is skipped only when the cached contact phone equals the called number, because
      // the cache already holds that contact's data. A different phone or a null one always
      // triggers a request with the same "2052" code used by every lookup in this class.
      if (appellateOrderCacheBean.getContactPhone()!=null) {
          if (!appellateOrderCacheBean.getContactPhone().equals(callNumber.getHw_mobile())) {
              getContactInfoPresenter.GetContactInfoData(getActivity(),"2052",callNumber.getHw_mobile(), IPreferences.getToken());
          }
      }else{
          getContactInfoPresenter.GetContactInfoData(getActivity(),"2052",callNumber.getHw_mobile(), IPreferences.getToken());
      }
        // This has to run before onCreateView, because initialization() and an empty contact
        // result read menuBean.
        iniData();
    }

    /**
     * Makes sure the payload exists and resolves the toast messages before any view work, then
     * loads menuBean if a country JSON is stored.
     */
    private void iniData() {
        if(submitBaseInfoBean==null){
            submitBaseInfoBean=new SubmitBaseInfoBean();
        }
        toastInfo = new String[]{

                getStrings(R.string.please_input_phone),
                getStrings(R.string.please_input_sex),
                getStrings(R.string.please_input_name),
                getStrings(R.string.please_input_sendRepair_name),
                getStrings(R.string.please_input_sendRepair_phone),
                getStrings(R.string.please_input_complete)

        };
        if(IPreferences.getCountryInfo()!=null){
            Gson gson = new Gson();
            menuBean = gson.fromJson(IPreferences.getCountryInfo(), LocalCountryBean.class);
        }
    }
    /**
     * Binds the views, then fills them before intEvent attaches the listeners. Because of that
     * order, the setText and setChecked calls made while filling do not fire the watchers that
     * would write into the bean and the cache.
     */
    private void initView(View view, Bundle savedInstanceState) {
        base_info_layout = (LinearLayout) view.findViewById(R.id.base_info_layout);
        phoneNumber= (EditText) view.findViewById(R.id.base_phone_number);
        phoneNumber.clearFocus();
        baseName= (EditText) view.findViewById(R.id.base_name);
        sexArea= (RadioGroup) view.findViewById(R.id.sex_area);
        sexMan= (RadioButton) view.findViewById(R.id.sex_man);
        sexWoman= (RadioButton) view.findViewById(R.id.sex_woman);
        noSex= (RadioButton) view.findViewById(R.id.no_sex);
        cityAreaInput= (TextView) view.findViewById(R.id.city_area_input);
        sendRepairName= (EditText) view.findViewById(R.id.send_repair_name);
        sendRepairPhone= (EditText) view.findViewById(R.id.send_repair_phone);
        enterCityArea= (RelativeLayout) view.findViewById(R.id.enter_city_area);
        if(appellateOrderCacheBean.isUseInfoClickLast()){
            resumeData();
        }else{
            initialization();
        }
        intEvent();
    }
    /**
     * Fills the form for a new entry from callNumber. When reservationBeenData has entries, its
     * first entry supplies the incident id and replaces the srNo just taken from getHw_sr.
     */
    private void initialization() {
        setInputPhoneNumber(callNumber.getHw_mobile());
        submitBaseInfoBean.setReservationBean(callNumber.getReservationBean());
        submitBaseInfoBean.setContactPhone(callNumber.getHw_mobile());
        submitBaseInfoBean.setSrNo(callNumber.getHw_sr());
        submitBaseInfoBean.setBusType(callNumber.getHw_bustype());
        if (callNumber.getHw_name()!=null){
            submitBaseInfoBean.setNumberingNo(callNumber.getHw_name());
        }
        submitBaseInfoBean.setBusType(callNumber.getHw_bustype());
        submitBaseInfoBean.setPicknoTime(callNumber.getHw_picknotime());
        if (reservationBeenData.size() > 0) {
            submitBaseInfoBean.setIncidentId(reservationBeenData.get(0).incidentId);
        }
        if (reservationBeenData.size() > 0) {
           submitBaseInfoBean.setSrNo(reservationBeenData.get(0).srNo);
        }
        phoneNumber.setText(callNumber.getHw_mobile());
        sendRepairPhone.setText(callNumber.getHw_mobile());
        if (hasOrder){
            phoneNumber.setFocusable(false);
            phoneNumber.setFocusableInTouchMode(false);
        }
        if (!phoneNumber.getText().toString().equals(callNumber.getHw_mobile())){

        }
        // City name and codes come from the stored country info, so the city row starts with the
        // locally saved city.
        if(menuBean!=null&&menuBean.getCityName()!=null){
            cityAreaInput.setText(menuBean.getCityName());
        }
        if(menuBean!=null&&menuBean.getCityCode()!=null){
            submitBaseInfoBean.setCityCode(menuBean.getCityCode());
        }
        if(menuBean!=null&&menuBean.getProvinceCode()!=null){
            submitBaseInfoBean.setProvinceCode(menuBean.getProvinceCode());
        }
        submitBaseInfoBean.setCountryCode("2052");
        // The bean starts with gender code 3, but no radio button is checked. checkDetailData
        // tests the radio group rather than the bean, so the user must still pick one.
        submitBaseInfoBean.setGenderCode(3);
    }

    /**
     * Restores the whole form from the cache only when the cached phone matches the called number.
     * Otherwise it treats the call as a new contact and queries the presenter again.
     */
    private void resumeData() {
        if (appellateOrderCacheBean.getContactPhone()!=null && appellateOrderCacheBean.getContactPhone().equals(callNumber.getHw_mobile())){
            // Codes 1, 2 and 3 select man, woman and no-sex, the same mapping used by
            // onCheckedChanged and GetContactInfoResult. Any other code leaves every radio button
            // unchecked.
            int genderCode=appellateOrderCacheBean.getGenderCode();
            if (genderCode==2){
                sexWoman.setChecked(true);
            }else if (genderCode==1){
                sexMan.setChecked(true);
            }else if (genderCode==3){
                noSex.setChecked(true);
            }
            phoneNumber.setText(appellateOrderCacheBean.getContactPhone());
            cityAreaInput.setText(appellateOrderCacheBean.getCityName());
            baseName.setText(appellateOrderCacheBean.getContactName());
            sendRepairName.setText(appellateOrderCacheBean.getSenderName());
            sendRepairPhone.setText(appellateOrderCacheBean.getSenderNum());
            submitBaseInfoBean.setContactPhone(appellateOrderCacheBean.getContactPhone());
            submitBaseInfoBean.setContactName(appellateOrderCacheBean.getContactName());
            submitBaseInfoBean.setCountryCode(appellateOrderCacheBean.getCountryCode());
            submitBaseInfoBean.setProvinceCode(appellateOrderCacheBean.getProvinceCode());
            submitBaseInfoBean.setCityCode(appellateOrderCacheBean.getCityCode());
            submitBaseInfoBean.setDistrictCode(appellateOrderCacheBean.getDistrictCode());
            submitBaseInfoBean.setSenderName(appellateOrderCacheBean.getSenderName());
            submitBaseInfoBean.setSenderNum(appellateOrderCacheBean.getSenderNum());
            submitBaseInfoBean.setGenderCode(appellateOrderCacheBean.getGenderCode());
            submitBaseInfoBean.setNumberingNo(appellateOrderCacheBean.getNumberingNo());
            submitBaseInfoBean.setIncidentId(appellateOrderCacheBean.getIncidentId());
            submitBaseInfoBean.setBusType(appellateOrderCacheBean.getBusType());
            submitBaseInfoBean.setSrNo(appellateOrderCacheBean.getSrNo());
            submitBaseInfoBean.setPicknoTime(appellateOrderCacheBean.getPicknoTime());
        }else{
            // The cache is set to the called number before the query, so a later resume with the
            // same call takes the restore branch.
            appellateOrderCacheBean.setContactPhone(callNumber.getHw_mobile());
            setInputPhoneNumber(callNumber.getHw_mobile());
            submitBaseInfoBean.setContactPhone(callNumber.getHw_mobile());
            submitBaseInfoBean.setBusType(callNumber.getHw_bustype());
            submitBaseInfoBean.setSrNo(callNumber.getHw_sr());
            if (reservationBeenData.size() > 0) {
                submitBaseInfoBean.setIncidentId(reservationBeenData.get(0).incidentId);
            }
            if (reservationBeenData.size() > 0) {
                submitBaseInfoBean.setSrNo(reservationBeenData.get(0).srNo);
            }
            getContactInfoPresenter.GetContactInfoData(getActivity(),"2052",callNumber.getHw_mobile(), IPreferences.getToken());
            phoneNumber.setText(callNumber.getHw_mobile());
        }
    }

    /**
     * Attaches the listeners after the form is filled. From then on, programmatic setText calls,
     * such as those in GetContactInfoResult, also run the watchers.
     */
    private void intEvent() {
        base_info_layout.setOnClickListener(this);
        sexArea.setOnCheckedChangeListener(this);
        phoneNumber.setOnFocusChangeListener(this);
        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or an Enter key event starts a lookup with the
                // current phone text, even when it is empty (unlike getContactInfo, which checks
                // for empty text). Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getContactInfoPresenter.GetContactInfoData(getActivity(), "2052",
                            phoneNumber.getText().toString(), IPreferences.getToken());
                    IUtility.hideIMM(getActivity(), v);
                    return true;
                }
                return  false;
            }
        });
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each phone edit updates the bean, the shared cache and inputPhoneNumber
                // together, so all three always match the field.
                submitBaseInfoBean.setContactPhone(s.toString());
                appellateOrderCacheBean.setContactPhone(s.toString());
                setInputPhoneNumber(s.toString());
            }
        });
        baseName.setOnFocusChangeListener(this);
        baseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitBaseInfoBean.setContactName(s.toString());
            }
        });
        sendRepairName.setOnFocusChangeListener(this);
        sendRepairName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitBaseInfoBean.setSenderName(s.toString());
            }
        });
        sendRepairPhone.setOnFocusChangeListener(this);
        sendRepairPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitBaseInfoBean.setSenderNum(s.toString());
            }
        });

        cityAreaInput.setOnFocusChangeListener(this);
        enterCityArea.setOnClickListener(this);
    }

    /**
     * Runs when the phone field loses focus. A non-empty number triggers a contact lookup, and the
     * sender phone is prefilled from it only if the sender phone is still empty.
     */
    private void getContactInfo(View v) {
        if (!phoneNumber.getText().toString().isEmpty()){
            getContactInfoPresenter.GetContactInfoData(getActivity(), "2052", phoneNumber.getText().toString(), IPreferences.getToken());
            IUtility.hideIMM(getActivity(), v);
            if (sendRepairPhone.getText().length()==0)sendRepairPhone.setText(phoneNumber.getText().toString());
        }
    }

    /**
     * Copies the contact name into the sender name only when the sender name is blank, so a value
     * the user typed is never overwritten.
     */
    private void setRepairName() {
        if (!baseName.getText().toString().isEmpty()){
            if (sendRepairName.getText().length()==0)sendRepairName.setText(baseName.getText().toString());
        }
    }
    private void setSendRepairPhone() {
        if (!phoneNumber.getText().toString().isEmpty()){
            if (sendRepairPhone.getText().length()==0)sendRepairPhone.setText(phoneNumber.getText().toString());
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates through the activity's inflater and then fills and wires the views via
        // initView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_base_info, null);
        initView(view, savedInstanceState);
        return view;
    }
    public String getStrings(int id) {
        return _mActivity.getResources().getString(id);

    }
    /***
     * 检查输入的数据，并且返回响应的信息
     */
    public String checkDetailData() {
        // The checks run in this order: phone, gender, name, sender name, sender phone; the first
        // failure returns its message. The caller recognises success by receiving toastInfo[5].
        // Calling setRepairName first fills an empty sender name from the contact name before it
        // is checked.
        Log.d(TAG, "checkDetailData: 开始判断");
        setRepairName();
        String regex=IPreferences.getPhoneNumberRegex();
        // Without a stored regex the phone only has to be non-blank. With one, the untrimmed text
        // must match the whole pattern, so for example "123" with a regex demanding eleven digits
        // returns please_input_right_number.
        if (TextUtils.isEmpty(regex)){
            if (TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
                getEnterFocus(phoneNumber);
                return toastInfo[0];
            }
    }else{
            if (phoneNumber.getText().toString().matches(regex)){

    }else{
                getEnterFocus(phoneNumber);
                return _mActivity.getResources().getString(R.string.please_input_right_number);
            }
        }
       // -1 is the RadioGroup value for "nothing checked"; no field is focused for this message.
       if (sexArea.getCheckedRadioButtonId() == -1) {
            return toastInfo[1];
        }
        if (TextUtils.isEmpty(baseName.getText().toString().trim())) {
           getEnterFocus(baseName);
            return toastInfo[2];
        }
        // Because setRepairName has already run and the contact name passed its check, this only
        // fails when the sender name holds nothing but spaces.
        if (TextUtils.isEmpty(sendRepairName.getText().toString().trim())) {
            return toastInfo[3];
        }
        // The sender phone follows the same rule as the contact phone: it must be non-blank
        // without a regex, or match the full regex with one.
        if (TextUtils.isEmpty(regex)) {
            if (sendRepairPhone.getText().toString().trim().equals("")) {
                getEnterFocus(sendRepairPhone);
                return toastInfo[4];
            }
        }else{
            if (sendRepairPhone.getText().toString().matches(regex)){

            }else{
                getEnterFocus(sendRepairPhone);
                return _mActivity.getResources().getString(R.string.please_input_right_sendrepair_number);
            }
        }

        return toastInfo[5];
    }

    /**
     * Shows the soft keyboard for the given field so the user can correct it right away.
     */
    private void getEnterFocus(View viewId) {
        IUtility.showIMM(_mActivity,viewId);
    }

    @Override
    public void showProgress() {
        showPDialog();

    }

    @Override
    public void addGetNumberingInfoResult(NumberInfoBean data) {

    }

    /**
     * An empty result clears the name and the sender fields, resets the city to the stored country
     * default, and leaves gender as it was. A non-empty result uses only the first record and
     * overwrites the name, city and both sender fields, so the sender fields are replaced with the
     * record's contact name and telePhone1.
     */
    @Override
    public void GetContactInfoResult(List<ContactInfoBean> response) {
        if (response.size() == 0){
            baseName.setText(null);
            cityAreaInput.setText(null);
            if (menuBean != null) {
                cityAreaInput.setText(menuBean.getCityName());
                submitBaseInfoBean.setProvinceCode(menuBean.getProvinceCode());
                submitBaseInfoBean.setCityCode(menuBean.getCityCode());
            }
            submitBaseInfoBean.setContactName(null);
            submitBaseInfoBean.setSenderName(null);
            submitBaseInfoBean.setSenderNum(null);
            sendRepairName.setText(null);
            sendRepairPhone.setText(null);
        }else {
            // Only codes 1, 2 and 3 check a radio button and update the bean. Any other gender
            // code keeps the previous selection and bean value.
            if (response.get(0).genderCode == 2) {
                sexWoman.setChecked(true);
                submitBaseInfoBean.setGenderCode(response.get(0).genderCode);
            } else if (response.get(0).genderCode == 1) {
                sexMan.setChecked(true);
                submitBaseInfoBean.setGenderCode(response.get(0).genderCode);
            } else if (response.get(0).genderCode == 3) {
                noSex.setChecked(true);
                submitBaseInfoBean.setGenderCode(response.get(0).genderCode);
            }
            baseName.setText(response.get(0).contactName);
            cityAreaInput.setText(response.get(0).cityName);
            // The city name goes into the cache because the bean only stores city and province
            // codes, and resumeData reads the name back from the cache.
            appellateOrderCacheBean.setCityName(response.get(0).cityName);
            submitBaseInfoBean.setContactName(response.get(0).contactName);
            submitBaseInfoBean.setSenderName(response.get(0).contactName);
            submitBaseInfoBean.setSenderNum(response.get(0).telePhone1);
            submitBaseInfoBean.setCityCode(response.get(0).cityCode);
            submitBaseInfoBean.setProvinceCode(response.get(0).provinceCode);
            sendRepairName.setText(response.get(0).contactName);
            sendRepairPhone.setText(response.get(0).telePhone1);
        }
        phoneNumber.clearFocus();
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(),msg);
    }
    /***
     * 获取创建报修单数据
     */
    public SubmitBaseInfoBean getSubmitBaseInfo(){
        return submitBaseInfoBean;
    }

    /**
     * The city row opens the picker unless DialogUtils reports a fast repeat click, which keeps a
     * double tap from sending two province requests. Both branches hide the keyboard first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_city_area:
                hideIMM();
                if(!DialogUtils.isFastClick()){
                    getProvinceAndCitys();
                }
                break;
            case R.id.base_info_layout:
                hideIMM();
                break;
        }
    }
    /**
     * Returns true when either phone is too short, meaning fewer than 8 characters. For example,
     * "1234567" gives true, while 8 or more characters in both fields gives false.
     */
    public boolean checkNumForm(){
        if (phoneNumber.getText().length()<8){
            return true;
        }
        if (sendRepairPhone.getText().length()<8){
            return true;
        }
        return  false;
    }
    /**
     * 显示省市选择弹出框
     */
    private void showProvinceCityAlerDialog(List<ProvinceBean> mProvinceList) {
        // The chosen province and city codes go into the bean and the city name into both the view
        // and the cache. The district list is hidden, so no district code is set here.
        SeletProvinceCityAlerDialog seletProvinceCityAlerDialog = new SeletProvinceCityAlerDialog(_mActivity,mProvinceList) {
            @Override
            public void clickCallBack(AdressInfoBean adressInfoBean) {
                String provinceCode = adressInfoBean.getProvinceCode();
                String cityCode = adressInfoBean.getCityCode();
                String cityName = adressInfoBean.getCityName();
                submitBaseInfoBean.setCityCode(cityCode);
                submitBaseInfoBean.setProvinceCode(provinceCode);
                cityAreaInput.setText(cityName);
                appellateOrderCacheBean.setCityName(cityName);
            }
        };
        Window win=seletProvinceCityAlerDialog.getWindow();
        seletProvinceCityAlerDialog.hideDistrict();
        // With cancelable off, the back key and outside touches do not dismiss the dialog.
        seletProvinceCityAlerDialog.setCancelable(false);
        seletProvinceCityAlerDialog.show();
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        seletProvinceCityAlerDialog.setDialogSize(0.4, 0.4);
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        hideIMM();
        // This is the only path from a user's choice to the bean's gender code. The programmatic
        // setChecked calls in GetContactInfoResult also pass through here, because the listener is
        // attached by then.
        if (checkedId==R.id.sex_man){
            submitBaseInfoBean.setGenderCode(1);
        }else if (checkedId==R.id.sex_woman){
            submitBaseInfoBean.setGenderCode(2);
        }else if (checkedId==R.id.no_sex){
            submitBaseInfoBean.setGenderCode(3);
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Work happens only on focus loss. Leaving the phone field triggers a lookup; leaving the
        // name field prefills the sender name and sender phone when they are empty. The keyboard
        // is hidden for every field that loses focus.
        if (hasFocus ==false){
            if (v.getId()==R.id.base_phone_number){
                getContactInfo(v);
            }else if (v.getId()==R.id.base_name){
                setRepairName();
                setSendRepairPhone();
            }
            IUtility.hideIMM(_mActivity,v);
        }
    }
    private void getProvinceAndCitys() {
        showProgress();
        // The same nowTime is used both as timespan and as the input to getUserToken, so the
        // validate value corresponds to the sent timestamp.
        String url =ShopNetworkUtils.getBusinessUrl("/base/getProvinceAndCity/1?");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langId", "2052");
        String nowTime=""+new Date().getTime();
        params.put("timespan",nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(getActivity(), url, params);
        client.setListener(new ResponseListener<ArrayList<ProvinceBean>>() {

            @Override
            public void onResponse(ArrayList<ProvinceBean> response, String statusCode, String msg) {
                hideProgress();
                try{
                    // Only status "1" with a non-empty list opens the picker; every other outcome
                    // shows the failure toast. hideProgress runs first, so the progress dialog
                    // closes in every case.
                    if(!TextUtils.isEmpty(statusCode)&&statusCode.equals("1")) {
                        if (response!=null&&response.size()>0) {
                            showProvinceCityAlerDialog(response);
                        }else{
                            IUtility.ToastUtils(getActivity(), "获取城市列表失败");
                        }
                    }else{
                        IUtility.ToastUtils(getActivity(), "获取城市列表失败");
                    }
                }catch(Exception e){}
            }
        });
        // Registers "provinceList" with the ArrayList<ProvinceBean> type, matching the listener's
        // generic type, before request() sends the call.
        client.addResult("provinceList", new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());

        client.request();
    }
}
