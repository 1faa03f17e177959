/*
 * Static accessors over SharedPreferencesUtil that save and read the user's profile, login flags,
 * location codes, cached dates and an API token under fixed keys. Each getter reads with a default
 * ("" for strings, false for flags, 1 for the guide flag), so a value never saved looks empty.
 * Saves treat null in three ways: some turn it into "", some skip the write and keep the old
 * value, and some pass it through as given. The token is stored AES-encrypted. getUserToken joins
 * the decrypted token with a timestamp and an HMAC-SHA256 signature built from the stored account,
 * partner id and key, so all three must be saved first.
 */
package com.huawei.shop.utils;

import android.content.Context;
import android.text.TextUtils;

public class IPreferences {
    /**
     * These strings are the SharedPreferences keys; renaming one leaves values already saved under
     * the old name unreachable.
     */
    private static final String USERNAME = "userName";// 用户名
    private static final String JOBNUMBER = "jobNumber";// 工号
    private static final String CONFIG_INFO = "config_info";
    // 用户信息
    private static final String USER_INFO = "userInfo";// 用户个人信息
    private static final String PARTNER_CODE = "partner_code";
    private static final String PARTNER_ID = "partner_id";
    private static final String FULL_NAME = "full_name";
    private static final String UNIPORTAL_ACCOUNT = "uniportalAccount";
    private static final String USERNAMECN = "userNameCN";//中文名
    private static final String USERNAMEEN = "userNameEN";//英文名
    private static final String APK_FILE_PATH = "apkFilePath";
    private static final String FULL_SCREEN_GUIDE_FIRST_SHOW = "isFullScreenGuideFirstShow";

    private static final String USER_PASSWORD = "userPassword";
    private static final String USER_SEX = "_userSex";

    private static final String CAMERA_STATE = "state";//相机的当前状态
    private static final String CURRENT_DAY = "current_day";//存储日期
    private static final String CACHE_DATE = "cache_date";//存储日期时间
    private static final String RELEASE_TIME = "release_time";//存储发布时间


    private static final String REVIEW_PATH = "review_path_id";
    private static final String REVIEW_PATH2 = "review_path_id2";
    private static final String DOC_ID = "docID";

    private static final String LOGIN_UP = "loginUP";// 记住密码
    private static final String AUTO_LOGIN = "isAutoLogin";// 自动登录

    private static final String USER_TOKEN = "_token";
    private static final String USER_ROLE = "_role";
    private static final String COUNTRY_CODE = "country_Code";
    private static final String COUNTRY_NAME = "country_Name";
    private static final String COUNTRY_STATE = "country_State";
    private static final String PROVINCE_CODE = "province_Code";
    private static final String PROVINCE_NAME = "province_Name";
    private static final String CITY_CODE = "city_Code";
    private static final String CITY_NAME = "city_Name";
    private static final String CAN_ALLOW_UNKNOWNSN = "can_allow_unknownsn";
    private static final String USER_TYPE = "userType";
    private static final String REGEX = "regex";

    /**
     * 保存用户名(W3账号)
     */
    public static void saveW3Account(String w3Account){
        // Null is turned into "" so the write still happens and overwrites any earlier account.
        SharedPreferencesUtil.save(USERNAME,(w3Account==null)?"":w3Account);
    }

    /**
     * 保存工号
     */
    public static void saveJobNumber(String jobNumber){
        SharedPreferencesUtil.save(JOBNUMBER,(jobNumber==null)?"":jobNumber);
    }

    /**
     * 保存用户类型
     */
    public static void saveUserType(String userType){
        SharedPreferencesUtil.save(USER_TYPE,(userType==null)?"":userType);
    }

    /**
     * 保存用户个人信息
     */
    public static void saveUserInfo(String userInfo){
        SharedPreferencesUtil.save(USER_INFO,(userInfo==null)?"":userInfo);
    }

