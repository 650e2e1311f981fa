package com.elveren.ogxapp.common.bean.ogx;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * What the install-content panel filled in, handed back and forth with SetupServicesActivity
 * (Intent extra "setupcontent" and EventBus). Serializing it keeps each File as a path only.
 */
public class SetupConteneBean implements Serializable {

    /**
     * "1" indoor, "2" outdoor; empty until the panel was filled.
     */
    private String installEvn;
    private String area;
    private String lightboxCount;
    private String heigher;
    private String manhour;
    /**
     * Index of the time slot as text: "0" day, "1" night.
     */
    private String dayornight;
    private String thanksCost;
    /**
     * Sizes as "height,width,area,id" entries separated by ";".
     */
    private String lightboxJson;
    private List<SpecificationBean> specification;
    private List<File> filelist;

    public String getInstallEvn() {
        return installEvn;
    }

    public void setInstallEvn(String installEvn) {
        this.installEvn = installEvn;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLightboxCount() {
        return lightboxCount;
    }

    public void setLightboxCount(String lightboxCount) {
        this.lightboxCount = lightboxCount;
    }

    public String getHeigher() {
        return heigher;
    }

    public void setHeigher(String heigher) {
        this.heigher = heigher;
    }

    public String getManhour() {
        return manhour;
    }

    public void setManhour(String manhour) {
        this.manhour = manhour;
    }

    public String getDayornight() {
        return dayornight;
    }

    public void setDayornight(String dayornight) {
        this.dayornight = dayornight;
    }

    public String getThanksCost() {
        return thanksCost;
    }

    public void setThanksCost(String thanksCost) {
        this.thanksCost = thanksCost;
    }

    public String getLightboxJson() {
        return lightboxJson;
    }

    public void setLightboxJson(String lightboxJson) {
        this.lightboxJson = lightboxJson;
    }

    public List<SpecificationBean> getSpecification() {
        return specification;
    }

    public void setSpecification(List<SpecificationBean> specification) {
        this.specification = specification;
    }

    public List<File> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<File> filelist) {
        this.filelist = filelist;
    }
}
