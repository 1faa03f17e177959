package com.huawei.shop.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts are shown with two decimals, rounded half up; text that is no number is shown as is. */
public class IUtilityPriceTest {

    @Test
    public void priceShowsTwoDecimals() {
        assertEquals("12.50", IUtility.getPrice("12.5"));
        assertEquals("3.46", IUtility.getPrice(3.455));
        assertEquals("n/a", IUtility.getPrice("n/a"));
    }
}
