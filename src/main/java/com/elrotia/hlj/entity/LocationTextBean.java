/*
 * Wraps the picker entry type for province, city and county choices; its label is text, and value
 * sits alongside it.
 */
package com.elrotia.hlj.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 省/市/县选择项
 */
public class LocationTextBean {

    public static class ItemsBean implements IPickerViewData {
        public String text;
        public String value;

        @Override
        public String getPickerViewText() {
            return text;
        }
    }
}
