package com.lc.myapplication.bean;

/**
 * Joke list holder; the service's result is a list of Data.
 */
public class XiaoHBean {

    public class Data {
        public String content;
    }
}
