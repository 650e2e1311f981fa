/*
 * Holds the shipping-address answer: a result code and a list of ShippingAddress entries, each
 * with an id, name, telephone, street address, province and city. The top-level members and the id
 * can only be read, while an entry's text members also have setters, so a chosen address can be
 * changed in place.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * The user's shipping addresses (consignee/entry.ajax).
 */
public class ShopAddressListBean {

    private int code;
    /**
     * Null, not an empty list, when the answer has no such member, so check for null before
     * iterating it.
     */
    private List<ShippingAddress> shipping_address;

    public int getCode() {
        return code;
    }

    public List<ShippingAddress> getShipping_address() {
        return shipping_address;
    }

    /**
     * One shipping address. Also posted on the EventBus when the user picks one.
     */
    public static class ShippingAddress {

        /**
         * Has no setter, so an edited entry keeps the id it was read with.
         */
        private int id;
        private String name;
        private String telephone;
        private String address;
        private String province;
        private String city;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