    /**
     * 获取用户个人信息
     */
    public static String getUserInfo( ){
        return SharedPreferencesUtil.read(USER_INFO,"");
    }

    /**
     * 保存配置信息
     */
    public static void saveConfigInfo(String configInfo){
        SharedPreferencesUtil.save(CONFIG_INFO,(configInfo==null)?"":configInfo);
    }

    /**
     * 获取PartnerCode
     */
    public static String getPartnerCode( ){
        return SharedPreferencesUtil.read(PARTNER_CODE,"");
    }

    /**
     * 保存PartnerCode
     */
    public static void savePartnerCode(String partnerCode){
        SharedPreferencesUtil.save(PARTNER_CODE,(partnerCode==null)?"":partnerCode);
    }

    /**
     * 获取PartnerId
     */
    public static String getPartnerId( ){
        // splitString puts this value into the signed message, so it has to be saved before
        // getUserToken is called.
        return SharedPreferencesUtil.read(PARTNER_ID,"");
    }

    /**
     * 保存PartnerId
     */
    public static void savePartnerId(String partnerId){
        SharedPreferencesUtil.save(PARTNER_ID,(partnerId==null)?"":partnerId);
    }

    /**
     * 获取FullName
     */
    public static String getFullName( ){
        return SharedPreferencesUtil.read(FULL_NAME,"");
    }

    /**
     * 保存FullName
     */
    public static void saveFullName(String fullname){
        SharedPreferencesUtil.save(FULL_NAME,(fullname==null)?"":fullname);
    }

    /**
     * 获取UniportalAccount
     */
    public static String getUniportalAccount( ){
        return SharedPreferencesUtil.read(UNIPORTAL_ACCOUNT,"");
    }

    /**
     * 保存UniportalAccount
     */
    public static void saveUniportalAccount(String fullname){
        // The argument is stored as the uniportal account whatever the parameter is called;
        // splitString reads it back through getUniportalAccount.
        SharedPreferencesUtil.save(UNIPORTAL_ACCOUNT,(fullname==null)?"":fullname);
    }

    /**
     * 获取配置信息
     */
    public static String getConfigInfo( ){
        return SharedPreferencesUtil.read(CONFIG_INFO,"");
    }

    /**
     * 保存中文名
     */
    public static void saveUserNameCN(String userNameCN){
        SharedPreferencesUtil.save(USERNAMECN,(userNameCN==null)?"":userNameCN);
    }

    /**
     * 保存英文名
     */
    public static void saveUserNameEN(String userNameEN){
        SharedPreferencesUtil.save(USERNAMEEN,(userNameEN==null)?"":userNameEN);
    }

    /**
     * 保存apk下载目录
     */
    public static void saveApkPath(String apkFilePath){
        SharedPreferencesUtil.save(APK_FILE_PATH,(apkFilePath==null)?"":apkFilePath);
    }

    /**
     * 设置首次启动全屏
     */
    public static void setFullScreenGuideShow(Context mContext, int isFirstShow) {
        // The context argument is not used. The flag is stored as an int, and
        // isFullScreenGuideFirstShow compares it with 1.
        SharedPreferencesUtil.save(FULL_SCREEN_GUIDE_FIRST_SHOW,isFirstShow);
    }

    /**
     * 获取用户名(W3账号)
     */
    public static String getW3Account() {
        return SharedPreferencesUtil.read(USERNAME,"");
    }

    /**
     * 获取用户类型
     */
    public static String getUserType() {
        return SharedPreferencesUtil.read(USER_TYPE,"");
    }

    /**
     * 获取工号
     */
    public static String getJobNumber() {
        return SharedPreferencesUtil.read(JOBNUMBER,"");
    }

    /**
     * 获取中文名
     */
    public static String getUserNameCN() {
        return SharedPreferencesUtil.read(USERNAMECN,"");
    }

    /**
     * 获取英文名
     */
    public static String getUserNameEN() {
        return SharedPreferencesUtil.read(USERNAMEEN,"");
    }

