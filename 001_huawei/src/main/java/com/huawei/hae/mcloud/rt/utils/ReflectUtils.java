package com.huawei.hae.mcloud.rt.utils;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * The value of the named field declared by obj's class or a superclass, or null.
     */
    public static Object getValue(Object obj, String fieldName) {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
