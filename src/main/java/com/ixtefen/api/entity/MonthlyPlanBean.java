package com.ixtefen.api.entity;

/**
 * Every field is a String, including isDelete ("0" in the sample) and the timestamps. Comparisons
 * on them are therefore text comparisons, and times arrive as "yyyy-MM-dd HH:mm:ss" text.
 */
public class MonthlyPlanBean {


    /**
     * projectId : 5f5531d4448445debecc8837b967dd3a9376642434444564
     * zylbType : 03
     * zylxType : 01
     * dsUnitId : 5fe5b9d109eeb7a4d38daf9d
     * planSource : 软件录入
     * dwyxRisk : 低风险
     * xjUnitName : /output/blobs/5f5531d4448445debecc8837b967dd3a9376642434444567/5fe413d66d4426f2721648fc/image1.png
     * dutyUnitName : 哈尔滨供电公司运行二部
     * remarks : /output/blobs/5f5531d4448445debecc8837b967dd3a9376642434444567/5fe413d66d4426f2721648fc/image1.png
     * sgRisk : 中风险
     * relevantDept :
     * xxtxRisk : 低风险
     * powerCut :
     * insertTime : 2020-11-26 10:29:25
     * isDelete : 0
     * updateTime : 2021-07-02 09:30:00
     * endTime : 2021-07-12 17:00:00
     * xjUnitId : 5ffa3a701e7fde639f06e1dd
     * workPlanCode : PW-HELJXJXM-2021-07-0001
     * lastPowerCutEndTime :
     * deviceName :
     * zyglbmType : 10
     * projectName : 哈尔滨电缆咨询项目
     * state : 待提交
     * voltCode :
     * lineSubstationId :
     * insertUser :
     * powerOffAreas :
     * lineSubstationName :
     * zyaqRisk : 高风险
     * lastPowerCutStartTime :
     * liveWorkFlg : 否
     * scheduAttr :
     * insertUserName :
     * dsUnitName : 哈尔滨供电公司运行二部
     * updateUser :
     * workContent :
     * workPlanId : ef6846c8f213422b96bfe8d1ad12b12a
     * beginTime : 2021-07-02 07:00:00
     * insertUnitId : 5e0e650de2c34e2bbad9f89b
     */

    public String projectId;
    public String zylbType;
    public String zylxType;
    public String dsUnitId;
    public String planSource;
    public String dwyxRisk;
    public String xjUnitName;
    public String dutyUnitName;
    public String remarks;
    public String sgRisk;
    public String relevantDept;
    public String xxtxRisk;
    public String powerCut;
    public String insertTime;
    public String isDelete;
    public String updateTime;
    public String endTime;
    public String xjUnitId;
    public String workPlanCode;
    public String lastPowerCutEndTime;
    public String deviceName;
    public String zyglbmType;
    public String projectName;
    public String state;
    public String voltCode;
    public String lineSubstationId;
    public String insertUser;
    public String powerOffAreas;
    public String lineSubstationName;
    public String zyaqRisk;
    public String lastPowerCutStartTime;
    public String liveWorkFlg;
    public String scheduAttr;
    public String insertUserName;
    public String dsUnitName;
    public String updateUser;
    public String workContent;
    public String workPlanId;
    public String beginTime;
    public String insertUnitId;
    /**
     * workPlace and workPlanName do not appear in the sample listing but bind by name like the
     * rest.
     */
    public String workPlace;
    public String workPlanName;
}
