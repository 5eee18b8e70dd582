/*
 * Groups picture records into seven named lists, one per category, and gives each list its own
 * nested element type. The seven nested types all have the same five string fields, id, picName,
 * connectId, picSize and url, but share no common supertype. Code that handles several categories
 * at once therefore has to read each type separately. All fields are public and have no accessors.
 */
package com.elrotia.hlj.entity;

import java.util.List;

public class ImgInfo {

    /**
     * All seven lists start null, and no code here creates them, so readers must check for null
     * before iterating.
     */
    public List<MeaauresCaseBean> meaauresCase;
    public List<PreshiftMeetingBean> preshiftMeeting;
    public List<ProspectBean> prospect;
    public List<WorkEntrInfoBean> workEntrInfo;
    public List<RiskAssessmentBean> riskAssessment;
    public List<SafetyMeasureBean> safetyMeasure;
    public List<WorkOrderBean> workOrder;



    public static class RiskAssessmentBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }

    public static class ProspectBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }

    public static class SafetyMeasureBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }

    public static class WorkOrderBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }

    public static class WorkEntrInfoBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }

    public static class PreshiftMeetingBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }

    public static class MeaauresCaseBean {
        public String id;
        public String picName;
        public String connectId;
        public String picSize;
        public String url;
    }
}
