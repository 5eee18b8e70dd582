/*
 * Read-only user profile: id, base org unit id, short and full names, sex, card, phone and email,
 * all without setters.
 */
package com.ixtefen.api.entity;

public class NariLogin {

    private String id;
    private String baseOrgUnitId;
    private String name;
    private String fullName;
    /**
     * sex is an int whose codes this class does not define; it is 0 when never assigned.
     */
    private int sex;
    private String card;
    private String phone;
    private String email;

    public String getId() {
        return id;
    }

    public String getBaseOrgUnitId() {
        return baseOrgUnitId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public int getSex() {
        return sex;
    }

    public String getCard() {
        return card;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
