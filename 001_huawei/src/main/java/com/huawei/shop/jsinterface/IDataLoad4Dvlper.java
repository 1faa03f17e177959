package com.huawei.shop.jsinterface;

import com.huawei.shop.hybrid.databean.LoadBaseBean;

/**
 * Takes a LoadBaseBean that describes a load request and returns a boolean from loadData.
 */
public interface IDataLoad4Dvlper {
	public boolean loadData(LoadBaseBean loadBaseBean);
}
