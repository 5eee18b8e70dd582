/*
 * Node in a selectable unit list whose id, text and children flag are set by the constructor and
 * read through getters.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;

public class ChooseUserUnitBean implements Serializable {

    private String id;
    private String text;
    private boolean hasChildren;
    /**
     * isSelect starts false; it and isFirst are public fields changed directly, without setters.
     */
    public boolean isSelect;
    public boolean isFirst;

    public ChooseUserUnitBean(String id, String text, boolean hasChildren, boolean isFirst) {
        this.id = id;
        this.text = text;
        this.hasChildren = hasChildren;
        this.isFirst = isFirst;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }
}
