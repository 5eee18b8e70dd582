/*
 * Ten state names in three groups; their declaration order fixes each constant's ordinal value.
 */
package com.elrotia.hlj.globa;

public enum Type {
    //负责人对应button状态值
    PERSON_LIABLE_UP,
    PERSON_LIABLE_END,
    PERSON_LIABLE_WORK,
    PERSON_LIABLE_CANCEL,

    //到位
    PERSON_DAOWEI_UP,
    PERSON_DAOWEI_END,
    PERSON_DAOWEI_WORK,

    //安检打卡
    PERSON_ANJIAN_UP,
    PERSON_ANJIAN_END,
    PERSON_ANJIAN_WORK
}
