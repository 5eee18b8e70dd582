/*
 * Holds one answer option: two strings, choice and choiceItem, and two booleans, isreal and
 * checked, which default to false. The accessors are plain. isIsreal follows the bean naming rule
 * for a boolean field called isreal, so bean-style tools see the property as "isreal".
 */
package com.ixtefen.api.entity.exam;

public class Answer {
    private String choice;
    private boolean isreal;
    private boolean checked;
    private String choiceItem;

    public boolean isIsreal() {
        return isreal;
    }

    public void setIsreal(boolean isreal) {
        this.isreal = isreal;
    }

    public String getChoiceItem() {
        return choiceItem;
    }

    public void setChoiceItem(String choiceItem) {
        this.choiceItem = choiceItem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }
}