    /**
     * 是否首次启动全屏
     */
    public static boolean isFullScreenGuideFirstShow(Context context) {
        // The default is 1, so this returns true until setFullScreenGuideShow saves some other
        // number, for example 0.
        return SharedPreferencesUtil.read(FULL_SCREEN_GUIDE_FIRST_SHOW,1)==1;
    }

    /**
     * 获取apk下载目录
     */
    public static String getApkFilePath() {
        return SharedPreferencesUtil.read(APK_FILE_PATH,"");
    }

    /**
     * 保存密码
     *
     * @param pwd 密码
     */
    public static void saveUserPwd(String pwd) {
        // A null password skips the write, so any password saved earlier stays; removeUserPwd is
        // how to delete it.
        if (pwd != null) {
            SharedPreferencesUtil.save(USER_PASSWORD, pwd);
        }
    }

    /**
     * 获取密码
     */
    public static String getUserPwd() {
        return SharedPreferencesUtil.read(USER_PASSWORD,"");
    }

    /**
     * 保存性别
     *
     * @param sex 性别
     */
    public static void saveUserSex(String sex) {
        // Same null rule as saveUserPwd: null keeps the previous value.
        if (sex != null) {
            SharedPreferencesUtil.save(USER_SEX, sex);
        }
    }

    /**
     * 获取性别
     */
    public static String getUserSex() {
        return SharedPreferencesUtil.read(USER_SEX,"");
    }

    public static String getCurrentName() {
        // Always returns an empty string and reads no preference.
        return "";
    }

    public static void setSave(boolean isSave) {
        // The remember-password flag; isSave reads it back with false as the default.
        SharedPreferencesUtil.save(LOGIN_UP,isSave);
    }

    public static boolean isSave() {
        return SharedPreferencesUtil.read(LOGIN_UP,false);
    }

    public static void setAutoLogin(boolean autoLogin) {
        SharedPreferencesUtil.save(AUTO_LOGIN,autoLogin);
    }

    public static void setReviewPathId(String review_path_id) {
        // No null mapping here. ManagerImageViewUtils passes null when its preview is closed, so
        // how null is stored is up to SharedPreferencesUtil.save.
        SharedPreferencesUtil.save(REVIEW_PATH,review_path_id);
    }

    public static String getReviewPathId() {
        return SharedPreferencesUtil.read(REVIEW_PATH,"");
    }

    /**
     * @Description: 获取filename
     * @return String
     */
    public static String getFileName() {
        // Returns the text after the last '/': "/sdcard/img/a.jpg" gives "a.jpg". With no '/',
        // lastIndexOf gives -1, the start becomes 0 and the whole id is returned. An empty id
        // yields "". The preference is read once for each getReviewPathId call in the expression.
        return !TextUtils.isEmpty(getReviewPathId()) ? getReviewPathId()
                .substring(getReviewPathId().lastIndexOf("/") + 1,
                        getReviewPathId().length()) : "";
    }

    public static void setDocId(String docid) {
        SharedPreferencesUtil.save(DOC_ID,docid);
    }

    public static String getDocId() {
        return SharedPreferencesUtil.read(DOC_ID,"");
    }

    public static boolean isAutoLogin() {
        return SharedPreferencesUtil.read(AUTO_LOGIN,false);
    }

    // 移除自动登录
    public static boolean removeAutoLogin() {
        // Each remove method deletes one key and passes on the boolean that
        // SharedPreferencesUtil.remove returns.
        return SharedPreferencesUtil.remove(AUTO_LOGIN);
    }

    // 移除记住密码
    public static boolean removeCheckedUP() {
        return SharedPreferencesUtil.remove(LOGIN_UP);
    }

    // 移除用户密码
    public static boolean removeUserPwd() {
        return SharedPreferencesUtil.remove(USER_PASSWORD);
    }

    // 移除该用户W3Account
    public static boolean removeW3Account() {
        return SharedPreferencesUtil.remove(USERNAME);
    }

