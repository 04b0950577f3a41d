/*
 * Holds a user's mobile, nickname, numeric id and VIP status, with plain getters and setters. VIP
 * is an inner, non-static class, so creating one with new needs an enclosing LoginBean instance.
 * Its vip value is an int and vipExpiredTime is kept as unparsed text.
 */
package com.lc.myapplication.bean;

public class LoginBean {
    public String mobile;
    public String nickname;
    public int userId;
    public VIP vipStatus;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    public VIP getVipStatus() {
        return vipStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVipStatus(VIP vipStatus) {
        this.vipStatus = vipStatus;
    }

    public class VIP {
        public int vip;
        public String vipExpiredTime;

        public int getVip() {
            return vip;
        }

        public String getVipExpiredTime() {
            return vipExpiredTime;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setVipExpiredTime(String vipExpiredTime) {
            this.vipExpiredTime = vipExpiredTime;
        }
    }
}
