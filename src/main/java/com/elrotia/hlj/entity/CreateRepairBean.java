/*
 * Holds the data for creating a repair task: a list of unit records and a list of named
 * dictionaries whose values feed picker wheels. The classes expose only getters, and nothing shown
 * here sets their fields.
 */
package com.elrotia.hlj.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 新建抢修任务的基础信息：单位信息和各下拉项的字典
 */
public class CreateRepairBean {
    private List<ItemsBean> items;
    private List<DictsBean> dicts;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<DictsBean> getDicts() {
        return dicts;
    }

    public static class ItemsBean {
        private String buildUnitName;
        private String reportUnit;

        public String getBuildUnitName() {
            return buildUnitName;
        }

        public String getReportUnit() {
            return reportUnit;
        }
    }

    /**
     * A named dictionary; its values list is what a picker shows for one drop-down.
     */
    public static class DictsBean {
        private String name;
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * text is the label shown in the picker, and value is kept beside it for the chosen entry.
         */
        public static class ValuesBean implements IPickerViewData {
            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }

            /**
             * The picker library calls this to get each row's label.
             */
            @Override
            public String getPickerViewText() {
                return text;
            }
        }
    }
}