    // 移除该用户token
    public static boolean removeUserToken() {
        return SharedPreferencesUtil.remove(USER_TOKEN);
    }

    // 移除该用户角色
    public static boolean removeUserRole() {
        return SharedPreferencesUtil.remove(USER_ROLE);
    }

    // 移除该用户性别
    public static boolean removeUserSex() {
        return SharedPreferencesUtil.remove(USER_SEX);
    }

    // 移除省份名称
    public static boolean removeProvinceName() {
        return SharedPreferencesUtil.remove(PROVINCE_NAME);
    }

    public static boolean removePrivinceCode() {
        return SharedPreferencesUtil.remove(PROVINCE_CODE);
    }

    public static boolean removeCityCode() {
        return SharedPreferencesUtil.remove(CITY_CODE);
    }

    public static boolean removeCityName() {
        return SharedPreferencesUtil.remove(CITY_NAME);
    }

    public static boolean removeCountryCode() {
        return SharedPreferencesUtil.remove(COUNTRY_CODE);
    }

    public static boolean removeCountryName() {
        return SharedPreferencesUtil.remove(COUNTRY_NAME);
    }

    public static boolean removeCanallowUnknownsn() {
        return SharedPreferencesUtil.remove(CAN_ALLOW_UNKNOWNSN);
    }

    public static boolean clearSaveData() {
        // Hands the whole store to SharedPreferencesUtil.clear instead of removing keys one by
        // one, and returns its result.
        return SharedPreferencesUtil.clear();
    }

    // 存储token
    public static void saveUserToken(String token) {
        if (token != null) {
            // Encrypts with the fixed password "123456", and getUserToken and getToken decrypt
            // with the same value, so all three must change together. A null token leaves the
            // saved one in place.
            SharedPreferencesUtil.save(USER_TOKEN, AESUtils.encrypt("123456",token));
        }
    }

    // 获取token
    public static String getUserToken(String timeStamp) {
        // The null branch only matters if read can return null despite the "" default.
        String token = SharedPreferencesUtil.read(USER_TOKEN,"");
        if (token == null) {
            return null;
        } else {
            token = AESUtils.decrypt("123456",token);
            // The result is decrypted token + timeStamp + signature. For example, token "t1" with
            // timeStamp "1700" gives "t11700" followed by the HMAC-SHA256 of account + partnerId +
            // "1700".
            String tokenStr = token + timeStamp + splitString(timeStamp);
            return tokenStr;
        }
    }

    // 获取未加密的token
    public static String getToken() {
        String token = SharedPreferencesUtil.read(USER_TOKEN,"");
        if (token == null) {
            return null;
        } else {
            // Same decryption as getUserToken, without the timestamp and signature suffix.
            return AESUtils.decrypt("123456", token);
        }
    }

    // 国家代码
    public static void saveCountryCode(String countryCode) {
        // Null skips the write and keeps the previous code; the province, city and unknown-SN
        // saves below follow the same rule.
        if (countryCode != null) {
            SharedPreferencesUtil.save(COUNTRY_CODE, countryCode);
        }
    }

    public static String getCountryCode() {
        return SharedPreferencesUtil.read(COUNTRY_CODE,"");
    }

    // 国家名称
    public static void saveCountryName(String countryName) {
        if (countryName != null) {
            SharedPreferencesUtil.save(COUNTRY_NAME, countryName);
        }
    }

    public static String getCountryName() {
        return SharedPreferencesUtil.read(COUNTRY_NAME,"");
    }

    // 省份代码
    public static void saveProvinceCode(String provinceCode) {
        if (provinceCode != null) {
            SharedPreferencesUtil.save(PROVINCE_CODE, provinceCode);
        }
    }

    public static String getProvinceCode() {
        return SharedPreferencesUtil.read(PROVINCE_CODE,"");
    }

    // 省份名称
    public static void saveProvinceName(String provinceName) {
        if (provinceName != null) {
            SharedPreferencesUtil.save(PROVINCE_NAME, provinceName);
        }
    }

