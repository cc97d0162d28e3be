/*
 * Plain holder of a notification's title and text content.
 */
package com.galviza.jalrevo.bean;

public class NotificationMessage {

    /**
     * 标题
     */
    public String title;

    /**
     * 文本内容
     */
    public String content;
}
