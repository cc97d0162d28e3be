package com.galviza.adsdk.widgets.jsinterfaces;

public interface IJsClickListener {

    void jsOnClickCallback(String param);
}
