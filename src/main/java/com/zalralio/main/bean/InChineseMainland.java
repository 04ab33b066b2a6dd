/*
 * Holds a single nullable Boolean flag for whether the location is in the Chinese mainland, with a
 * getter, a setter and toString.
 */
package com.zalralio.main.bean;

public class InChineseMainland {

    /**
     * Boxed Boolean that stays null after the no-argument constructor, so unboxing it without a
     * null check would throw.
     */
    private Boolean isInChineseMainland;

    public InChineseMainland() {
    }

    public InChineseMainland(Boolean isInChineseMainland) {
        this.isInChineseMainland = isInChineseMainland;
    }

    public Boolean getInChineseMainland() {
        return isInChineseMainland;
    }

    public void setInChineseMainland(Boolean inChineseMainland) {
        isInChineseMainland = inChineseMainland;
    }

    @Override
    public String toString() {
        return "InChineseMainland{" +
                "isInChineseMainland=" + isInChineseMainland +
                '}';
    }
}
