/*
 * Looks up codes for city and province names in two maps. The maps are kept in static fields
 * behind a lazily created single instance.
 */
package com.huawei.shop.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class CityCodeUtils {
    private static  CityCodeUtils instance  = null;
    private static HashMap<String, String> codeMap = null;
    private static HashMap<String,String> provinceCodeMap=null;
    /**
     * The constructor replaces both static maps with empty ones, so any map set through a setter
     * before the first getInstance call is lost.
     */
    private CityCodeUtils (){
        codeMap = new HashMap<String, String>();
        provinceCodeMap=new HashMap<String, String>();
    }

    public static CityCodeUtils getInstance() {
        if (instance == null) {
            instance = new CityCodeUtils();
        }
        return instance;
    }


    public HashMap<String, String> getCodeMap() {
        return codeMap;
    }

    public void setCodeMap(HashMap<String, String> codeMap) {
        CityCodeUtils.codeMap = codeMap;
    }

    public static HashMap<String, String> getProvinceCodeMap() {
        return provinceCodeMap;
    }

    public static void setProvinceCodeMap(HashMap<String, String> provinceCodeMap) {
        CityCodeUtils.provinceCodeMap = provinceCodeMap;
    }

    /**
     * 获取省份城市码
     * @param name
     * @return
     */
    public String getProvinceCode(String name){
        if(provinceCodeMap.containsKey(name)){
            String code=provinceCodeMap.get(name);
            if(TextUtils.isEmpty(code)){
                code="";
                return code;
            }
            else
                return code;
        }else {
            return "";
        }
    }


    /**
     * 获取城市的城市码
     * @param name
     * @return
     */
    public String getCityCode(String name){
        // Follows the same rule as getProvinceCode, but against the city map.
        if(codeMap.containsKey(name)){
            String code=codeMap.get(name);
            if(TextUtils.isEmpty(code)){
                code="";
                return code;
            }
            else
                return code;
        }else {
            return "";
        }
    }
}
