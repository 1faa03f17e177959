/*
 * Opens the local database, inserts one model row at position 3, queries it by a substring of the
 * name and closes it again.
 */
package com.huawei.shop.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.shop.bean.assistant.ProductModelListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A model search matches any part of the stored name and reads the row's position back as keyCode. */
@RunWith(RobolectricTestRunner.class)
public class DBDaoTest {

    @Test
    public void searchFindsPartOfName() {
        DBDao dao = new DBDao(RuntimeEnvironment.getApplication());
        dao.openDataBase();
        ProductModelListBean bean = new ProductModelListBean();
        bean.setProductModelCode("S01");
        bean.setProductModelName("Mate 20");
        dao.insertData(bean, 3);

        List<ProductModelListBean> found = dao.queryDataByKey("ate");
        assertEquals(1, found.size());
        // The code set through setProductModelCode is read back through getProductSeriesCode.
        assertEquals("S01", found.get(0).getProductSeriesCode());
        assertEquals(3, found.get(0).getKeyCode());
        // A query with no match returns null, not an empty list.
        assertNull(dao.queryDataByKey("Nova"));
        dao.closeDataBase();
    }
}
