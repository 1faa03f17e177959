package com.huawei.shop.jsinterface;

/**
 * Contract for calls between page script and the app: version and platform queries, toast and log
 * output, close, network and update checks, progress display, an init signal, opening screens,
 * user roles and three getData overloads. HighVersionJSImpl and LowVersionJSImpl implement it by
 * delegating to another instance.
 */
public interface JSInterface {

	public int getAppVersionCode();
	
	public String getAppVersionName();
	
	public int getPlatform();
	
	
	public void toast(String msg);
	
	public void log(String msg);
	
	
	public void close();
	
	public boolean isNetConnect();
	
	public void showProgress();
	
	public void hideProgress();
	
	public void initComplete();
	
	public void startActivity(String url,int typeOpen,String otherTitleOrCookies,String showtitle);
	
	public boolean hasUpdate();
	
	public String getUserRoles();
	
	public void getData(String url,String UUID,String methodType,String methodName,String callback);

	public void getData(String url,String methodType,String methodName,String callback);
	
	public void getData(String url,String complexData,String callback);
}
