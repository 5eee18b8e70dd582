/*
 * Holds one page of detail records as a count, an untyped dicts list and a list of ItemsBean
 * entries whose fields use snake_case names. The outer class stores and returns its values
 * unchanged. ItemsBean replaces a null String with the placeholder "无" in most getters, so display
 * code can show those values directly. The two time fields and work_plan_code come back raw and
 * may be null. Setters do no substitution, so the placeholder appears only on read.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class IllegalExposurePlatformDetailBean {

    /**
     * Kept separately from items, so it need not equal items.size().
     */
    private int itemCount;
    /**
     * Wildcard element type, so elements read back only as Object.
     */
    private List<?> dicts;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<?> getDicts() {
        return dicts;
    }

    public void setDicts(List<?> dicts) {
        this.dicts = dicts;
    }

    /**
     * A different type from the nested ItemsBean of IllegalExposurePlatformBean, with different
     * field names, so a record of one cannot be assigned to the other.
     */
    public static class ItemsBean {

        /**
         * Every field is null, or 0 for forfeit, until its setter runs. The "无" that callers see
         * is produced by the getters rather than stored by the setters.
         */
        private String peccancy_person;
        private String peccancy_disp;
        private String peccancy_team;
        private String peccancy_category;
        private String rectify_content;
        private String peccancy_person_type;
        private String peccancy_zyglbm;
        private String find_person;
        private String inspectors;
        private String work_content;
        private String peccancy_pro;
        private String illegal_parties;
        private String memo;
        private String work_plan_code;
        private String peccancy_datetime;
        private String begin_time;
        /**
         * The only numeric field. As an int it reads 0 when unset, while the separate
         * penalty_score is held as a String.
         */
        private int forfeit;
        private String penalty_score;
        private String peccancy_item;

        /**
         * Only null is replaced. After setRectify_content("") this returns "", while after
         * setRectify_content(null) it returns "无".
         */
        public String getRectify_content() {
            return rectify_content==null?"无":rectify_content;
        }

        public void setRectify_content(String rectify_content) {
            this.rectify_content = rectify_content;
        }

        public String getPeccancy_zyglbm() {
            return peccancy_zyglbm==null?"无":peccancy_zyglbm;
        }

        public void setPeccancy_zyglbm(String peccancy_zyglbm) {
            this.peccancy_zyglbm = peccancy_zyglbm;
        }

        public String getPeccancy_team() {
            return peccancy_team==null?"无":peccancy_team;
        }

        public void setPeccancy_team(String peccancy_team) {
            this.peccancy_team = peccancy_team;
        }

        public String getPeccancy_category() {
            return peccancy_category==null?"无":peccancy_category;
        }

        public void setPeccancy_category(String peccancy_category) {
            this.peccancy_category = peccancy_category;
        }

        public String getPeccancy_item() {
            return peccancy_item==null?"无":peccancy_item;
        }

        public void setPeccancy_item(String peccancy_item) {
            this.peccancy_item = peccancy_item;
        }

        /**
         * Yields "无" when null, so code that parses this value as a number must expect that
         * non-numeric placeholder.
         */
        public String getPenalty_score() {
            return penalty_score==null?"无":penalty_score;
        }

        public void setPenalty_score(String penalty_score) {
            this.penalty_score = penalty_score;
        }

        /**
         * Returns the stored int directly with no placeholder path, so an absent value and a real
         * 0 look the same.
         */
        public int getForfeit() {
            return forfeit;
        }

        public void setForfeit(int forfeit) {
            this.forfeit = forfeit;
        }

        /**
         * Unlike most getters here, this returns null unchanged. getPeccancy_datetime and
         * getWork_plan_code behave the same, so their callers need their own null checks.
         */
        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getMemo() {
            return memo==null?"无":memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getPeccancy_person_type() {
            return peccancy_person_type==null?"无":peccancy_person_type;
        }

        public void setPeccancy_person_type(String peccancy_person_type) {
            this.peccancy_person_type = peccancy_person_type;
        }

        public String getPeccancy_datetime() {
            return peccancy_datetime;
        }

        public void setPeccancy_datetime(String peccancy_datetime) {
            this.peccancy_datetime = peccancy_datetime;
        }

        public String getPeccancy_person() {
            return peccancy_person==null?"无":peccancy_person;
        }

        public void setPeccancy_person(String peccancy_person) {
            this.peccancy_person = peccancy_person;
        }

        public String getWork_plan_code() {
            return work_plan_code;
        }

        public void setWork_plan_code(String work_plan_code) {
            this.work_plan_code = work_plan_code;
        }

        public String getPeccancy_pro() {
            return peccancy_pro==null?"无":peccancy_pro;
        }

        public void setPeccancy_pro(String peccancy_pro) {
            this.peccancy_pro = peccancy_pro;
        }

        public String getIllegal_parties() {
            return illegal_parties==null?"无":illegal_parties;
        }

        public void setIllegal_parties(String illegal_parties) {
            this.illegal_parties = illegal_parties;
        }

        public String getPeccancy_disp() {
            return peccancy_disp==null?"无":peccancy_disp;
        }

        public void setPeccancy_disp(String peccancy_disp) {
            this.peccancy_disp = peccancy_disp;
        }

        public String getFind_person() {
            return find_person==null?"无":find_person;
        }

        public void setFind_person(String find_person) {
            this.find_person = find_person;
        }

        public String getInspectors() {
            return inspectors==null?"无":inspectors;
        }

        public void setInspectors(String inspectors) {
            this.inspectors = inspectors;
        }

        public String getWork_content() {
            return work_content==null?"无":work_content;
        }

        public void setWork_content(String work_content) {
            this.work_content = work_content;
        }

    }
}
