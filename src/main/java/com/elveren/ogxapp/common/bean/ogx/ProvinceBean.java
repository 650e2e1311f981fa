package com.elveren.ogxapp.common.bean.ogx;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One province in the first column of the area picker; the picker shows its name.
 */
public class ProvinceBean implements IPickerViewData {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    /**
     * The text the picker shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
