/*
 * Wraps a list of AddressMapBean objects, reachable both through its public field and through the
 * getter and setter.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.io.Serializable;
import java.util.List;

public class AddressMapListBean implements Serializable{

   public List<AddressMapBean> addressMapBean;

    public List<AddressMapBean> getAddressMapBean() {
        return addressMapBean;
    }

    public void setAddressMapBean(List<AddressMapBean> addressMapBean) {
        this.addressMapBean = addressMapBean;
    }
}
