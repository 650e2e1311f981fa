package com.elveren.ogxapp.common.bean.ogx;

import java.util.Date;

/**
 * One choosable day of the time picker: the date and its label.
 */
public class DateMDEBean {

    private Date dateDate;
    private String dateStr;

    public Date getDateDate() {
        return dateDate;
    }

    public void setDateDate(Date dateDate) {
        this.dateDate = dateDate;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
