/*
 * Carries one day's almanac entry as ten public String fields with plain getters and setters.
 * DateFragment receives it as the result of a Gson-parsed BaseBean and writes nine of these fields
 * into its text views. Each field is shown after its own label. No field is parsed or checked, so
 * a missing value stays null and appears as the text "null" after its label.
 */
package com.lc.myapplication.bean;

public class LunarCalenderBean {
    /**
     * id is the only field DateFragment.updateUI does not display.
     */
    public String id;
    public String yinli;
    public String yangli;
    public String wuxing;
    public String chongsha;
    public String baiji;
    public String jishen;
    public String yi;
    public String xiongshen;
    public String ji;

    public String getBaiji() {
        return baiji;
    }

    public String getChongsha() {
        return chongsha;
    }

    public String getId() {
        return id;
    }

    public String getJi() {
        return ji;
    }

    public String getJishen() {
        return jishen;
    }

    public String getWuxing() {
        return wuxing;
    }

    public String getXiongshen() {
        return xiongshen;
    }

    public String getYangli() {
        return yangli;
    }

    public String getYi() {
        return yi;
    }

    public String getYinli() {
        return yinli;
    }

    public void setBaiji(String baiji) {
        this.baiji = baiji;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public void setXiongshen(String xiongshen) {
        this.xiongshen = xiongshen;
    }

    public void setYangli(String yangli) {
        this.yangli = yangli;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public void setYinli(String yinli) {
        this.yinli = yinli;
    }
}
