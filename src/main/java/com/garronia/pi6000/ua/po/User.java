/*
 * Maps one row of the PT_UA_USER table to a bean: each annotated field names its column, SQL type,
 * width and nullability, and the table annotation is flagged as cached. Setters do not assign
 * fields themselves. Each setter hands its field's own name and the value to the inherited set,
 * while each getter reads the field directly. The ext column holds a JSON object as text, which
 * getExtMap turns into a map and whose keys the two EXT_ constants name. The token field carries
 * no column annotation, and its setter assigns the field itself.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;
import com.garronia.pi6000.framework.util.JsonUtil;
import com.garronia.pi6000.framework.util.StringUtil;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户信息表
 */
@Table(name = "PT_UA_USER", cached = true)
public class User extends DynamicBean {
    /**
     * The only column flagged isCreateTime; mtime carries the matching isModifyTime flag, and both
     * still have ordinary setters like every other column.
     */
    @Column(name = "USER_CTIME", caption = "用户创建时间", dataType = Types.TIMESTAMP, isCreateTime = true)
    private Timestamp ctime;//创建时间
    private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances; within this class only getExtMap writes to it, to report a parse
     * failure.
     */
    static Logger log = LoggerFactory.getLogger(User.class);

    /**
     * Primary key, 32 characters wide and non-nullable; it is the one column in this class with a
     * GeneratedValue strategy.
     */
    @GeneratedValue(strategy = 2)
    @Column(name = "USER_ID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String id;//用户唯一标识

    @Column(name = "USER_BASEORGUNITID", caption = "标准组织单元唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = true)
    private String baseOrgUnitId;//关联的标准组织单元唯一标识

    /**
     * The class only holds this value; nothing here checks, compares or transforms it, and the
     * column allows up to 64 characters.
     */
    @Column(name = "USER_PWD", caption = "用户密码", dataType = Types.VARCHAR, size = 64, isNullable = true)
    private String pwd;//密码

    @Column(name = "USER_NAME", caption = "用户名", dataType = Types.VARCHAR, size = 128, isNullable = true)
    private String name;//用户名

    @Column(name = "USER_FULLNAME", caption = "用户姓名", dataType = Types.VARCHAR, size = 128, isNullable = true)
    private String fullName;//用户姓名

    /**
     * Being a primitive int, the field reads 0 until a value is set, whatever the column's
     * nullability says; the same holds for type, netType and sex.
     */
    @Column(name = "USER_STATUS", caption = "用户状态", dataType = Types.INTEGER, isNullable = true)
    private int status;//状态

    @Column(name = "USER_TYPE", caption = "用户类型", dataType = Types.INTEGER, isNullable = true)
    private int type;//用户类型

    @Column(name = "USER_NETTYPE", caption = "允许访问网络类型", dataType = Types.INTEGER, isNullable = true)
    private int netType;//允许访问的网络类型

    @Column(name = "USER_BIRTH", caption = "用户生日", dataType = Types.DATE, isNullable = true)
    private Date birth;//出生日期

    @Column(name = "USER_SEX", caption = "用户性别", dataType = Types.INTEGER, isNullable = true)
    private int sex;//性别

    /**
     * Width 512, the widest sized string column in this class.
     */
    @Column(name = "USER_CARD", caption = "用户身份证号", dataType = Types.VARCHAR, size = 512, isNullable = true)
    private String card;//身份证号

    @Column(name = "USER_PHONE", caption = "用户手机号", dataType = Types.VARCHAR, size = 32, isNullable = true)
    private String phone;//手机号

    @Column(name = "USER_EMAIL", caption = "用户邮箱", dataType = Types.VARCHAR, size = 64, isNullable = true)
    private String email;//邮箱

    @Column(name = "USER_NUMBER", caption = "用户编号", dataType = Types.VARCHAR, size = 32, isNullable = true)
    private String number;//普通用户编号

    /**
     * Like stime, etime, pmtime and ltime, this column leaves isNullable at the annotation's
     * default rather than setting it.
     */
    @Column(name = "USER_UNLOCKTIME", caption = "用户解锁时间", dataType = Types.TIMESTAMP)
    private Timestamp unlockTime;//用户解锁时间

    /**
     * No size attribute is given, so the width falls to the annotation default; ext is declared
     * the same way.
     */
    @Column(name = "USER_IP", caption = "允许登录的IP段", dataType = Types.VARCHAR, isNullable = true)
    private String ip;//允许登录的IP段

    /**
     * Together with etime, this bounds the allowed login period; this class stores both values and
     * compares neither.
     */
    @Column(name = "USER_STIME", caption = "允许登录的起始时间", dataType = Types.TIMESTAMP)
    private Timestamp stime;//允许登录的起始时间

    @Column(name = "USER_ETIME", caption = "允许登录的终止时间", dataType = Types.TIMESTAMP)
    private Timestamp etime;// 允许登录的终止时间

    @Column(name = "USER_MTIME", caption = "用户修改时间", dataType = Types.TIMESTAMP, isModifyTime = true)
    private Timestamp mtime;//用户修改时间

    @Column(name = "USER_PMTIME", caption = "用户上一次修改密码时间", dataType = Types.TIMESTAMP)
    private Timestamp pmtime;//用户上一次修改密码时间

    @Column(name = "USER_LTIME", caption = "用户上一次登录时间", dataType = Types.TIMESTAMP)
    private Timestamp ltime;//用户上一次登录时间

    /**
     * Read by getExtMap as a JSON object; setExt stores whatever string it receives without
     * checking that it parses.
     */
    @Column(name = "USER_EXT", caption = "用户扩展字段", dataType = Types.VARCHAR, isNullable = true)
    private String ext;//用户扩展字段

    /**
     * Key names for entries inside the ext JSON object as returned by getExtMap; nothing in this
     * class reads or writes these entries itself.
     */
    public static final String EXT_ERROR_PWD = "errorPwd";//扩展字段键：用户密码错误

    public static final String EXT_LOGIN_ADDR = "loginAddr";//扩展字段键：用户登录地址

    /**
     * Not mapped to any column, so it lives only on the object; setToken writes it directly rather
     * than through set.
     */
    private String token;

    /**
     * Leaves every field at its Java default: null for references and 0 for the int columns.
     */
    public User() {

    }

    /**
     * Routes the id through setId, so it takes the same path as any later update.
     */
    public User(String id) {
        setId(id);
    }

    /**
     * 获取用户标识
     *
     * @return
     */
    public String getId() {
        // Each getter reads its field directly, while each setter writes by name through the
        // inherited set, passing exactly the field's own name.
        return this.id;
    }

    /**
     * 设置用户标识
     *
     * @param id 用户标识
     */
    public void setId(String id) {
        set("id", id);
    }

    /**
     * 获取Base组织单元标识
     *
     * @return
     */
    public String getBaseOrgUnitId() {
        return this.baseOrgUnitId;
    }

    /**
     * 设置Base组织单元标识
     *
     * @param baseOrgUnitId Base组织单元标识
     */
    public void setBaseOrgUnitId(String baseOrgUnitId) {
        set("baseOrgUnitId", baseOrgUnitId);
    }

    /**
     * 获取密码
     *
     * @return
     */
    public String getPwd() {
        return this.pwd;
    }

    /**
     * 设置密码
     *
     * @param pwd 密码
     */
    public void setPwd(String pwd) {
        set("pwd", pwd);
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置用户名
     *
     * @param name 用户名
     */
    public void setName(String name) {
        set("name", name);
    }

    /**
     * 获取用户姓名
     *
     * @return
     */
    public String getFullName() {
        return this.fullName;
    }

    /**
     * 设置用户姓名
     *
     * @param fullName 用户姓名
     */
    public void setFullName(String fullName) {
        set("fullName", fullName);
    }

    /**
     * 获取状态
     *
     * @return
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(int status) {
        set("status", status);
    }

    /**
     * 获取用户类型
     *
     * @return
     */
    public int getType() {
        return this.type;
    }

    /**
     * 设置用户类型
     *
     * @param type 用户类型
     */
    public void setType(int type) {
        set("type", type);
    }

    /**
     * 获取上网类型
     *
     * @return
     */
    public int getNetType() {
        return this.netType;
    }

    /**
     * 设置上网类型
     *
     * @param netType 上网类型
     */
    public void setNetType(int netType) {
        set("netType", netType);
    }

    /**
     * 获取出生日期
     *
     * @return
     */
    public Date getBirth() {
        return this.birth;
    }

    /**
     * 设置出生日期
     *
     * @param birth 出生日期
     */
    public void setBirth(Date birth) {
        set("birth", birth);
    }

    /**
     * 获取性别
     *
     * @return
     */
    public int getSex() {
        return this.sex;
    }

    /**
     * 设置性别
     *
     * @param sex 性别
     */
    public void setSex(int sex) {
        set("sex", sex);
    }

    /**
     * 获取身份证号
     *
     * @return
     */
    public String getCard() {
        return this.card;
    }

    /**
     * 设置身份证号
     *
     * @param card 身份证号
     */
    public void setCard(String card) {
        set("card", card);
    }

    /**
     * 获取电话号码
     *
     * @return
     */
    public String getPhone() {
        return this.phone;
    }

    /**
     * 设置电话号码
     *
     * @param phone 电话号码
     */
    public void setPhone(String phone) {
        set("phone", phone);
    }

    /**
     * 获取用户邮箱
     *
     * @return
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * 设置用户邮箱
     *
     * @param email 用户邮箱
     */
    public void setEmail(String email) {
        set("email", email);
    }

    /**
     * 获取编号
     *
     * @return
     */
    public String getNumber() {
        return this.number;
    }

    /**
     * 设置编号
     *
     * @param number 编号
     */
    public void setNumber(String number) {
        set("number", number);
    }

    /**
     * 获取用户解锁时间
     *
     * @return
     */
    public Timestamp getUnlockTime() {
        return this.unlockTime;
    }

    /**
     * 设置用户解锁时间
     *
     * @param unlockTime 用户解锁时间
     */
    public void setUnlockTime(Timestamp unlockTime) {
        set("unlockTime", unlockTime);
    }

    /**
     * 获取允许登录的IP段
     *
     * @return
     */
    public String getIp() {
        return this.ip;
    }

    /**
     * 设置允许登录的IP段
     *
     * @param ip 允许登录的IP段
     */
    public void setIp(String ip) {
        set("ip", ip);
    }

    /**
     * 获取允许登录的起始时间
     *
     * @return
     */
    public Timestamp getStime() {
        return this.stime;
    }

    /**
     * 设置允许登录的起始时间
     *
     * @param stime 允许登录的起始时间
     */
    public void setStime(Timestamp stime) {
        set("stime", stime);
    }

    /**
     * 获取允许登录的终止时间
     *
     * @return
     */
    public Timestamp getEtime() {
        return this.etime;
    }

    /**
     * 设置允许登录的终止时间
     *
     * @param etime 允许登录的终止时间
     */
    public void setEtime(Timestamp etime) {
        set("etime", etime);
    }

    /**
     * 获取用户创建时间
     *
     * @return
     */
    public Timestamp getCtime() {
        return this.ctime;
    }

    /**
     * 设置用户创建时间
     *
     * @param ctime 用户创建时间
     */
    public void setCtime(Timestamp ctime) {
        set("ctime", ctime);
    }

    /**
     * 获取用户修改时间
     *
     * @return
     */
    public Timestamp getMtime() {
        return this.mtime;
    }

    /**
     * 设置用户修改时间
     *
     * @param mtime 用户修改时间
     */
    public void setMtime(Timestamp mtime) {
        set("mtime", mtime);
    }

    /**
     * 获取密码修改时间
     *
     * @return
     */
    public Timestamp getPmtime() {
        return this.pmtime;
    }

    /**
     * 设置密码修改时间
     *
     * @param pmtime 密码修改时间
     */
    public void setPmtime(Timestamp pmtime) {
        set("pmtime", pmtime);
    }

    /**
     * 获取上次登录时间
     *
     * @return
     */
    public Timestamp getLtime() {
        return this.ltime;
    }

    /**
     * 设置上次登录时间
     *
     * @param ltime 上次登录时间
     */
    public void setLtime(Timestamp ltime) {
        set("ltime", ltime);
    }

    /**
     * 获取扩展
     *
     * @return
     */
    public String getExt() {
        return this.ext;
    }

    /**
     * 设置扩展
     *
     * @param ext 扩展
     */
    public void setExt(String ext) {
        set("ext", ext);
    }

    /**
     * Returns a new map built from the ext JSON text on each call. Changes to the returned map
     * leave the ext string untouched, so setExt must be called with new text to change ext.
     */
    public Map<String, Object> getExtMap() {

        // Starts from an empty map, so both empty input and a parse that throws return this map
        // instead of null.
        Map<String, Object> map = new HashMap<String, Object>();
        // Skips parsing entirely for null or empty text. For example, ext "" returns an empty map
        // without calling JsonUtil.
        if (StringUtil.isNullOrEmpty(getExt())) {
            return map;
        }
        try {
            // On success, replaces the empty map with the parsed object. If this call throws, map
            // still holds the empty map from above.
            map = JsonUtil.json2Obj(getExt(), Map.class);
        } catch (Exception e) {
            // Logs only the user's id and name, not the ext text, and the exception object is not
            // passed to the logger. Execution then falls through and returns the empty map.
            log.error("解析用户的扩展字段extMap出错，用户id:{} 用户名:{}", getId(), getName());
        }
        return map;
    }

    public String getToken() {
        return token;
    }

    /**
     * Plain field assignment, unlike every other setter in this class, which goes through set.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
