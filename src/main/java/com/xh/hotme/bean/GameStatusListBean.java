/*
 * Holds one event entry: an id, names, a type, and int values such as host, time and ori_seq, each
 * in a package-private field with a plain getter and setter.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GameStatusListBean implements Serializable {
    /**
     * host is an int, not a boolean, and no range is checked.
     */
    int host;
    String name;
    int ori_seq;
    String id;//事件id
    int time;
    String mark_id;
    String mark_name;
    int type;

    public int getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public String getMark_id() {
        return mark_id;
    }

    public String getMark_name() {
        return mark_name;
    }

    public String getName() {
        return name;
    }

    public int getOri_seq() {
        return ori_seq;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * This is the only constructor, so every instance is built with a type; the other ints start
     * at 0 and the Strings at null.
     */
    public GameStatusListBean(int type) {
        this.type = type;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMark_id(String mark_id) {
        this.mark_id = mark_id;
    }

    public void setMark_name(String mark_name) {
        this.mark_name = mark_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOri_seq(int ori_seq) {
        this.ori_seq = ori_seq;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
