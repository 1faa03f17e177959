/*
 * Shows a dialog with three linked wheels for picking a province, a city and a district from the
 * ProvinceBean list given to the constructor. onCreate runs in a fixed order: it finds the views,
 * attaches the listeners, builds name and code lookup tables from the list, and fills the province
 * wheel. Filling the province wheel cascades through updateCities into updateAreas. Last, it
 * preselects an address stored in preferences. Each wheel change refreshes the wheels below it and
 * writes names and codes into one shared AdressInfoBean. Confirm hands that bean to the subclass
 * through clickCallBack, and both buttons dismiss the dialog.
 */
package com.huawei.shop.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.gson.Gson;
import com.huawei.linkageview.widget.OnWheelChangedListener;
import com.huawei.linkageview.widget.WheelView;
import com.huawei.linkageview.widget.adapters.ArrayWheelAdapter;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.LocalCountryBean;
import com.huawei.shop.bean.assistant.CityBean;
import com.huawei.shop.bean.assistant.DistrictBean;
import com.huawei.shop.bean.assistant.ProvinceBean;
import com.huawei.shop.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区选择对话框，需要传入省市区数据
 */
public abstract class SeletProvinceCityAlerDialog extends AlertDialog implements View.OnClickListener, OnWheelChangedListener {

    private Context context;
    private Button mBtnConfirm, mBtnCancel;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;

    /**
     * Province names and codes are parallel arrays in list order, so index i of each describes the
     * same province, and the province wheel's position indexes both.
     */
    protected String[] mProvinceDatas;
    protected String[] mProvinceCodeDatas;
    /**
     * key - 省份 value - 地市s
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * key - 省份code（行政区划） value - 地市s code（行政区划）s
     */
    protected Map<String, String[]> mCitisCodeDatasMap = new HashMap<String, String[]>();
    /**
     * key - 地市 values - 区s
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /**
     * key - 区 values - 区code（行政区划）
     */
    protected Map<String, String> mDistrictCodeDatasMap = new HashMap<String, String>();
    /**
     * key - 地市code + 区 values - 区code（行政区划）
     */
    private Map<String, String> mCityDistrictCodeMap = new HashMap<String, String>();

    /**
     * Stored by reference without copying and read in onCreate, so it must be non-null by then,
     * because initProvinceDatas calls size() on it.
     */
    private List<ProvinceBean> mProvinceList = null;
    private ArrayWheelAdapter<String> provinceAdapter;
    private ArrayWheelAdapter<String> areaAdapter;
    private ArrayWheelAdapter<String> districtAdapter;
    private String strProvince;
    private String strCity;
    /**
     * Read only in setUpViews, so hideDistrict has an effect only if it is called before onCreate
     * runs.
     */
    private boolean mIsHideDistrict = false;
    /**
     * Holds the current selection; updateCities, updateAreas, onChanged and initSel all write into
     * this one instance, and the same object is passed to clickCallBack.
     */
    private AdressInfoBean mAdressInfoBean = new AdressInfoBean();
    private int cityIndex;

