/*
 * String codes for clock-in types, daily and on-site task types, and photo attachment categories,
 * all held as static fields of one class.
 */
package com.elrotia.hlj.globa;

public class GlobalConfig {
    //打卡类型
    public static final String QDRC = "1";//签到入场
    public static final String JCRW = "2";//检查任务
    public static final String DWRW = "3";//到位任务
    public static final String JLRW = "4";//监理任务
    public static final String QDLC = "5";//签到离场
    /**
     * This is the only non-final field here, so any code can reassign it, and every reader sees
     * the last value written.
     */
    public static String TOTAL_COUNT_SBLZ = "";

    //    日常工作打卡类型
    public static final String QD = "0";//签到
    public static final String QT = "1";//其他

    //四不两直打卡类型
    public static final String SBLZQD = "2";//签到
    public static final String SBLZ = "5";//四不两直

    //作业打卡类型
    public static final String ZYRW = "1";//作业任务
    public static final String ZYKG = "3";//作业开工
    public static final String ZYZJ = "4";//作业终结
    public static final String ZYQX = "6";//作业取消

    //日常工作签到拍照附件分类
    public static final String ANNEX_CLASSIFY_APP_XCKC = "1";     //现场勘察
    public static final String ANNEX_CLASSIFY_APP_SCYA = "2";     //三措一案
    public static final String ANNEX_CLASSIFY_APP_GZP = "3";      //工作票
    public static final String ANNEX_CLASSIFY_APP_AQJD = "4";     //安全交底
    public static final String ANNEX_CLASSIFY_APP_XCCSBZ = "5";   //现场措施布置
    public static final String ANNEX_CLASSIFY_APP_DCRYRC = "6";   //到场人员入场
    public static final String ANNEX_CLASSIFY_APP_DCRYZY = "7";   //到场人员作业
    public static final String ANNEX_CLASSIFY_APP_DCRYLC = "8";   //到场人员离场
    public static final String ANNEX_CLASSIFY_APP_DWRYRC = "9";   //到位人员入场
    public static final String ANNEX_CLASSIFY_APP_DWRYZY = "10";  //到位人员作业
    public static final String ANNEX_CLASSIFY_APP_DWRYLC = "11";  //到位人员离场
    public static final String ANNEX_CLASSIFY_APP_JLRYRC = "12";  //监理人员入场
    public static final String ANNEX_CLASSIFY_APP_JLRYZY = "13";  //监理人员作业
    /**
     * This uses "17" rather than "14" because "14" to "16" are the supervision codes below; across
     * every ANNEX_CLASSIFY field, no value repeats.
     */
    public static final String ANNEX_CLASSIFY_APP_JLRYLC = "17";  //监理人员离场

    //监督日常拍照附件分类
    public static final String ANNEX_CLASSIFY_SUPERVISION_RCDC = "14";  //日常督查
    public static final String ANNEX_CLASSIFY_SUPERVISION_FWZ = "15";   //服务站
    public static final String ANNEX_CLASSIFY_SUPERVISION_WZSS = "16";  //违章事实
    /**
     * These are six-digit codes, unlike the short ones, and they differ from the PECCANCY pair
     * below (050940/050941 versus 050939/050942), so the two groups cannot be swapped.
     */
    public static final String ANNEX_CLASSIFY_SUPERVISION_WZTZD = "050940";  //违章通知单
    public static final String ANNEX_CLASSIFY_SUPERVISION_FKD = "050941";     //罚款单

    //作业取消
    public static final String ANNEX_CLASSIFY_QXRW_QXD = "19";   //取消任务
    public static final String ANNEX_CLASSIFY_APP_XKKG = "20";   //许可开工

    //作业终结
    public static final String ANNEX_CLASSIFY_APP_GZZJ = "21";   //工作终结


    //    四不两直拍照附件分类
    public static final String ANNEX_CLASSIFY_APP_SSSBLZ = "18";     //四不两直

    //稽查 违章通知单、罚款单
    public static final String ANNEX_CLASSIFY_PECCANCY_WZTZD = "050939";   //违章通知单
    public static final String ANNEX_CLASSIFY_PECCANCY_FKD = "050942";     //罚款单

}
