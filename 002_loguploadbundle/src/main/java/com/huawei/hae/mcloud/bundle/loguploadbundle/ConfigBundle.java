/*
 * Defines a string key/value configuration API with two scopes, public keys and keys grouped under
 * a module name, plus Proxy, a single shared instance that turns each call into an MBus request to
 * the service named "ConfigBundle". Each operation has a blocking form, which goes through
 * callServiceSync and casts the reply to Boolean or String, and an Async form that passes the same
 * remote method name and arguments to callService along with a Callback for the reply. ForJS
 * variants also carry an IBinder and a ParcelableContext, which go to the service as ordinary
 * arguments. The only state is the alias string and the single Proxy instance.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;

public interface ConfigBundle {

    /**
     * Service name that every Proxy call is addressed to. As an interface field it is implicitly
     * public static final, so implementers can read it unqualified.
     */
    String SERVICES_ALISA = "ConfigBundle";

    /**
     * Stores a value under a key in the public scope and reports whether the store succeeded.
     */
    boolean setPublicValue(String key, String value);

    void setPublicValueAsync(Callback<Boolean> callback, String key, String value);

    /**
     * Same as setPublicValue but also hands the service an IBinder and a ParcelableContext.
     */
    boolean setPublicValueForJS(String key, String value, IBinder callback, ParcelableContext conText);

    void setPublicValueForJSAsync(Callback<Boolean> callback, String key, String value, IBinder callBack, ParcelableContext conText);

    String getPublicValue(String key);

    void getPublicValueAsync(Callback<String> callback, String key);

    /**
     * Reads a public key. The service receives defaultValue and decides what to return when the
     * key is absent.
     */
    String getPublicValueByDefault(String key, String defaultValue);

    void getPublicValueByDefaultAsync(Callback<String> callback, String key, String defaultValue);

    String getPublicValueForJS(String key, IBinder callback, ParcelableContext conText);

    void getPublicValueForJSAsync(Callback<String> callback, String key, IBinder callBack, ParcelableContext conText);

    String getPublicValueByDefaultForJS(String key, String defaultValue, IBinder callback, ParcelableContext conText);

    void getPublicValueByDefaultForJSAsync(Callback<String> callback, String key, String defaultValue, IBinder callBack, ParcelableContext conText);

    /**
     * Module-scoped counterpart of setPublicValue: the same key may hold different values under
     * different module names.
     */
    boolean setValue(String module, String key, String value);

    void setValueAsync(Callback<Boolean> callback, String module, String key, String value);

    boolean setValueForJS(String module, String key, String value, IBinder callback, ParcelableContext conText);

    void setValueForJSAsync(Callback<Boolean> callback, String module, String key, String value, IBinder callBack, ParcelableContext conText);

    String getValue(String module, String key);

    void getValueAsync(Callback<String> callback, String module, String key);

    String getValueByDefault(String module, String key, String defaultvalue);

    void getValueByDefaultAsync(Callback<String> callback, String module, String key, String defaultvalue);

    String getValueForJS(String module, String key, IBinder callback, ParcelableContext conText);

    void getValueForJSAsync(Callback<String> callback, String module, String key, IBinder callBack, ParcelableContext conText);

    String getValueByDefaultForJS(String module, String key, String defaultvalue, IBinder callback, ParcelableContext conText);

    void getValueByDefaultForJSAsync(Callback<String> callback, String module, String key, String defaultvalue, IBinder callBack, ParcelableContext conText);

    /**
     * Forwards every call to the ConfigBundle service over MBus.
     */
    class Proxy implements ConfigBundle {

        /**
         * Instance copy of the alias, passed as the first argument of every MBus call below.
         */
        private final String mServicesAlias = SERVICES_ALISA;

        /**
         * Created eagerly during class initialisation, which the JVM performs once, so every
         * caller shares this one object.
         */
        private static final Proxy sProxy = new Proxy();

        private Proxy() {}

        /**
         * Returns the shared instance. No binder is taken or wrapped here, whatever the method
         * name suggests.
         */
        public static Proxy asInterface() {
            return sProxy;
        }

        @Override
        public boolean setPublicValue(String key, String value) {
            // Starts false so that any failure below returns false. A null reply unboxes into a
            // NullPointerException and a non-Boolean reply raises ClassCastException, and both
            // land in the catch. So false can mean either a refusal or a failed call.
            boolean success = false;
            try {
                success = (Boolean) MBusAccess.getInstance().callServiceSync(mServicesAlias, "setPublicValue", new Object[]{key, value});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return success;
        }

        @Override
        public void setPublicValueAsync(Callback<Boolean> callback, String key, String value) {
            // The async form has no try/catch, so anything callService throws reaches the caller.
            // The remote method name is the same "setPublicValue" the blocking form uses, and the
            // Boolean arrives through callback.
            MBusAccess.getInstance().callService(mServicesAlias, "setPublicValue", callback, new Object[]{key, value});
        }

        @Override
        public boolean setPublicValueForJS(String key, String value, IBinder callback, ParcelableContext conText) {
            boolean success = false;
            try {
                // Array order key, value, callback, conText must match the service method's
                // parameter order, because the arguments are passed by position.
                success = (Boolean) MBusAccess.getInstance().callServiceSync(mServicesAlias, "setPublicValueForJS", new Object[]{key, value, callback, conText});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return success;
        }

        @Override
        public void setPublicValueForJSAsync(Callback<Boolean> callback, String key, String value, IBinder callBack, ParcelableContext conText) {
            // Two similar parameter names: callback, the Callback, is given to MBus to receive the
            // reply, while callBack, the IBinder, travels inside the argument array to the
            // service.
            MBusAccess.getInstance().callService(mServicesAlias, "setPublicValueForJS", callback, new Object[]{key, value, callBack, conText});
        }

        @Override
        public String getPublicValue(String key) {
            // Null is returned both when the call fails and when the service itself replies null,
            // and callers cannot tell these apart.
            String value = null;
            try {
                value = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getPublicValue", new Object[]{key});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return value;
        }


        @Override
        public void getPublicValueAsync(Callback<String> callback, String key) {
            MBusAccess.getInstance().callService(mServicesAlias, "getPublicValue", callback, new Object[]{key});
        }

        @Override
        public String getPublicValueByDefault(String key, String defaultValue) {
            String value = null;
            try {
                // defaultValue is only forwarded to the service. If the call throws, this method
                // returns null, not defaultValue. For example, a failed call with defaultValue
                // "on" returns null.
                value = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getPublicValueByDefault", new Object[]{key, defaultValue});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return value;
        }


        @Override
        public void getPublicValueByDefaultAsync(Callback<String> callback, String key, String defaultValue) {
            MBusAccess.getInstance().callService(mServicesAlias, "getPublicValueByDefault", callback, new Object[]{key, defaultValue});
        }

        @Override
        public String getPublicValueForJS(String key, IBinder callback, ParcelableContext conText) {
            String value = null;
            try {
                // Three arguments here, key, callback and conText, in the order the remote
                // "getPublicValueForJS" expects.
                value = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getPublicValueForJS", new Object[]{key, callback, conText});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return value;
        }

        @Override
        public void getPublicValueForJSAsync(Callback<String> callback, String key, IBinder callBack, ParcelableContext conText) {
            // The Callback<String> gets the reply, and the IBinder named callBack is forwarded as
            // the second argument.
            MBusAccess.getInstance().callService(mServicesAlias, "getPublicValueForJS", callback, new Object[]{key, callBack, conText});
        }

        @Override
        public String getPublicValueByDefaultForJS(String key, String defaultValue, IBinder callback, ParcelableContext conText) {
            String value = null;
            try {
                // Arguments go in the order key, defaultValue, callback, conText. The failure
                // handling is the same as getPublicValueByDefault.
                value = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getPublicValueByDefaultForJS", new Object[]{key, defaultValue, callback, conText});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return value;
        }


        @Override
        public void getPublicValueByDefaultForJSAsync(Callback<String> callback, String key, String defaultValue, IBinder callBack, ParcelableContext conText) {
            MBusAccess.getInstance().callService(mServicesAlias, "getPublicValueByDefaultForJS", callback, new Object[]{key, defaultValue, callBack, conText});
        }

        @Override
        public boolean setValue(String module, String key, String value) {
            boolean v = false;
            try {
                // The module name goes first, so a call setValue("m", "k", "v") sends {"m", "k",
                // "v"}. A null or non-Boolean reply falls into the catch and yields false.
                v = (Boolean) MBusAccess.getInstance().callServiceSync(mServicesAlias, "setValue", new Object[]{module, key, value});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return v;
        }


        @Override
        public void setValueAsync(Callback<Boolean> callback, String module, String key, String value) {
            MBusAccess.getInstance().callService(mServicesAlias, "setValue", callback, new Object[]{module, key, value});
        }

        @Override
        public boolean setValueForJS(String module, String key, String value, IBinder callback, ParcelableContext conText) {
            boolean success = false;
            try {
                // Five positional arguments: module, key and value, followed by the IBinder and
                // the context.
                success = (Boolean) MBusAccess.getInstance().callServiceSync(mServicesAlias, "setValueForJS", new Object[]{module, key, value, callback, conText});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return success;
        }


        @Override
        public void setValueForJSAsync(Callback<Boolean> callback, String module, String key, String value, IBinder callBack, ParcelableContext conText) {
            MBusAccess.getInstance().callService(mServicesAlias, "setValueForJS", callback, new Object[]{module, key, value, callBack, conText});
        }

        @Override
        public String getValue(String module, String key) {
            String v = null;
            try {
                // Returns null on any exception, as well as when the service replies null.
                v = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getValue", new Object[]{module, key});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return v;
        }


        @Override
        public void getValueAsync(Callback<String> callback, String module, String key) {
            MBusAccess.getInstance().callService(mServicesAlias, "getValue", callback, new Object[]{module, key});
        }

        @Override
        public String getValueByDefault(String module, String key, String defaultvalue) {
            String v = null;
            try {
                // As in getPublicValueByDefault, a failed call gives null rather than
                // defaultvalue.
                v = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getValueByDefault", new Object[]{module, key, defaultvalue});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return v;
        }


        @Override
        public void getValueByDefaultAsync(Callback<String> callback, String module, String key, String defaultvalue) {
            MBusAccess.getInstance().callService(mServicesAlias, "getValueByDefault", callback, new Object[]{module, key, defaultvalue});
        }

        @Override
        public String getValueForJS(String module, String key, IBinder callback, ParcelableContext conText) {
            String value = null;
            try {
                // Same pattern as getPublicValueForJS, with the module name added in front.
                value = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getValueForJS", new Object[]{module, key, callback, conText});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return value;
        }

        @Override
        public void getValueForJSAsync(Callback<String> callback, String module, String key, IBinder callBack, ParcelableContext conText) {
            MBusAccess.getInstance().callService(mServicesAlias, "getValueForJS", callback, new Object[]{module, key, callBack, conText});
        }

        @Override
        public String getValueByDefaultForJS(String module, String key, String defaultvalue, IBinder callback, ParcelableContext conText) {
            String value = null;
            try {
                // Failure, including a non-String reply that raises ClassCastException, is logged
                // and yields null.
                value = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getValueByDefaultForJS", new Object[]{module, key, defaultvalue, callback, conText});
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return value;
        }


        @Override
        public void getValueByDefaultForJSAsync(Callback<String> callback, String module, String key, String defaultvalue, IBinder callBack, ParcelableContext conText) {
            // The last async form, which like the others sends nothing until MBus dispatches it
            // and then delivers the String to callback.
            MBusAccess.getInstance().callService(mServicesAlias, "getValueByDefaultForJS", callback, new Object[]{module, key, defaultvalue, callBack, conText});
        }
    }

    /**
     * Callback shape that takes the id string given as base64CallBackId, a success flag and the
     * result object.
     */
    interface ResultCallback {

        void callResult(String base64CallBackId, boolean isSuccessed, Object result);
    }
}
