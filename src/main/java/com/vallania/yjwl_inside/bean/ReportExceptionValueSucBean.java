/*
 * Pairs a long id with an OssCreadentialInfo object, each with a plain getter and setter; the id
 * reads 0 and oss stays null until set.
 */
package com.vallania.yjwl_inside.bean;

public class ReportExceptionValueSucBean {

    private long id;
    private OssCreadentialInfo oss;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public OssCreadentialInfo getOss() {
        return oss;
    }

    public void setOss(OssCreadentialInfo oss) {
        this.oss = oss;
    }
}
