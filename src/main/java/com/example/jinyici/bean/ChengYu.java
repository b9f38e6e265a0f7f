/*
 * Holds five string fields as a LitePal model. Extending DataSupport lets the library map each
 * private field to a column of a matching table and gives the class its save and query methods.
 */
package com.example.jinyici.bean;

import org.litepal.crud.DataSupport;

public class ChengYu extends DataSupport{
    /**
     * Each field accepts null or any string, and the setters below store values unchanged without
     * checks.
     */
    private String ci_yu;
    private String pin_yin;
    private String jie_shi;
    private String dian_gu;
    private String li_zi;

    public String getCi_yu() {
        return ci_yu;
    }

    public void setCi_yu(String ci_yu) {
        this.ci_yu = ci_yu;
    }

    public String getPin_yin() {
        return pin_yin;
    }

    public void setPin_yin(String pin_yin) {
        this.pin_yin = pin_yin;
    }

    public String getJie_shi() {
        return jie_shi;
    }

    public void setJie_shi(String jie_shi) {
        this.jie_shi = jie_shi;
    }

    public String getDian_gu() {
        return dian_gu;
    }

    public void setDian_gu(String dian_gu) {
        this.dian_gu = dian_gu;
    }

    public String getLi_zi() {
        return li_zi;
    }

    public void setLi_zi(String li_zi) {
        this.li_zi = li_zi;
    }
}
