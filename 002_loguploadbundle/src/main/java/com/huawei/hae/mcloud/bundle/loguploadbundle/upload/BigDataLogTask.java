/*
 * Collects finished big-data log files for upload. It lists the big-data log directory for .log
 * files whose name, once the package name is removed, parses as a yyyyMMdd date before today.
 * Because isPrepare returns false, the inherited prepareFile returns these files as they are, with
 * no compression. After upload each file is passed to FileUtils.renameFile with ".bak" instead of
 * being deleted.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.loguploadbundle.utils.FileUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BigDataLogTask extends ClipBehindLogTask {

    private String mPackageName;

    /**
     * One instance is shared by getToday and isBeforeToday in every task. SimpleDateFormat keeps
     * parse state, so these calls must not run on several threads at once.
     */
    private static final SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");

    public BigDataLogTask(Context context) {
        mPackageName = context.getPackageName();
    }

    @Override
    protected File[] getLogFile() {
        // Computed once per listing, so every file name is compared against the same value.
        final Date today = getToday();
        File dir = LogTools.getInstance().getBigDataLogDir();
        File[] result = null;
        // A missing or absent directory gives null, not an empty array.
        if (dir != null && dir.exists()) {
            result = dir.listFiles(new FilenameFilter() {

                @Override
                public boolean accept(File dir, String filename) {
                    if (!filename.endsWith(".log")) return false;
                    return isBeforeToday(today, filename);
                }
            });
        }

        return result;
    }

    @Override
    public String getLogType() {
        return BIGDATA;
    }

    @Override
    public boolean isPrepare() {
        return false;
    }

    @Override
    public void afterUploaded(File uploadedFile) {

        if(uploadedFile != null) {
            FileUtils.renameFile(uploadedFile, ".bak");
        }
    }

    private Date getToday() {
        Date date = null;
        try {
            // Formats today as yyyyMMdd and parses it back, which gives today's midnight in the
            // default time zone. A file named with today's date parses to exactly this value and
            // so is not before it. A parse failure logs the error and returns null.
            Calendar gc = GregorianCalendar.getInstance();
            date = sSimpleDateFormat.parse(String.format(Locale.US, "%04d%02d%02d",
                    gc.get(Calendar.YEAR), gc.get(Calendar.MONTH) + 1, gc.get(Calendar.DAY_OF_MONTH)));
        } catch (ParseException e) {
            Log.e("logUploadBundle", "", e);
        }
        return date;
    }

    /**
     * Stripping the ".log" suffix and the package name leaves just yyyyMMdd to parse (only the
     * suffix: a package such as this bundle's own may hold ".log"). Names that fail to parse count
     * as not before today and are skipped.
     */
    private boolean isBeforeToday(Date date, String filename) {
        boolean result = false;
        String tempFileName = filename.substring(0, filename.length() - ".log".length());
        if (!TextUtils.isEmpty(mPackageName)) {
            tempFileName = tempFileName.replace(mPackageName, "");
        }
        try {
            Date fileDate = sSimpleDateFormat.parse(tempFileName);
            result = fileDate.before(date);
        } catch (Exception e) {
            Log.e("logUploadBundle", "", e);
        }
        return result;
    }
}
