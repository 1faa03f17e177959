package com.huawei.hae.mcloud.rt.mbus.access;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A bundle as the bus sees it: the provider object serving an alias, whose methods are invoked by
 * name. This one serves a static bundle (bundle://staticapp/alias): the provider registered in
 * this process under the alias.
 */
public class BaseBundle {

    protected final String mName;
    protected final String mPath;
    protected volatile Object mProvider;
    private boolean mIsSmartLoad;

    public BaseBundle(String name, String path) {
        mName = name;
        mPath = path;
    }

    public boolean isValidate() {
        return mPath != null;
    }

    public boolean isConnected() {
        return mProvider != null;
    }

    public void setIsSmartLoad(boolean isSmartLoad) {
        mIsSmartLoad = isSmartLoad;
    }

    /**
     * Looks the provider up; the callback gets 0, or -1 when none is registered under the alias.
     */
    public void connect(Context context, CallbackEx<Void> callback) {
        mProvider = MBusAccessProviderService.getServiceProvider(mName);
        callback.callResult(mProvider != null ? 0 : MBusErrorCode.ERROR_BUNDLE_NOT_FOUND, null);
    }

    public Object invoke(String method, Object... args) throws Exception {
        return invoke(method, null, args);
    }

    /**
     * Invokes the provider's public method by name; with classes null the method is chosen by the
     * number and types of args. Fails with -201 when there is no such method or it throws.
     */
    public Object invoke(String method, Class[] classes, Object[] args) throws Exception {
        Object provider = mProvider;
        if (provider == null) {
            throw new BusAccessException(MBusErrorCode.ERROR_NOT_LOADED, "bundle [" + mName + "] not connected");
        }
        if (args == null) {
            args = new Object[0];
        }
        Method m = classes != null ? findMethod(provider, method, classes) : findMethod(provider, method, args);
        if (m == null) {
            throw new BusAccessException(MBusErrorCode.ERROR_INVOKE_FAILED, "no method [" + method + "] in bundle: " + mName);
        }
        try {
            return m.invoke(provider, args);
        } catch (Exception e) {
            throw BusAccessException.from(e, MBusErrorCode.ERROR_INVOKE_FAILED, "method [" + method + "] of bundle " + mName + " failed");
        }
    }

    /**
     * True when the provider answers this method through a CallbackEx given as first argument.
     */
    public boolean hasAsyncMethod(String method) {
        Object provider = mProvider;
        if (provider != null) {
            for (Method m : provider.getClass().getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (m.getName().equals(method) && types.length > 0 && types[0] == CallbackEx.class) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Method findMethod(Object provider, String method, Class[] classes) {
        try {
            return provider.getClass().getMethod(method, classes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Method findMethod(Object provider, String method, Object[] args) {
        for (Method m : provider.getClass().getMethods()) {
            if (m.getName().equals(method) && !Modifier.isStatic(m.getModifiers()) && accepts(m.getParameterTypes(), args)) {
                return m;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
