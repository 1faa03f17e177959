/*
 * Refreshes the cached base data on a worker thread at most once per calendar day. It compares the
 * stored cache date with today's formatted date and stops when they are equal. Otherwise it clears
 * the old files, records the date and fetches each URL from BasicDataSupport with a timestamp and
 * a token. Only responses whose returnCode is 1 are written, through a temp file. When started
 * with FROM "SETTING", it posts an UploadLogEvent to EventBus.
 */
package com.huawei.shop.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.shop.bean.UploadLogEvent;
import com.huawei.shop.net.SyncNetRequest;
import com.huawei.shop.utils.BasicDataUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopDateUtils;
import com.huawei.shop.utils.log.LogUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 缓存基础数据服务
 */
public class BasicDataService extends IntentService {

    /**
     * Upload state carried by the event posted when a refresh started from settings finishes.
     */
    private static final int CACHE_SUCCESS = 400;
    //上传日志事件
    private  UploadLogEvent event;
    private String from ;
    public BasicDataService() {
        super("BasicDataService");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Holds the source of the latest start only; onHandleIntent reads the extra from the
        // intent it is handling.
        from = intent.getStringExtra("FROM");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String from = intent.getStringExtra("FROM");
        // The list stays null until BasicDataSupport.init has run, for example through the
        // BasicDataCacheImpl constructor. In that case no requests are made, though the date is
        // still recorded.
        List<String> tempList = BasicDataSupport.getInstance().getBasicUrlList();
        //判断参数是否为空,确定是否更新基础数据
        String cacheDate = IPreferences.getCacheDate();
        String nowDate = ShopDateUtils.formatCurrentDate();
        LogUtils.e("simon", "cache+++++");
        // An empty stored date, as on first run, always leads to a refresh.
        if (!TextUtils.isEmpty(cacheDate)
                && cacheDate.equals(nowDate)
                )
            return;
        //删除当前的缓存文件
        BasicDataUtils.deleteFile(getCacheDir(),"basic");
        // The date is saved before any request. A request that fails in the loop below is
        // therefore not retried until the day changes.
        IPreferences.saveCacheDate(nowDate);
        BasicDataUtils.setPreferenceDate(getApplicationContext());
        LogUtils.e("simon", "cache+++++");
        if (tempList != null) {
            for (String tempKey : tempList) {
                try {
                    LogUtils.e("simon","cache+++++");
                    String timespan=new Date().getTime()+"";
                    // The listed URLs already contain a query, so the parameters are appended with
                    // "&". For example, "…?&langId=2052" becomes
                    // "…?&langId=2052&timespan=<millis>&validate=<token>". The token is computed
                    // from that same timespan.
                    String path=tempKey+"&timespan="+timespan+"&validate="+ IPreferences.getUserToken(timespan)+"";
                    // The request runs synchronously, which is allowed because onHandleIntent runs
                    // off the main thread.
                    String result=SyncNetRequest.requestGet(getApplicationContext(),path );
                    if(!TextUtils.isEmpty(result)){
                        JSONObject object=new JSONObject(result);
                        if(object.has("returnCode")){
                            int returnCode=object.getInt("returnCode");
                            if(1==returnCode){
                                // The file name is derived from the full listed URL, query
                                // included, not from the URL sent with the timespan.
                                File cachefile=BasicDataUtils.getBasicCacheFile(getCacheDir(),BasicDataUtils.getBasicMD5Name(tempKey));
                                //保存文件
                                saveCacheFile(cachefile.getAbsolutePath(),result);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure is caught per URL, so the remaining URLs are still fetched.
                    e.printStackTrace();
                }
            }
        }
        // Posted after the loop whatever each request returned, so the event tells subscribers
        // that the refresh ran, not that every file was saved.
        if(!TextUtils.isEmpty(from)&&from.equals("SETTING")){
            event = new UploadLogEvent();
            event.setUploadState(CACHE_SUCCESS);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 保存缓存文件
     */
    private void saveCacheFile(String cacheFile, String resultString) {
        // Writes to a "back" sibling first, so the existing file is removed only after the new
        // content has been written.
        String tempFilePath=cacheFile+"back";
        BasicDataUtils.saveBasicData(tempFilePath, resultString);
        try {
            File tempFile=new File(cacheFile+"back");
            File sourceFile=new File(cacheFile);
            if (sourceFile.exists()) {
                sourceFile.delete();
            }
            tempFile.renameTo(sourceFile);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
