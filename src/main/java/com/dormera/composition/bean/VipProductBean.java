/*
 * Bean pairing an expiration-time string with a list of VlistBean entries. Unlike the other beans
 * it keeps its fields private behind getters and setters. Each VlistBean likewise hides an id, a
 * name, two price strings, a status and a day count behind accessors, with no validation on any
 * setter.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.List;

public class VipProductBean {

    private String vipExpirationTime;
    private List<VlistBean> vlist;

    public String getVipExpirationTime() {
        return vipExpirationTime;
    }

    public void setVipExpirationTime(String vipExpirationTime) {
        this.vipExpirationTime = vipExpirationTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show through here; it is null
     * until setVlist is called.
     */
    public List<VlistBean> getVlist() {
        return vlist;
    }

    public void setVlist(List<VlistBean> vlist) {
        this.vlist = vlist;
    }

    /**
     * Serializable list entry holding ints id, status and day and strings name, originalPrice and
     * price; the prices stay strings, so any arithmetic on them is left to callers.
     */
    public static class VlistBean implements Serializable{

        private int id;
        private String name;
        private String originalPrice;
        private String price;
        private int status;
        private int day;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
