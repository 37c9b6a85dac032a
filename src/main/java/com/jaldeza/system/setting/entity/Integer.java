/*
 * Holds one integer element read from the board file; the name can be set, but only the value is
 * read back.
 */
package com.jaldeza.system.setting.entity;

/**
 * An "integer" element of a controler in the 4G board file: its name attribute and its text.
 */
public class Integer {

    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