    protected SeletProvinceCityAlerDialog(Context context, List<ProvinceBean> provinceList) {
        super(context);
        mProvinceList = provinceList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_info_select_city_style_dialog);
        setUpViews();
        setUpListener();
        setUpData();
        // initSel runs last so that its wheel positions and bean values replace the defaults set
        // by the cascade in setUpData.
        initSel(mProvinceList);
    }

    public void hideDistrict() {
        mIsHideDistrict = true;
    }

    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        mBtnConfirm = (Button) findViewById(R.id.city_sure);
        mBtnCancel = (Button) findViewById(R.id.city_cancel);
        if (mIsHideDistrict) {
            mViewDistrict.setVisibility(View.GONE);
        }
    }

    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);
        // 添加onclick事件
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    /**
     * 初始化省市区数据
     */
    protected void initProvinceDatas() {
        mProvinceDatas = new String[mProvinceList.size()];
        mProvinceCodeDatas = new String[mProvinceList.size()];
        // Walks province, then city, then district once, filling every table. The name-keyed maps
        // keep only the last entry for a repeated name, so two cities with the same name leave
        // only the later one's districts.
        for (int i = 0; i < mProvinceList.size(); i++) {
            mProvinceDatas[i] = mProvinceList.get(i).getProvinceName();
            mProvinceCodeDatas[i] = mProvinceList.get(i).getProvinceCode();

            List<CityBean> cityList = mProvinceList.get(i).getCityList();

            String[] cityNames = new String[cityList.size()];
            String[] cityCode = new String[cityList.size()];

            for (int j = 0; j < cityList.size(); j++) {
                cityNames[j] = cityList.get(j).getCityName();
                cityCode[j] = cityList.get(j).getCityCode();

                List<DistrictBean> districtList = cityList.get(j).getDistrictList();

                String[] distrinctNameArray = new String[districtList.size()];
                DistrictBean[] distrinctArray = new DistrictBean[districtList.size()];

                for (int k = 0; k < districtList.size(); k++) {
                    DistrictBean districtModel = new DistrictBean(districtList.get(k).getDistrictName());
                    distrinctArray[k] = districtModel;
                    distrinctNameArray[k] = districtModel.getDistrictName();
                    // Keyed by district name alone, so a name that appears in two cities keeps
                    // only the code seen last.
                    mDistrictCodeDatasMap.put(districtModel.getDistrictName(), districtList.get(k).getDistrictCode());
                    // The composite key avoids that clash: city code C1 and district D give the
                    // key "C1|D", and onChanged and updateAreas build the same form for their
                    // lookups.
                    mCityDistrictCodeMap.put(cityCode[j] + "|" + districtModel.getDistrictName(), districtList.get(k).getDistrictCode());
                }
                // 区域是直接跟随地市,所以此处是区域地市数组
                mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
            }
            // 省份直接跟地市,所以此处是省份地市数组
            mCitisDatasMap.put(mProvinceList.get(i).getProvinceName(), cityNames);
            mCitisCodeDatasMap.put(mProvinceList.get(i).getProvinceCode(), cityCode);
        }
    }

    /**
     * 按屏幕宽高的比例设置该dialog的大小
     *
     * @param width
     * @param height
     */
    public void setDialogSize(double width, double height) {
        // 得到布局参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 获取屏幕管理服务
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕默认显示器
        Display display = manager.getDefaultDisplay();

        // The arguments are fractions of the display; a width of 0.8 on a display 1080 pixels wide
        // gives (int) 864.0 = 864 pixels.
        params.width = (int) (display.getWidth() * width);
        params.height = (int) (display.getHeight() * height);
        getWindow().setAttributes(params);
    }

    /**
     * 设置数据
     */
    private void setUpData() {
        // The tables must exist before the adapter and updateCities read them.
        initProvinceDatas();
        provinceAdapter = new ArrayWheelAdapter<String>(getContext(), mProvinceDatas, R.layout.item_sel_city, R.id.tempValue);
        mViewProvince.setViewAdapter(provinceAdapter);
        mViewProvince.setVisibleItems(5);
        mViewCity.setVisibleItems(5);
        mViewDistrict.setVisibleItems(5);
        // Cascades the current province's cities and its first city's districts into the lower
        // wheels and into the bean.
        updateCities();
        // Rebuilds from the same list: map entries are replaced with equal values, and the
        // province arrays get new instances with the same contents.
        initProvinceDatas();
    }

    /**
     * 监听事件
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            // On a province change the name is recorded, and then the city and district wheels are
            // rebuilt.
            String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
            strProvince = currentText;
            updateCities();
        } else if (wheel == mViewCity) {
            // On a city change its position and name are kept, and then the district wheel is
            // rebuilt for it.
            cityIndex = mViewCity.getCurrentItem();
            String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
            strCity = currentText;
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // newValue indexes the district array of the city held in the bean, which updateAreas
            // set when it filled this wheel, so the index and the array belong together.
            String districtName = mDistrictDatasMap.get(mAdressInfoBean.getCityName())[newValue];
            mAdressInfoBean.setDistrictName(districtName);
            String districtCode = mCityDistrictCodeMap.get(mAdressInfoBean.getCityCode() + "|" + mAdressInfoBean.getDistrictName());
            mAdressInfoBean.setDistrictCode(districtCode);
        }
    }

    /**
     * 根据地市更新区域
     */
    private void updateAreas() {
        // The city wheel's position indexes both the name array and the code array of the province
        // held in the bean, so updateCities must store the province before calling here.
        int pCurrent = mViewCity.getCurrentItem();
        /*当前省份的地市*/
        String cityName = mCitisDatasMap.get(mAdressInfoBean.getProvinceName())[pCurrent];
        /*当前省份的地市code*/
        String cityCode = mCitisCodeDatasMap.get(mAdressInfoBean.getProvinceCode())[pCurrent];

        mAdressInfoBean.setCityName(cityName);
        mAdressInfoBean.setCityCode(cityCode);
        /*获取当前地市的区域*/
        String[] areas = mDistrictDatasMap.get(cityName);
        // A city missing from the map or without districts shows a single blank row.
        if (areas == null || areas.length == 0) {
            areas = new String[]{""};
        }
        districtAdapter = new ArrayWheelAdapter<String>(getContext(), areas, R.layout.item_sel_city, R.id.tempValue);
        mViewDistrict.setViewAdapter(districtAdapter);
        // Resets to the first row and stores that row's name and code, so the bean matches what
        // the district wheel shows. For the blank row the key becomes cityCode + "|", which
        // usually finds nothing and leaves a null code.
        mViewDistrict.setCurrentItem(0);

        String districtName = areas[0];

        String districtCode = mCityDistrictCodeMap.get(cityCode + "|" + districtName);
        mAdressInfoBean.setDistrictName(districtName);
        mAdressInfoBean.setDistrictCode(districtCode);
    }

    /**
     * 根据省份更新地市
     */
    private void updateCities() {

        // The province position indexes the parallel name and code arrays; both go into the bean
        // first because updateAreas reads them back.
        int pCurrent = mViewProvince.getCurrentItem();
        mAdressInfoBean.setProvinceName(mProvinceDatas[pCurrent]);
        mAdressInfoBean.setProvinceCode(mProvinceCodeDatas[pCurrent]);

        /*获取当前省份的地市*/
        String[] cities = mCitisDatasMap.get(mProvinceDatas[pCurrent]);
        // A province with no entry in the city map shows a single blank row.
        if (cities == null) {
            cities = new String[]{""};
        }

        areaAdapter = new ArrayWheelAdapter<String>(getContext(), cities, R.layout.item_sel_city, R.id.tempValue);

        // strCity is read from the new adapter at the city wheel's old position, before the wheel
        // is reset to row 0 below.
        String currentText = (String) areaAdapter.getItemText(mViewCity.getCurrentItem());
        strCity = currentText;

        mViewCity.setViewAdapter(areaAdapter);
        // After the new list is in place the wheel returns to its first row, and updateAreas then
        // fills the districts for that row.
        mViewCity.setCurrentItem(0);

        updateAreas();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button reports the bean; the cancel button goes straight to dismiss.
        if (id == R.id.city_sure) {
            clickCallBack(mAdressInfoBean);
        }
        // 确定和取消都会关闭对话框
        dismiss();
    }

    /**
     * 点击确定需要做的事情
     */
    public abstract void clickCallBack(AdressInfoBean adressInfoBean);

    /**
     * 根据本地保存的地址信息初始化选中项
     *
     * @param provinceList
     */
    private void initSel(List<ProvinceBean> provinceList) {
        // Preselects the address stored as JSON in preferences; when nothing is stored, the wheels
        // keep the positions that setUpData gave them.
        if (!TextUtils.isEmpty(IPreferences.getCountryInfo())) {
            Gson gson = new Gson();
            LocalCountryBean menuBean = gson.fromJson(IPreferences.getCountryInfo(), LocalCountryBean.class);
            // A null or empty list leaves the default selection unchanged.
            if (provinceList == null || provinceList.isEmpty()) {
                return;
            }
            String provinceCode = menuBean.getProvinceCode();
            String cityCode = menuBean.getCityCode();
            String districtCode = menuBean.getDistrictCode();

            // Searches by code, province first, then city, then district. The first triple whose
            // three codes all match sets wheel positions i, j and k, copies the names and codes
            // into the bean, and returns. A partial match changes nothing.
            for (int i = 0; i < provinceList.size(); i++) {
                if (provinceCode.equals(provinceList.get(i).getProvinceCode())) {
                    for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                        CityBean cityBean = provinceList.get(i).getCityList().get(j);
                        if (cityCode.equals(cityBean.getCityCode())) {
                            List<DistrictBean> districtList = cityBean.getDistrictList();
                            for (int k = 0; k < districtList.size(); k++) {
                                if (districtCode.equals(districtList.get(k).getDistrictCode())) {
                                    mViewProvince.setCurrentItem(i);
                                    mViewCity.setCurrentItem(j);
                                    mViewDistrict.setCurrentItem(k);
                                    mAdressInfoBean.setProvinceName(provinceList.get(i).getProvinceName());
                                    mAdressInfoBean.setProvinceCode(provinceList.get(i).getProvinceCode());
                                    mAdressInfoBean.setCityName(cityBean.getCityName());
                                    mAdressInfoBean.setCityCode(cityBean.getCityCode());
                                    mAdressInfoBean.setDistrictName(districtList.get(k).getDistrictName());
                                    mAdressInfoBean.setDistrictCode(districtList.get(k).getDistrictCode());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
