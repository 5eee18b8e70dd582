/*
 * Holds a page of violation entries plus dictionary groups: itemCount and items form the page, and
 * dicts lists named text/value groups. SearchViolationBean extends this class without adding
 * anything, so both share this shape. Each item has a type, project and subclass that setters can
 * replace, some read-only strings, and a select flag.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class ViolationPhenomenonBean {

    /**
     * itemCount is stored and is not computed from items.
     */
    private int itemCount;
    private List<ItemsBean> items;
    private List<DictsBean> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<DictsBean> getDicts() {
        return dicts;
    }

    /**
     * Items are Serializable while the outer bean is not, so each item can be serialized on its
     * own.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        private String peccancyType;
        private String peccancyPro;
        private String peccancySubclass;
        private String safetyRegulationsItem;
        private String peccancySituation;
        /**
         * Score and money are strings, so numeric use needs parsing by the caller.
         */
        private String peccancyScore;
        private String peccancyMoney;
        /**
         * Starts false and is changed only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getPeccancyType() {
            return peccancyType;
        }

        /**
         * peccancyType, peccancyPro and peccancySubclass each have a setter, so they can be
         * overwritten after the item is filled.
         */
        public void setPeccancyType(String peccancyType) {
            this.peccancyType = peccancyType;
        }

        public String getPeccancyPro() {
            return peccancyPro;
        }

        public void setPeccancyPro(String peccancyPro) {
            this.peccancyPro = peccancyPro;
        }

        public String getPeccancySubclass() {
            return peccancySubclass;
        }

        public void setPeccancySubclass(String peccancySubclass) {
            this.peccancySubclass = peccancySubclass;
        }

        public String getSafetyRegulationsItem() {
            return safetyRegulationsItem;
        }

        public String getPeccancySituation() {
            return peccancySituation;
        }

        public String getPeccancyScore() {
            return peccancyScore;
        }

        public String getPeccancyMoney() {
            return peccancyMoney;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class DictsBean {

        private String name;
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