    public static String getProvinceName() {
        return SharedPreferencesUtil.read(PROVINCE_NAME,"");
    }

    // 城市代码
    public static void saveCityCode(String cityCode) {
        if (cityCode != null) {
            SharedPreferencesUtil.save(CITY_CODE, cityCode);
        }
    }

    public static String getCityCode() {
        return SharedPreferencesUtil.read(CITY_CODE,"");
    }

    // 城市名称
    public static void saveCityName(String cityName) {
        if (cityName != null) {
            SharedPreferencesUtil.save(CITY_NAME, cityName);
        }
    }

    public static String getCityName() {
        return SharedPreferencesUtil.read(CITY_NAME,"");
    }

    // canallowUnknownsn  是否允许未知SN
    public static void saveCanallowUnknownsn(String canallowUnknownsn) {
        if (canallowUnknownsn != null) {
            SharedPreferencesUtil.save(CAN_ALLOW_UNKNOWNSN, canallowUnknownsn);
        }
    }

    public static String getCanallowUnknownsn() {
        return SharedPreferencesUtil.read(CAN_ALLOW_UNKNOWNSN,"");
    }

    /*
     * 国家状态信息
     */
    public static void saveCountryInfo(String productty) {
        // No null guard: the argument reaches SharedPreferencesUtil.save as given, as in the
        // release-time and date saves below.
        SharedPreferencesUtil.save(COUNTRY_STATE, productty);
    }

    public static String getCountryInfo() {
        return SharedPreferencesUtil.read(COUNTRY_STATE,"");
    }

    /*
     * 相机的开关状态 true为开，false为关
     */
    public static void saveCameraState(boolean state) {
        SharedPreferencesUtil.save(CAMERA_STATE, state);
    }

    public static boolean isOpenCamera() {
        return SharedPreferencesUtil.read(CAMERA_STATE,false);
    }

    /*
     * 发布时间
     */
    public static String getReleaseTime() {
        return SharedPreferencesUtil.read(RELEASE_TIME,"");
    }

    public static void saveReleaseTime(String time) {
        SharedPreferencesUtil.save(RELEASE_TIME, time);
    }

    /*
     * 存储日期
     */
    public static void saveCurretnDay(String currentDay) {
        SharedPreferencesUtil.save(CURRENT_DAY, currentDay);
    }

    public static String getCurrentDay() {
        return SharedPreferencesUtil.read(CURRENT_DAY,"");
    }

    /*
     * 存储日期
     */
    public static void saveCacheDate(String cacheDate) {
        SharedPreferencesUtil.save(CACHE_DATE, cacheDate);
    }

    public static String getCacheDate() {
        return SharedPreferencesUtil.read(CACHE_DATE,"");
    }

    /**
     * 存储手机号码规则
     */
    public static void setPhoneNumberRegex(String regex) {
        SharedPreferencesUtil.save(REGEX,regex);
    }

    /**
     * 获取手机号码规则
     */
    public static String getPhoneNumberRegex() {
        return SharedPreferencesUtil.read(REGEX,"");
    }

    /**
     * HMAC key that splitString reads through getKey; saveKey stores null as "".
     */
    private static final String KEY = "key";

    public static String getKey() {
        return SharedPreferencesUtil.read(KEY,"");
    }
    public static void saveKey(String key) {

        SharedPreferencesUtil.save(KEY,key==null?"":key);
    }

    // 账号、PartnerId与时间戳拼接后用key做HMAC-SHA256签名
    private static String splitString(String timeStamp) {
        // The order is account, partner id, then timestamp. For example, "u1", "p9" and "1700"
        // give the message "u1p91700", and any other order gives a different signature.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getUniportalAccount());
        buffer.append(getPartnerId());
        buffer.append(timeStamp);
        return HMACShaUtils.HMACSHA256(buffer.toString(), getKey());
    }
}
