/*
 * Holds one set of summary figures as a plain data object with no logic of its own. The outer
 * class only keeps references to nested beans and a list, and each getter hands back exactly the
 * reference last passed to its setter. The nested classes come in pairs of identical shape: two
 * beans of three public person counts, and two beans of nine private level counters with
 * accessors. A TotalBean adds a mix of strings, untyped Object fields and int counts. Until set,
 * every reference field is null and every int is 0, so readers must check for null before reaching
 * into a nested bean.
 */
package com.elrotia.hlj.entity;

import java.util.List;

public class Statistics {

    /**
     * Paired with shouldArrive: the two beans carry the same three counts under the same names, so
     * figures can be compared field by field, but they are separate classes and one cannot be
     * assigned to the other.
     */
    private ActualArriveBean actualArrive;
    private ShouldArriveBean shouldArrive;
    private PowerGridRiskBean powerGridRisk;
    private WorkTypeCount workTypeCount;
    /**
     * Carries its two counts as public mutable fields with no accessors. Code holding the instance
     * returned by getWorkTypeCount() can change them directly, and this Statistics object sees the
     * change because it holds that same instance.
     */
    public static class WorkTypeCount{
        public int temporaryNum;
        public int dayNum;
    }
    private TotalBean total;
    private RiskLevelBean riskLevel;
    /**
     * The list reference is stored as given, not copied, so adding or removing elements through
     * the caller's list or through getWorkPlanCountList() changes what this object holds; it stays
     * null until setWorkPlanCountList is called.
     */
    private List<CityStatisticsBean> workPlanCountList;

    public ActualArriveBean getActualArrive() {
        return actualArrive;
    }

    public void setActualArrive(ActualArriveBean actualArrive) {
        this.actualArrive = actualArrive;
    }

    public ShouldArriveBean getShouldArrive() {
        return shouldArrive;
    }

    public void setShouldArrive(ShouldArriveBean shouldArrive) {
        this.shouldArrive = shouldArrive;
    }

    public PowerGridRiskBean getPowerGridRisk() {
        return powerGridRisk;
    }

    public void setPowerGridRisk(PowerGridRiskBean powerGridRisk) {
        this.powerGridRisk = powerGridRisk;
    }

    public TotalBean getTotal() {
        return total;
    }

