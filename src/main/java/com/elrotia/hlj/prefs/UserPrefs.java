/*
 * Keeps the logged-in user's account, password and profile fields in the private "user_prefs"
 * file, each under its own key. String fields go through one put/get pair that writes with apply
 * and reads "" when unset. The sex field alone is stored as an int, with 0 as its default.
 */
package com.elrotia.hlj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户信息
 */
public class UserPrefs {
    private static final String FILE_NAME = "user_prefs";
    private static final String NAME = "name";
    private static final String PWD = "pwd";
    private static final String USER_NAME = "user_name";
    private static final String USER_ID = "user_id";
    private static final String DEP_ID = "dep_id";
    private static final String FULL_NAME = "full_name";
    private static final String PHONE = "phone";
    private static final String USER_ID_CARD = "user_id_card";
    private static final String EMAIL = "email";
    private static final String SEX = "sex";
    private static final String ROLE_TYPE = "role_type";
    private static final String USER_ROLE = "user_role";
    // setId 与 getID 读写同一个键
    private static final String ID = "id";
    private static final String HUMAN_TYPE = "human_type";
    private static final String UNIT = "unit";

    private final SharedPreferences sp;

    public UserPrefs(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply makes the value readable in memory immediately, but the disk write happens later
        // in the background.
        sp.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return sp.getString(key, "");
    }

    /** 登录时输入的账号 */
    public String getName() {
        return get(NAME);
    }

    /**
     * NAME is a different key from USER_NAME, so setName and setUserName never overwrite each
     * other.
     */
    public void setName(String name) {
        put(NAME, name);
    }

    public String getPwd() {
        return get(PWD);
    }

    public void setPwd(String pwd) {
        put(PWD, pwd);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getUserId() {
        // Returns "" until setUserId has stored a value, so an empty result means no id is saved.
        return get(USER_ID);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public void setDepId(String depId) {
        put(DEP_ID, depId);
    }

    public String getFullName() {
        return get(FULL_NAME);
    }

    public void setFullName(String fullName) {
        put(FULL_NAME, fullName);
    }

    public String getPhone() {
        return get(PHONE);
    }

    public void setPhone(String phone) {
        put(PHONE, phone);
    }

    public String getUserIdCard() {
        return get(USER_ID_CARD);
    }

    public void setUserIdCard(String userIdCard) {
        put(USER_ID_CARD, userIdCard);
    }

    public void setEmail(String email) {
        put(EMAIL, email);
    }

    public int getSex() {
        // The sex key must only be written through setSex, because a string stored under it would
        // make getInt throw ClassCastException.
        return sp.getInt(SEX, 0);
    }

    public void setSex(int sex) {
        sp.edit().putInt(SEX, sex).apply();
    }

    public String getRoleType() {
        return get(ROLE_TYPE);
    }

    public void setRoleType(String roleType) {
        put(ROLE_TYPE, roleType);
    }

    public void setUserRole(String userRole) {
        put(USER_ROLE, userRole);
    }

    /** 角色记录的id */
    public String getID() {
        return get(ID);
    }

    public void setId(String id) {
        put(ID, id);
    }

    public void setHumanType(String humanType) {
        put(HUMAN_TYPE, humanType);
    }

    public String getUnit() {
        return get(UNIT);
    }

    public void setUnit(String unit) {
        put(UNIT, unit);
    }
}
