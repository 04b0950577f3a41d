package com.lc.myapplication.bean;

import java.util.List;

/**
 * One event of today in history (date, title); HistoryActivity also uses it as a group of the
 * events of one date, held in list.
 */
public class HistoryBean {
    public String date;
    public String title;
    public List<HistoryBean> list;

    public HistoryBean(String date, List<HistoryBean> list) {
        this.date = date;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public List<HistoryBean> getList() {
        return list;
    }
}
