/*
 * Holds three strings, strSheng, strShi and strQu, set either together through the three-argument
 * constructor or one at a time through setters; the no-argument constructor leaves all three null.
 */
package com.elveren.ogxapp.common.bean.ogx;

public class AddressChooseBean {
    private String strSheng;
    private String strShi;
    private String strQu;

   public AddressChooseBean(){

   }
    /**
     * Arguments are stored in the order given; all three are String, so swapped arguments still
     * compile.
     */
    public AddressChooseBean(String strSheng,String strShi,String strQu){
        this.strSheng=strSheng;
        this.strShi=strShi;
        this.strQu=strQu;
    }

    public String getStrSheng() {
        return strSheng;
    }

    public void setStrSheng(String strSheng) {
        this.strSheng = strSheng;
    }

    public String getStrShi() {
        return strShi;
    }

    public void setStrShi(String strShi) {
        this.strShi = strShi;
    }

    public String getStrQu() {
        return strQu;
    }

    public void setStrQu(String strQu) {
        this.strQu = strQu;
    }
}
