/*
 * Declares device, SSO cookie, host URL, runtime environment, ISP and network-type queries, and
 * implements them in a singleton Proxy that forwards each call through MBusAccess to the service
 * addressed as "ToolBundle". Each operation has a blocking form built on callServiceSync and a
 * form taking a Callback built on callService. Both forms of a pair pass the same method-name
 * string, which is the name the receiving service is looked up by. The ForJS variants hand their
 * IBinder and ParcelableContext on to the service without using them here.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;

import java.util.List;

public interface ToolBundle {
	/**
	 * Alias under which the service is addressed; Proxy keeps an identical literal in
	 * mServicesAlias, so the two must change together.
	 */
	public static final String SERVICES_ALISA = "ToolBundle";
	
	/**
	 * To get currently the device id.
	 *@return the device id;
	 */
	String getDeviceId();
	
	/**
	 * Same query as getDeviceId, but the value is delivered to resultCallback through
	 * MBusAccess.callService instead of being returned.
	 */
	void getDeviceIdAsync(Callback<String> resultCallback);
	
	/**
	 * To save the cookie values for SSO access.
	 * @param urlKey - the key the cookies are stored under;
	 * @param cookieList - the cookie value;
	 */
	void saveSSOCookie(String urlKey, String [] cookieList);
	
	/**
	 * The callback is typed Void because the save produces no value; it is only told that the call
	 * finished.
	 */
	void saveSSOCookieAsync(Callback<Void> resultCallback, String urlKey, String [] cookieList);
	
	/**
	 * To get the currently cookie value.
	 * @param urlKey - the key the cookies are stored under;
	 */
	String getSSOCookie(String urlKey);
	void getSSOCookieAsync(Callback<String> resultCallback, String urlKey);
	
	/**
	 * To get the currently cookie values as a list.
	 * @param urlKey - the key the cookies are stored under;
	 */
	List<String> getSSOCookieList(String urlKey);
	void getSSOCookieListAsync(Callback<List<String>> resultCallback, String urlKey);
	
	/**
	 * To remove all the sso cookie
	 */
	void removeAllSSOCookie();
	void removeAllSSOCookieAsync(Callback<Void> resultCallback);
	
	/**
	 * To get the host url
	 */
	String getHostUrl(boolean isNetBizService) ;
	void getHostUrlAsync(Callback<String> resultCallback, boolean isNetBizService) ;
	
	/**
	 * To get the host url by js grammer
	 */
    String getHostUrlForJS(boolean isNetBizService, IBinder callback, ParcelableContext pContext) ;
    void getHostUrlForJSAsync(Callback<String> resultCallback, boolean isNetBizService, IBinder callback, ParcelableContext pContext) ;

    
    /**
     * To get the current runtime environment
     */
    String getRuntimeEnvironment();
    void getRuntimeEnvironmentAsync(Callback<String> resultCallback);
    
    String getRuntimeEnvironmentForJS(IBinder callback, ParcelableContext pContext);
    void getRuntimeEnvironmentForJSAsync(Callback<String> resultCallback, IBinder callback, ParcelableContext pContext);
    
    /**
     * To get the isp
     */
    String getISP();
    void getISPAsync(Callback<String> resultCallback);

    /**
     * To get the network type
     */
    String getNetworkType();
	void getNetworkTypeAsync(Callback<String> resultCallback);

	/**
	 * Callback shape carrying the service name, a success flag and an untyped result; no method of
	 * this interface takes one.
	 */
	interface ResultCallback {
        void callResult(String service, boolean status, Object result);
    }

    /**
     * Client-side implementation in which every method only builds a bus call: the alias, a
     * method-name string and the arguments in declaration order, with the Callback placed first
     * for the async forms.
     */
    static class Proxy  implements ToolBundle {

        /**
         * Created eagerly when the class loads; with the private constructor, asInterface always
         * hands back this one instance, which holds nothing but the alias string.
         */
        private static final Proxy sProxy = new Proxy();

        private final String mServicesAlias = "ToolBundle";

        private Proxy() {

        }

        /**
         * Takes no binder or arguments; it simply returns the shared proxy.
         */
        public static Proxy asInterface() {
            return sProxy;
        }

        @Override
        public String getDeviceId() {

            // Stays null when the call throws, so a null return covers both a failed call and a
            // service that answered null.
            String result = null;
            try {
                // The cast sits inside the try, so a result of the wrong type raises a
                // ClassCastException that is logged here and turns into a null return.
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getDeviceId");
            } catch (Exception e) {
            	// Logged with the proxy's simple class name as the tag; the exception is not
            	// rethrown.
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
        }

        @Override
        public void getDeviceIdAsync(final Callback<String> resultCallback) {
        	// Unlike the blocking form, nothing here catches exceptions, so anything thrown by
        	// callService reaches the caller.
        	MBusAccess.getInstance().callService(mServicesAlias, "getDeviceId", resultCallback);
        }

        @Override
        public void saveSSOCookie(String urlKey, String[] cookieList) {

            try {
                // Whatever the service returns is discarded; a failure is only logged, so the
                // caller cannot tell whether the cookies were saved.
                MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "saveSSOCookie",urlKey,cookieList);
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }
        }

        @Override
        public void saveSSOCookieAsync(final Callback<Void> resultCallback, String urlKey, String[] cookieList) {
            // Arguments follow the callback in the same order as the blocking call, urlKey then
            // cookieList.
            MBusAccess.getInstance().callService(mServicesAlias, "saveSSOCookie", resultCallback, urlKey, cookieList);
        }
        
        @Override
        public String getSSOCookie(String urlKey) {

            String result = null;
            try {
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getSSOCookie", urlKey);
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
        }

        @Override
        public void getSSOCookieAsync(final Callback<String> resultCallback, String urlKey) {
            MBusAccess.getInstance().callService(mServicesAlias, "getSSOCookie", resultCallback, urlKey);
        }
        
        @Override
        public List<String> getSSOCookieList(String urlKey) {

            List<String> result = null;
            try {
            	// The generic cast only checks that the object is a List; element types are not
            	// checked until a caller reads an element as a String.
            	List<String> list = (List<String>) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getSSOCookieList", urlKey);

            	result = list;
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
        }

        @Override
        public void getSSOCookieListAsync(final Callback<List<String>> resultCallback, String urlKey) {
        	MBusAccess.getInstance().callService(mServicesAlias, "getSSOCookieList", resultCallback, urlKey);
        }

		@Override
		public void removeAllSSOCookie() {
			try {
                 // No result is read; as with saveSSOCookie, a failure leaves only a log entry.
                 MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "removeAllSSOCookie");
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }
		}

		@Override
		public void removeAllSSOCookieAsync(final Callback<Void> resultCallback) {
			MBusAccess.getInstance().callService(mServicesAlias, "removeAllSSOCookie", resultCallback);
		}

		@Override
		public String getHostUrl(boolean isNetBizService) {
			String result = null;
            try {
                // The flag is forwarded as a call argument; which host it selects is decided by
                // the receiving service, not here.
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getHostUrl", isNetBizService);
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
		}

		@Override
		public void getHostUrlAsync(final Callback<String> resultCallback, boolean isNetBizService) {
			MBusAccess.getInstance().callService(mServicesAlias, "getHostUrl", resultCallback, isNetBizService);
		}

        @Override
        public String getHostUrlForJS(boolean isNetBizService, IBinder callback,  ParcelableContext pContext) {
            String result = null;
            try {
                // The binder and context are only forwarded; the proxy neither calls the binder
                // nor reads the context.
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getHostUrlForJS", isNetBizService, callback, pContext);
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
        }

        @Override
        public void getHostUrlForJSAsync(final Callback<String> resultCallback, boolean isNetBizService, IBinder callback,  ParcelableContext pContext) {
        	// Same argument order as getHostUrlForJS, with resultCallback placed in front.
        	MBusAccess.getInstance().callService(mServicesAlias, "getHostUrlForJS", resultCallback, isNetBizService, callback, pContext);
        }

		@Override
		public String getRuntimeEnvironment() {
			String result = null;
            try {
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getRuntimeEnvironment");
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
		}

		@Override
		public void getRuntimeEnvironmentAsync(final Callback<String> resultCallback) {
			MBusAccess.getInstance().callService(mServicesAlias, "getRuntimeEnvironment",resultCallback);
		}

		@Override
		public String getRuntimeEnvironmentForJS(IBinder callback,  ParcelableContext pContext) {
			 String result = null;
	            try {
	                // The JS form takes no flag, only the binder and the ParcelableContext, in
	                // that order.
	                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
	                        "getRuntimeEnvironmentForJS", callback, pContext);
	            } catch (Exception e) {
	            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
	            }

	            return result;
		}
		
		@Override
		public void getRuntimeEnvironmentForJSAsync(final Callback<String> resultCallback, IBinder callback,  ParcelableContext pContext) {
			MBusAccess.getInstance().callService(mServicesAlias, "getRuntimeEnvironmentForJS", resultCallback, callback, pContext);
		}

		@Override
		public String getISP() {
			String result = null;
            try {
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getISP");
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
		}

		@Override
		public void getISPAsync(
				final Callback<String> resultCallback) {
			// Same pattern as the other async forms: no try block and no value returned.
			MBusAccess.getInstance().callService(mServicesAlias, "getISP", resultCallback);
		}

		@Override
		public String getNetworkType() {

			String result = null;
            try {
                // Like the other blocking getters, this returns null on any exception or on a
                // non-String result.
                result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias,
                        "getNetworkType");
            } catch (Exception e) {
            	LogTools.getInstance().e(this.getClass().getSimpleName(), e.getMessage() ,e);
            }

            return result;
		}

		@Override
		public void getNetworkTypeAsync(final Callback<String> resultCallback) {
			// The method-name string matches the blocking getNetworkType, so both forms reach the
			// same service method.
			MBusAccess.getInstance().callService(mServicesAlias, "getNetworkType",resultCallback);
		}
    }
}
