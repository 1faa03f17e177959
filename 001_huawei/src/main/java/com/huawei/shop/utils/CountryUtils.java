/*
 * Fetches the country list from the server and uses it either as a code-to-name map or to replace
 * country codes in device value records with names. Both public entry points send the same
 * GET_COUNTRY_LIST request with a fixed langId, a millisecond timestamp and a validate value
 * computed from that timestamp. The code-to-name map is then built inside the response callback.
 * The callback reaches the caller only for status "200" with a non-null response and a non-empty
 * country list; in every other case the caller hears nothing. changeNames edits the given list in
 * place and passes that same list on.
 */
package com.huawei.shop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.BigCountryBean;
import com.huawei.shop.bean.search.Country;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.interfac.CountryMapInterface;
import com.huawei.shop.interfac.CountryNameChangeInterface;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryUtils {
    public static void getCountryMap(Context context, final CountryMapInterface countryMapInterface) {
        getCountryList(context, "2052", IPreferences.getToken(), countryMapInterface);
    }

    public static void resetCountryName(Context context, final List<DeviceValueBalanBean> totalBalanBean, final CountryNameChangeInterface countryNameChangeInterface) {
        resetCountryNameNet(context, "2052", IPreferences.getToken(), totalBalanBean, countryNameChangeInterface);
    }

    private static void getCountryList(Context context, String langId, String token, final CountryMapInterface countryMapInterface) {
        HashMap<String, String> params = new HashMap<>();
        params.put("langId", langId);
        // validate is computed from this exact timestamp string, so timespan and validate must
        // come from the same nowTime.
        String nowTime = "" + (new Date().getTime());
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_COUNTRY_LIST, params);

        client.setRequestMethod(0);
        // Any previously registered result types are cleared first, so the only one parsed is
        // "result" as a BigCountryBean.
        client.removeAllResultMap();
        client.setListener(new ResponseListener<BigCountryBean>() {

            @Override
            public void onResponse(BigCountryBean response, String statusCode, String msg) {
                if (!TextUtils.isEmpty(statusCode) && statusCode.equals("200") && null != response) {
                    List<Country> countryList = response.getCountryList();
                    if (null != countryList && countryList.size() > 0) {
                        Map<String, String> countryMap = countryListToMap(countryList);
                        countryMapInterface.callback(countryMap);
                    }
                }
            }

        });

        client.addResult("result", new TypeToken<BigCountryBean>() {
        }.getType());

        client.request();
    }

    private static void resetCountryNameNet(Context context, String langId, String token, final List<DeviceValueBalanBean> valueBalanBeens,
                                            final CountryNameChangeInterface countryNameChangeInterface) {
        HashMap<String, String> params = new HashMap<>();
        params.put("langId", langId);
        String nowTime = "" + (new Date().getTime());
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_COUNTRY_LIST, params);

        client.setRequestMethod(0);
        client.removeAllResultMap();
        client.setListener(new ResponseListener<BigCountryBean>() {

            @Override
            public void onResponse(BigCountryBean response, String statusCode, String msg) {
                if (!TextUtils.isEmpty(statusCode) && statusCode.equals("200") && null != response) {
                    List<Country> countryList = response.getCountryList();
                    if (null != countryList && countryList.size() > 0) {
                        Map<String, String> countryMaps = countryListToMap(countryList);
                        List<DeviceValueBalanBean> newValueBalanBeens = changeNames(valueBalanBeens, countryMaps);
                        countryNameChangeInterface.callback(newValueBalanBeens);
                    }
                }
            }
        });

        client.addResult("result", new TypeToken<BigCountryBean>() {
        }.getType());

        client.request();
    }

    /**
     * Replaces each record's countryCode with country names, in place; a null or empty list or map
     * leaves everything unchanged. For a comma-separated value, codes with no map entry are
     * skipped, and the names that are found are joined with commas. For example, with US→America
     * and CN→中国, "US,CN" becomes "America,中国/地区". If none of the codes match, the value is left as
     * it was.
     */
    private static List<DeviceValueBalanBean> changeNames(List<DeviceValueBalanBean> totalBalanBean, Map<String, String> countryMaps) {
        if (null != totalBalanBean && totalBalanBean.size() > 0) {
            String empty = "";
            String zn = "中国";
            String secure_zn = "中国/地区";
            if (null != countryMaps && countryMaps.size() > 0) {
                for (int i = 0; i < totalBalanBean.size(); i++) {
                    DeviceValueBalanBean deviceValueBalanBean = totalBalanBean.get(i);
                    String code = deviceValueBalanBean.getCountryCode();
                    if(null!= code && code.contains(",")){
                        String[] codes= code.split(",");
                        if(null!=codes && codes.length>0){
                            String countrys = empty;
                            for(int k=0;k<codes.length;k++){
                                String codea = codes[k];
                                if(null!=codea && null!=countryMaps.get(codea)){
                                    // The first name found is taken as returned and never swapped,
                                    // so "CN,US" becomes "中国,America" rather than starting with
                                    // 中国/地区.
                                    if(empty.equals(countrys)){
                                        countrys = countryMaps.get(codea);
                                    }else{
                                        if(zn.equals(countryMaps.get(codea))){
                                            countrys +=","+secure_zn;
                                        }else{
                                            countrys +=","+countryMaps.get(codea);
                                        }
                                    }
                                }
                            }
                            if(!TextUtils.isEmpty(countrys)){
                                deviceValueBalanBean.setCountryCode(countrys);
                                totalBalanBean.set(i, deviceValueBalanBean);
                            }
                        }
                    }else{

                        // A single code is always overwritten: 中国 becomes 中国/地区, and a code
                        // missing from the map becomes null.
                        if(zn.equals(countryMaps.get(code))){
                            deviceValueBalanBean.setCountryCode(secure_zn);
                        }else{
                            deviceValueBalanBean.setCountryCode(countryMaps.get(code));
                        }
                        totalBalanBean.set(i, deviceValueBalanBean);
                    }
                }
            }
        }
        return totalBalanBean;
    }

    private static Map<String, String> countryListToMap(List<Country> countryList) {
        Map<String, String> countryMaps = new HashMap<>();
        if (null != countryList && countryList.size() > 0) {
            int size = countryList.size();
            for (int i = 0; i < size; i++) {
                Country country = countryList.get(i);
                // A later country with the same two-letter code overwrites an earlier one.
                countryMaps.put(country.getAlphaCode2(), country.getCountryName());
            }
        }
        return countryMaps;
    }
}
