/*
 * Holds a public list of dicCode and dicName pairs that callers read and write directly.
 */
package com.ixtefen.api.entity.exam;

import java.util.List;

public class DitcsBean {

    public List<ItemsBean> items;

    public static class ItemsBean {
        public String dicCode;
        public String dicName;
    }
}