    public WorkTypeCount getWorkTypeCount() {
        return workTypeCount;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public RiskLevelBean getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(RiskLevelBean riskLevel) {
        this.riskLevel = riskLevel;
    }

    public List<CityStatisticsBean> getWorkPlanCountList() {
        return workPlanCountList;
    }

    public void setWorkPlanCountList(List<CityStatisticsBean> workPlanCountList) {
        this.workPlanCountList = workPlanCountList;
    }

    /**
     * The three counts are public fields that default to 0, so a count that was never written
     * cannot be told apart from a real zero.
     */
    public static class ActualArriveBean {
        public int supervisorPersonNum;
        public int enterPersonNum;
        public int auditPersonNum;
    }

    /**
     * Same three fields as ActualArriveBean but kept as a distinct type; a field added to one must
     * be added to the other by hand for the two to stay comparable.
     */
    public static class ShouldArriveBean {
        public int supervisorPersonNum;
        public int enterPersonNum;
        public int auditPersonNum;

    }

    /**
     * Nine counters numbered 1 to 9, each reached only through its own getter and setter; there is
     * no array or index, so code that loops over levels has to call each accessor by name.
     */
    public static class PowerGridRiskBean {
        private int riskLevel1;
        private int riskLevel2;
        private int riskLevel3;
        private int riskLevel4;
        private int riskLevel5;
        private int riskLevel6;
        private int riskLevel7;
        private int riskLevel8;
        private int riskLevel9;

        public int getRiskLevel1() {
            return riskLevel1;
        }

        public void setRiskLevel1(int riskLevel1) {
            this.riskLevel1 = riskLevel1;
        }

        public int getRiskLevel2() {
            return riskLevel2;
        }

        public void setRiskLevel2(int riskLevel2) {
            this.riskLevel2 = riskLevel2;
        }

        public int getRiskLevel3() {
            return riskLevel3;
        }

        public void setRiskLevel3(int riskLevel3) {
            this.riskLevel3 = riskLevel3;
        }

        public int getRiskLevel4() {
            return riskLevel4;
        }

        public void setRiskLevel4(int riskLevel4) {
            this.riskLevel4 = riskLevel4;
        }

        public int getRiskLevel5() {
            return riskLevel5;
        }

        public void setRiskLevel5(int riskLevel5) {
            this.riskLevel5 = riskLevel5;
        }

        public int getRiskLevel6() {
            return riskLevel6;
        }

        public void setRiskLevel6(int riskLevel6) {
            this.riskLevel6 = riskLevel6;
        }

        public int getRiskLevel7() {
            return riskLevel7;
        }

        public void setRiskLevel7(int riskLevel7) {
            this.riskLevel7 = riskLevel7;
        }

        public int getRiskLevel8() {
            return riskLevel8;
        }

        public void setRiskLevel8(int riskLevel8) {
            this.riskLevel8 = riskLevel8;
        }

        public int getRiskLevel9() {
            return riskLevel9;
        }

        public void setRiskLevel9(int riskLevel9) {
            this.riskLevel9 = riskLevel9;
        }
    }

    /**
     * Several fields are declared as Object, so their getters return whatever value was stored, of
     * any type or null, and the caller has to check the type before using it.
     */
    public static class TotalBean {
        private Object id;
        private String reportUnit;
        private Object reportUnitName;
        private Object buildUnitId;
        private String buildUnitName;
        /**
         * The four int counts default to 0 and cannot hold null, unlike the Object fields around
         * them.
         */
        private int dayReport;
        private int starts;
        private int perform;
        private int cancel;
        private Object camera;
        private Object beginTime;
        private Object endTime;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getReportUnit() {
            return reportUnit;
        }

        public void setReportUnit(String reportUnit) {
            this.reportUnit = reportUnit;
        }

        public Object getReportUnitName() {
            return reportUnitName;
        }

        public void setReportUnitName(Object reportUnitName) {
            this.reportUnitName = reportUnitName;
        }

        public Object getBuildUnitId() {
            return buildUnitId;
        }

        public void setBuildUnitId(Object buildUnitId) {
            this.buildUnitId = buildUnitId;
        }

        public String getBuildUnitName() {
            return buildUnitName;
        }

        public void setBuildUnitName(String buildUnitName) {
            this.buildUnitName = buildUnitName;
        }

        public int getDayReport() {
            return dayReport;
        }

        public void setDayReport(int dayReport) {
            this.dayReport = dayReport;
        }

        public int getStarts() {
            return starts;
        }

        public void setStarts(int starts) {
            this.starts = starts;
        }

        public int getPerform() {
            return perform;
        }

        public void setPerform(int perform) {
            this.perform = perform;
        }

        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public Object getCamera() {
            return camera;
        }

        public void setCamera(Object camera) {
            this.camera = camera;
        }

        public Object getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Object beginTime) {
            this.beginTime = beginTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Same nine counters and accessors as PowerGridRiskBean but a separate class, so one cannot be
     * passed in place of the other, and a change to one shape has to be repeated in the other.
     */
    public static class RiskLevelBean {
        private int riskLevel1;
        private int riskLevel2;
        private int riskLevel3;
        private int riskLevel4;
        private int riskLevel5;
        private int riskLevel6;
        private int riskLevel7;
        private int riskLevel8;
        private int riskLevel9;

        public int getRiskLevel1() {
            return riskLevel1;
        }

        public void setRiskLevel1(int riskLevel1) {
            this.riskLevel1 = riskLevel1;
        }

        public int getRiskLevel2() {
            return riskLevel2;
        }

        public void setRiskLevel2(int riskLevel2) {
            this.riskLevel2 = riskLevel2;
        }

        public int getRiskLevel3() {
            return riskLevel3;
        }

        public void setRiskLevel3(int riskLevel3) {
            this.riskLevel3 = riskLevel3;
        }

        public int getRiskLevel4() {
            return riskLevel4;
        }

        public void setRiskLevel4(int riskLevel4) {
            this.riskLevel4 = riskLevel4;
        }

        public int getRiskLevel5() {
            return riskLevel5;
        }

        public void setRiskLevel5(int riskLevel5) {
            this.riskLevel5 = riskLevel5;
        }

        public int getRiskLevel6() {
            return riskLevel6;
        }

        public void setRiskLevel6(int riskLevel6) {
            this.riskLevel6 = riskLevel6;
        }

        public int getRiskLevel7() {
            return riskLevel7;
        }

        public void setRiskLevel7(int riskLevel7) {
            this.riskLevel7 = riskLevel7;
        }

        public int getRiskLevel8() {
            return riskLevel8;
        }

        public void setRiskLevel8(int riskLevel8) {
            this.riskLevel8 = riskLevel8;
        }

        public int getRiskLevel9() {
            return riskLevel9;
        }

        public void setRiskLevel9(int riskLevel9) {
            this.riskLevel9 = riskLevel9;
        }
    }
}
