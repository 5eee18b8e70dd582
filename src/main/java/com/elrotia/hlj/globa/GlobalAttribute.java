/*
 * Shared string keys, image type labels and integer choice codes, held as interface fields so
 * every one is implicitly public, static and final.
 */
package com.elrotia.hlj.globa;

/**
 * Every string field except the IMAGE_TYPE ones holds its own name as value, so the ten LIABLE,
 * DAOWEI and ANJIAN keys equal what name() returns for the matching Type constants.
 */
public interface GlobalAttribute {
    /**
     * Has no modifiers, yet is still a constant, since interface fields are always public static
     * final.
     */
    String PORTT = "PORTT";
    //安检打卡开启后保存的打卡信息
    public static final String PERSON_ANJIAN = "PERSON_ANJIAN";
    //补录逻辑_安检打卡开启后保存的结束打卡信息
    public static final String PERSON_ANJIAN_END = "PERSON_ANJIAN_END";
    //补录逻辑_安检打卡开启后保存的开始打卡信息
    public static final String PERSON_ANJIAN_UP = "PERSON_ANJIAN_UP";
    //补录逻辑_安检打卡开启后保存的工作状态
    public static final String PERSON_ANJIAN_WORK = "PERSON_ANJIAN_WORK";
    //到位签到后保存的当前button状态
    public static final String PERSON_DAOWEI = "PERSON_DAOWEI";
    //补录逻辑_到位签到后保存的当前button状态
    public static final String PERSON_DAOWEI_UP = "PERSON_DAOWEI_UP";
    //补录逻辑_到位签到后保存的当前button状态
    public static final String PERSON_DAOWEI_END = "PERSON_DAOWEI_END";
    //补录逻辑_到位签到后保存的当前button状态
    public static final String PERSON_DAOWEI_WORK = "PERSON_DAOWEI_WORK";
    //负责人保存的当前button状态
    public static final String PERSON_LIABLE_UP = "PERSON_LIABLE_UP";
    //补录逻辑_负责人保存的当前button状态
    public static final String PERSON_LIABLE_END = "PERSON_LIABLE_END";
    //补录逻辑_负责人保存的当前button状态
    public static final String PERSON_LIABLE_WORK = "PERSON_LIABLE_WORK";
    //负责人取消后保存的工作状态
    public static final String PERSON_LIABLE_CANCEL = "PERSON_LIABLE_CANCEL";
    //监理_点击签到后保存的当前button状态
    public static final String PERSON_JIANLI_UP = "PERSON_JIANLI_UP";
    //补录逻辑_监理_点击签到后保存的当前button状态
    public static final String PERSON_JIANLI_END = "PERSON_JIANLI_END";
    //补录逻辑_监理_点击签到后保存的当前button状态
    public static final String PERSON_JIANLI_WORK = "PERSON_JIANLI_WORK";
    //四不两直抵达后保存的当前button状态
    public static final String PERSON_SI_BU_LIANG_ZHI = "PERSON_SI_BU_LIANG_ZHI";
    public static final String PHONE_NUM = "PHONE_NUM";

    /**
     * Three distinct codes: 0 for judgement, 1 for single choice, 2 for multiple choice; a value
     * outside 0 to 2 matches none of them.
     */
    public static final int SINGLECHOICE = 1;
    public static final int MUTIPLECHOICE =2;
    public static final int JUDGEMENT = 0;

    public static final String USER_NAME = "USER_NAME";
    /**
     * Unlike the keys above, these three values differ from their field names, so comparisons must
     * use the values rather than the names.
     */
    public static final String IMAGE_TYPE = "qiandao";
    public static final String IMAGE_TYPE1 = "up";
    public static final String IMAGE_TYPE2 = "lichang";

    public static final String PRE_MEET = "PRE_MEET";
    public static final String AFTER_MEET = "AFTER_MEET";
    //签到坐标
    public static final String WORK_GPS = "WORK_GPS";
}
