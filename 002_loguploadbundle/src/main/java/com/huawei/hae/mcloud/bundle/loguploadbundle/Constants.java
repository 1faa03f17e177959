/*
 * Holds shared fixed values: a log tag, four error codes, a two-part message template, file-name
 * parts, and numeric limits.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

public class Constants {
    public final static String TAG = "logUploadBundle";

    public final static String UNIPORTAL = "uniportal";

    /**
     * 10 * 60 evaluates to 600.
     */
    public final static int LOGIN_CHECK_TIMEOUT = 10 * 60;

    public final static String ERROR_CODE_UPLOAD_FAILED = "MLD01";

    public final static String ERROR_CODE_NO_UPLOAD_FILE = "MLD02";

    public final static String ERROR_CODE_PARAM_ERROR = "MLD03";

    public final static String ERROR_CODE_NO_NETWORK = "MLD04";

    /**
     * Joins two values with a comma. For example, String.format(this, "MLD01", "reason") gives
     * "MLD01,reason".
     */
    public final static String ERROR_CODE_UPLOAD_FAILED_MESSAGE = "%s,%s";


    public final static String CACHE_USER_NAME = "user_name_";

    public final static String LOG_FILE_SUFFIX_NAME = ".log";

    /**
     * SimpleDateFormat pattern giving eight digits: year, then month, then day.
     */
    public final static String FILE_NAME_DAY_PATTERN = "yyyyMMdd";

    public final static int LOG_SAVE_DATE = 7;

    public static final String APP_NAME = "appName";

    public static final String APP_VERSION = "appVersion";

    /**
     * 5 * 1024 * 1024 = 5,242,880, kept as a long.
     */
    public static final long MIN_BYTE = 5 * 1024 * 1024;
}
