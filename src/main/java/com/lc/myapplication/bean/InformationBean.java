package com.lc.myapplication.bean;

import java.util.List;

/**
 * News of one category; each row shows title, source and date, and opens url.
 */
public class InformationBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        public String title;
        public String date;
        public String author_name;
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
