package com.galviza.adsdk.widgets.interfaces;

public interface IAppDataInterfaces {

    String getAppInfo();

    String getAppInfo(String env);

    void showDialog(boolean isShow);
}
