/*
 * Fetches incident detail records and number info over HTTP and reports each result through a
 * callback interface. One lazily created instance holds srDataMap, a cache keyed by srNo:
 * getIncidentDetailListBean fills it after a successful response and getDetailBeanByKey reads it,
 * so a lookup returns null until a fetch for that number has succeeded. Both request methods build
 * the same parameter set (a fixed langId, the lookup key, a millisecond timestamp and a validate
 * token made from that timestamp) and hand it to ShopHttpClient with a listener. A callback
 * receives a bean only when respCode is "1" and the bean is non-null; other codes or a null bean
 * deliver null.
 */
package com.huawei.shop.common.help;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopUrlUtil;

import java.util.HashMap;

public class IncidentDetailUtils
{
	private IncidentDetailUtils()
	{ /* cannot be instantiated */
	}
	
	private static IncidentDetailUtils instance;
	
	/**
	 * Shared by every caller through the single instance; nothing here removes entries, so a
	 * stored bean stays until it is replaced by a later successful fetch for the same srNo.
	 */
	public HashMap<String, IncidentDetailBean> srDataMap = new HashMap<String, IncidentDetailBean>();
	
	public HashMap<String, IncidentDetailBean> getSrDataMap(){
		return srDataMap;
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static IncidentDetailUtils getInstance()
	{
		if (instance == null)
		{
			instance = new IncidentDetailUtils();
			
		}
		return instance;
	}

	public void getIncidentDetailListBean(Context context,final String srNo, final SrDetailCallback callback)
	{
		// An empty or null number sends no request; the callback gets null at once, on the
		// caller's thread.
		if (TextUtils.isEmpty(srNo) || "".equals(srNo))
		{
			callback.getIncidentDetailBean(null);
			return;
		}
		String path = ShopUrlUtil.GETINCIDENTDETAIL;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", "2052");
		params.put("srNo", srNo);
		// The same timestamp is sent as timespan and passed to getUserToken, so the validate value
		// always matches the timespan in this request.
		String timeStamp = System.currentTimeMillis() + "";
		params.put("timespan", timeStamp);
		params.put("validate", IPreferences.getUserToken(timeStamp));
		ShopHttpClient client = new ShopHttpClient(context,path, params);
		client.setListener(new ResponseListener<IncidentDetailBean>()
		{
			@Override
			public void onResponse(IncidentDetailBean bean, String respCode, String desc)
			{
				// "-1", any code other than "1", and a null bean on "1" all end in a null
				// callback.
				if (!respCode.equalsIgnoreCase("-1"))
				{
					if ("1".equalsIgnoreCase(respCode))
					{
						if (null != bean)
						{
							// The callback runs before the cache is written, so a
							// getDetailBeanByKey(srNo) call made inside it still sees the previous
							// entry or none.
							callback.getIncidentDetailBean(bean);
							srDataMap.put(srNo, bean);
						}
						else
						{
							callback.getIncidentDetailBean(null);
						}
					}
					
					else
					{
						callback.getIncidentDetailBean(null);
					}
					
				}
				else
				{
					callback.getIncidentDetailBean(null);
				}
			}
		});
		client.request();
	}
	
	/**
	 * Returns null both when srNo was never cached and when its stored value is null.
	 */
	public IncidentDetailBean getDetailBeanByKey(String srNo)
	{
		if (srDataMap.containsKey(srNo))
		{
			IncidentDetailBean bean = srDataMap.get(srNo);
			if (null != bean)
			{
				return bean;
			}
		}
		return null;
	}
	/**
	 * Same request and response flow as getIncidentDetailListBean, keyed by mobile phone, but the
	 * result is not cached.
	 */
	public void getCloudInfo(Context context,String mobilephone, final getCloudInfoCallBack callBack){
		if (TextUtils.isEmpty(mobilephone) || "".equals(mobilephone))
		{
			callBack.getCloudInfo(null);
			return;
		}
		String path = ShopUrlUtil.GETCLOUDINFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", "2052");
		params.put("mobilePhone", mobilephone);
		String timeStamp = System.currentTimeMillis() + "";
		params.put("timespan", timeStamp);
		params.put("validate", IPreferences.getUserToken(timeStamp));
		ShopHttpClient client = new ShopHttpClient(context,path, params);
		client.setListener(new ResponseListener<NumberInfoBean>()
		{
			@Override
			public void onResponse(NumberInfoBean bean, String respCode, String desc)
			{
				if (!respCode.equalsIgnoreCase("-1"))
				{
					if ("1".equalsIgnoreCase(respCode))
					{
						if (null != bean)
						{
							callBack.getCloudInfo(bean);
						}
						else
						{
							callBack.getCloudInfo(null);
						}
					}
					
					else
					{
						callBack.getCloudInfo(null);
					}
					
				}
				else
				{
					callBack.getCloudInfo(null);
				}
			}
		});
		client.request();
	}
	public interface SrDetailCallback
	{
		void getIncidentDetailBean(IncidentDetailBean bean);
	}
	public interface getCloudInfoCallBack{
		void getCloudInfo(NumberInfoBean bean);
	}
}
