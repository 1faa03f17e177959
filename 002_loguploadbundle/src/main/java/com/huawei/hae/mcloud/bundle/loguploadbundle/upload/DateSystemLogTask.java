/*
 * Selects system log files for upload by day. setDate parses an optional date string. getLogFile
 * then asks LogTools for that day's single file, or, with no date set, for the files of today and
 * the six days before. The inherited prepareFile zips whatever is found.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateSystemLogTask extends ClipBehindLogTask {

    private static final String MATCH1 = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
    private static final String MATCH2 = "[0-9]{4}/[0-9]{2}/[0-9]{2}";
    private static final String MATCH3 = "[0-9]{4}[0-9]{2}[0-9]{2}";

    private static final String FORMAT_DATE_1 = "yyyy-MM-dd";
    private static final String FORMAT_DATE_2 = "yyyy/MM/dd";
    private static final String FORMAT_DATE_3 = "yyyyMMdd";

    private Date mDate;

    public void setDate(String date){
        // Tries yyyy-MM-dd, then yyyy/MM/dd, then yyyyMMdd, and each pattern must match the whole
        // string. An unmatched or unparsable string clears mDate. A null or empty string leaves
        // the earlier date in place.
        try {
            if (!TextUtils.isEmpty(date)) {
                if (isMatcher(date, MATCH1)) {
                    mDate = getDateFromString(FORMAT_DATE_1, date);
                } else if (isMatcher(date, MATCH2)) {
                    mDate = getDateFromString(FORMAT_DATE_2, date);
                } else if (isMatcher(date, MATCH3)) {
                    mDate = getDateFromString(FORMAT_DATE_3, date);
                } else{
                    mDate = null;
                }
            }
        }catch (ParseException e){
            LogTools.getInstance().e("logUploadBundle", "", e);
            mDate = null;
        }
    }

    private Date getDateFromString(String format, String date) throws ParseException {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over into
        // a later date instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.parse(date);
    }

    public Date getDate(){
        return mDate;
    }

    private boolean isMatcher(String date, String match) {
        Pattern pattern = Pattern.compile(match);
        Matcher matcher = pattern.matcher(date);
        return matcher.matches();
    }

    @Override
    public String getLogType() {
        return SYSTEM;
    }

    @Override
    protected File[] getLogFile() {
        File[] logs = null;
        // When a date is set but its file is missing, the result is null; it does not fall back to
        // the seven-day scan.
        if(mDate != null) {
            File log =LogTools.getInstance().seekDaySystemLogFile(mDate);
            if(log != null && log.exists() && log.isFile()){
                logs = new File[]{log};
            }
        }else{
            logs = getAllLogs();
        }
        return logs;
    }

    private File[] getAllLogs(){
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        List<File> logs = new ArrayList<>();
        // Starts from the current time and steps back one calendar day per pass, seven passes in
        // all. Days with no file are skipped, so the array holds the newest file first and is null
        // when no file exists.
        for(int i=0;i< 7;i++){
            File file = LogTools.getInstance().seekDaySystemLogFile(calendar.getTime());
            if(file != null && file.exists() && file.isFile()){
                logs.add(file);
            }
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        File[] logFiles = null;
        if(!logs.isEmpty()) {
            logFiles = new File[logs.size()];
            logs.toArray(logFiles);
        }
        return logFiles;
    }
}
