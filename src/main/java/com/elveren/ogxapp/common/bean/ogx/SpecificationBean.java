package com.elveren.ogxapp.common.bean.ogx;

import java.io.Serializable;

/**
 * One light-box size entered on the install form: height and width in metres, area in
 * square metres and how many. Sent to the backend as part of the lightboxJson list.
 */
public class SpecificationBean implements Serializable {

    /**
     * Position in the list, from 0.
     */
    private int mid;
    private double mheight;
    private double mwidth;
    private double marea;
    private int amount;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public double getMheight() {
        return mheight;
    }

    public void setMheight(double mheight) {
        this.mheight = mheight;
    }

    public double getMwidth() {
        return mwidth;
    }

    public void setMwidth(double mwidth) {
        this.mwidth = mwidth;
    }

    public double getMarea() {
        return marea;
    }

    public void setMarea(double marea) {
        this.marea = marea;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
