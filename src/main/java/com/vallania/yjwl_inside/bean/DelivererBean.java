/*
 * Keeps a deliverer's id and name, which have only getters, and a selected flag, the one field
 * with a setter, used to mark this employee as the chosen one.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * An employee who can deliver, as orderSign/getEmployee answers it.
 */
public class DelivererBean implements Serializable {

    private Integer id;
    private String name;
    /**
     * False until set; a new object starts unselected.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
