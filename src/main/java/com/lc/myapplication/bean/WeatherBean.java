/*
 * Models a weather response: a city name, a realtime Weather block and a list of Future entries.
 * Every value is held as a String, so no numeric parsing or unit handling happens in this class;
 * callers must convert text such as temperature or humidity themselves. Future, Wid and Weather
 * are inner, non-static classes, so creating one with new needs an enclosing WeatherBean instance.
 * The classes carry data only, apart from Wid, which has two public fields and no accessors.
 */
package com.lc.myapplication.bean;

import java.util.List;

public class WeatherBean {

    public String city;
    /**
     * May be null when the response has no forecast list; callers should check before iterating.
     */
    public List<Future> future;
    public Weather realtime;

    public String getCity() {
        return city;
    }

    public List<Future> getFuture() {
        return future;
    }

    public Weather getRealtime() {
        return realtime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFuture(List<Future> future) {
        this.future = future;
    }

    public void setRealtime(Weather realtime) {
        this.realtime = realtime;
    }

    /**
     * One forecast entry; date, wind direction, temperature and weather description are each kept
     * as the received text.
     */
    public class Future {
        public String date;
        public String direct;
        public String temperature;
        public String weather;

        public String getDate() {
            return date;
        }

        public String getDirect() {
            return direct;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }
    }

    /**
     * Holds two plain strings, day and night, with no getters or setters.
     */
    public class Wid {
        public String day;
        public String night;
    }

    /**
     * Current conditions; the realtime field of the outer bean points to one of these.
     */
    public class Weather {
        public String aqi;//质量指数
        public String direct;
        public String humidity;//湿度
        public String info;//描述
        public String power;
        public String temperature;//温度
        /**
         * Stored as a plain String, not as a Wid object.
         */
        public String wid;

        public String getAqi() {
            return aqi;
        }

        public String getDirect() {
            return direct;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getInfo() {
            return info;
        }

        public String getPower() {
            return power;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWid() {
            return wid;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }
    }


}
