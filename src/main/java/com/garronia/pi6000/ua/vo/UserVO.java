package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.util.Date;

/**
 * 用户。
 */
public class UserVO extends DynamicBean {
    /**
     * Every setter stores through the inherited set under the field's name instead of assigning
     * the field directly.
     */
    private static final long serialVersionUID = 1L;
    /** 标识 */
    private String id;
    /**父id*/
    private String pid;
    /** 账户 */
    private String account;
    /** 密码 */
    private String pwd;
    /** 名称 */
    private String name;
    /** 性别 */
    private int sex;
    /** 状态 */
    private int status;
    /**开始时间*/
    private Timestamp stime;
    /**结束时间*/
    private Timestamp etime;
    /**出生年月*/
    private Date birth;
    /*email*/
    private String email ;
    /*解锁时间*/
    private Timestamp unlockTime;
    /*密码修改时间*/
    private Timestamp pmtime;		
    /*IP*/
    private String ip;


    public UserVO() {
    }

    /**
     * Goes through setId, so the id is stored the same way as any later set.
     */
    public UserVO(String id) {
        this.setId(id);
    }

    public Date getBirth() {
        return birth;
    }

    public void setBirth(Date birth) {
        this.set("birth",birth);
    }

    /**
     * @return the sex
     */
    public int getSex() {
        return sex;
    }

    /**
     * @param sex the sex to set
     */
    public void setSex(int sex) {
        // sex and status are primitive ints, so they are boxed on the way into set.
        this.set("sex",sex);
    }
    /**
     * @return the etime
     */
    public Timestamp getEtime() {
        return etime;
    }

    /**
     * @param etime the etime to set
     */
    public void setEtime(Timestamp etime) {
        this.set("etime",etime);
    }

    /**
     * @return the stime
     */
    public Timestamp getStime() {
        return stime;
    }

    /**
     * @param stime the stime to set
     */
    public void setStime(Timestamp stime) {
        this.set("stime",stime);
    }



    /**
     * 获取标识。
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 设置标识。
     *
     * @param id
     */
    public void setId(String id) {
        this.set("id",id);
    }


    /**
     * 获取父id。
     *
     * @return
     */
    public String getPid() {
        return pid;
    }

    /**
     * 设置父id。
     *
     * @param pid
     */
    public void setPid(String pid) {
        // pid holds the user's base org unit id. UserTransfer maps it to and from baseOrgUnitId.
        this.set("pid",pid);
    }

    /**
     * 获取账户。
     *
     * @return
     */
    public String getAccount() {
        return account;
    }

    /**
     * 设置账户。
     *
     * @param account
     */
    public void setAccount(String account) {
        this.set("account",account);
    }

    /**
     * 获取密码。
     *
     * @return
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * 设置密码。
     *
     * @param pwd
     */
    public void setPwd(String pwd) {
        // UserTransfer passes pwd between this VO and the User PO in both directions.
        this.set("pwd",pwd);
    }



    /**
     * 获取名称。
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 设置名称。
     *
     * @param name
     */
    public void setName(String name) {
        this.set("name",name);
    }

    /**
     * 获取状态。
     *
     * @return
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置状态。
     *
     * @param status
     */
    public void setStatus(int status) {
        this.set("status",status);
    }

    /**
     * 获取email
     * @return
     */

    public String getEmail() {
        return email;
    }

    /**
     * 设置email
     * @param email
     */
    public void setEmail(String email) {
        this.set("email",email);
    }


    /**
     * 获取unlockTime
     *
     * @return
     */
    public Timestamp getUnlockTime() {
        return unlockTime;
    }


    /**
     * 设置unlockTime
     *
     * @param unlockTime
     */
    public void setUnlockTime(Timestamp unlockTime) {
        // unlockTime and pmtime are java.sql.Timestamp while birth is java.util.Date. UserTransfer
        // passes all three to the PO as is.
        this.set("unlockTime",unlockTime);
    }

    /**
     * 获取pmtime
     *
     * @return
     */
    public Timestamp getPmtime() {
        return pmtime;
    }


    /**
     * 设置pmtime
     * @param pmtime
     */
    public void setPmtime(Timestamp pmtime) {
        this.set("pmtime",pmtime);
    }

    /**
     * 获取IP
     *
     * @return
     */
    public String getIp() {
        return ip;
    }



    /**
     * 设置ip
     *
     * @param ip
     */
    public void setIp(String ip) {
        this.set("ip",ip);
    }

}
