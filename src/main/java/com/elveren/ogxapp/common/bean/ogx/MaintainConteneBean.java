/*
 * Holds four String fields and a list of File objects, all stored and returned as given with no
 * parsing, so thanksCost stays text and any number in it must be parsed by the caller.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class MaintainConteneBean implements Serializable {
    private String maintainEvn;
    private String maintainCount;
    private String heigher;
    private String thanksCost;
    /**
     * File is Serializable but records only the path, so serializing this bean carries no file
     * contents, and the list object itself must also be serializable.
     */
    private List<File> filelist;

    public String getMaintainEvn() {
        return maintainEvn;
    }

    public void setMaintainEvn(String maintainEvn) {
        this.maintainEvn = maintainEvn;
    }

    public String getMaintainCount() {
        return maintainCount;
    }

    public void setMaintainCount(String maintainCount) {
        this.maintainCount = maintainCount;
    }

    public String getHeigher() {
        return heigher;
    }

    public void setHeigher(String heigher) {
        this.heigher = heigher;
    }

    public String getThanksCost() {
        return thanksCost;
    }

    public void setThanksCost(String thanksCost) {
        this.thanksCost = thanksCost;
    }

    public List<File> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<File> filelist) {
        this.filelist = filelist;
    }
}
