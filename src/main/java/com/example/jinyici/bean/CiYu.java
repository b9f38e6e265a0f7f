/*
 * A LitePal model of five string fields, where DataSupport supplies persistence and each private
 * field becomes a table column.
 */
package com.example.jinyici.bean;

import org.litepal.crud.DataSupport;

public class CiYu extends DataSupport{
    private String ci_yu;
    private String pin_yin;
    private String jie_shi;
    /**
     * These two columns keep their values as raw strings, and nothing in this class parses or
     * validates them, so callers must decode them after loading and encode them before setting.
     */
    private String jin_yi_ci_json;
    private String fan_yi_ci_json;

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

    public String getJin_yi_ci_json() {
        return jin_yi_ci_json;
    }

    public void setJin_yi_ci_json(String jin_yi_ci_json) {
        this.jin_yi_ci_json = jin_yi_ci_json;
    }

    public String getFan_yi_ci_json() {
        return fan_yi_ci_json;
    }

    public void setFan_yi_ci_json(String fan_yi_ci_json) {
        this.fan_yi_ci_json = fan_yi_ci_json;
    }
}
