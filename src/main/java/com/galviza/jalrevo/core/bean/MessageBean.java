package com.galviza.jalrevo.core.bean;

/**
 * EventBus 消息：key 为事件类型，msg 为携带的数据
 */
public class MessageBean {

    public int key;
    public Object msg;

    public MessageBean() {
    }

    public MessageBean(int key, Object msg) {
        this.key = key;
        this.msg = msg;
    }
}
