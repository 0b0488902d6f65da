/*
 * Notice record with an id, time, title, url, type and content behind getters and setters, built
 * by one of three constructors. Because title and url start as empty strings, the no-argument and
 * two-argument constructors leave url as "" rather than null. The six-argument constructor stores
 * whatever it is given, null included.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    @Override
    public String toString() {
        // Prints only id, time, title and url; type and content are left out.
        return "NoticeBean{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    private int id;
    private String time;
    private String title = "";
    private String url = "";
    private String type;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public NoticeBean(int id, String time, String title, String url,String type,String content){
        this.id=id;
        this.time=time;
        this.title=title;
        this.url=url;
        this.type=type;
        this.content=content;
    }
    public NoticeBean(){
        super();
    }

    /**
     * Sets only id and title; time, type and content stay null and url stays "".
     */
    public NoticeBean(int id, String title) {
        this.id = id;
        this.title = title;

    }
}
