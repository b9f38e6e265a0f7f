/*
 * A LitePal model of eight string fields, each stored as a column of its table. The class only
 * carries values between the database and callers, through plain getters and setters with no
 * validation.
 */
package com.example.jinyici.bean;

import org.litepal.crud.DataSupport;

public class HanZi extends DataSupport{
    private String han_zi;
    private String pin_yin;
    private String bu_shou;
    /**
     * Kept as text rather than a number, so ordering or comparing this column in a query is by
     * string, for example "10" sorts before "9".
     */
    private String bi_hua;
    private String wu_bi;
    /**
     * Setters store whatever they receive, including null or empty strings, without trimming.
     */
    private String zu_ci;
    private String basic_explain;
    private String detail_explain;

    public String getHan_zi() {
        return han_zi;
    }

    public void setHan_zi(String han_zi) {
        this.han_zi = han_zi;
    }

    public String getPin_yin() {
        return pin_yin;
    }

    public void setPin_yin(String pin_yin) {
        this.pin_yin = pin_yin;
    }

    public String getBu_shou() {
        return bu_shou;
    }

    public void setBu_shou(String bu_shou) {
        this.bu_shou = bu_shou;
    }

    public String getBi_hua() {
        return bi_hua;
    }

    public void setBi_hua(String bi_hua) {
        this.bi_hua = bi_hua;
    }

    public String getWu_bi() {
        return wu_bi;
    }

    public void setWu_bi(String wu_bi) {
        this.wu_bi = wu_bi;
    }

    public String getZu_ci() {
        return zu_ci;
    }

    public void setZu_ci(String zu_ci) {
        this.zu_ci = zu_ci;
    }

    public String getBasic_explain() {
        return basic_explain;
    }

    public void setBasic_explain(String basic_explain) {
        this.basic_explain = basic_explain;
    }

    public String getDetail_explain() {
        return detail_explain;
    }

    public void setDetail_explain(String detail_explain) {
        this.detail_explain = detail_explain;
    }
}
