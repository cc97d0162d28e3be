/*
 * Pairs a tag name with a fragment; the constructor sets only the name, leaving fragment null
 * until assigned.
 */
package com.galviza.jalrevo.bean;

import androidx.fragment.app.Fragment;

/**
 * Description Fragment指定缓存使用
 */
public class HomeFragmentCache {

    public String name;//标签名字

    public Fragment fragment;//指定的fragment

    public HomeFragmentCache(String name) {
        this.name = name;
    }
}
