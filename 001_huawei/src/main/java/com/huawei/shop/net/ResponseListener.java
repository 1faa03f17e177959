/*
 * Abstract response callback that records its type argument T for getEntityType.
 */
package com.huawei.shop.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调抽象类接口
 *
 */
public abstract class ResponseListener<T> {
	private Type  entityClass;

	public ResponseListener() {
        Type genType = getClass().getGenericSuperclass();
        // Reads T from the subclass's generic superclass, so it needs a directly parameterized
        // subclass such as an anonymous class.
        entityClass = ((ParameterizedType) genType).getActualTypeArguments()[0];
	}

	public Type getEntityType(){
		return entityClass;
	}

	public abstract void onResponse(T object, String statusCode, String statusMsg);
}
