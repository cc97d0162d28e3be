/*
 * Callback that receives a list of CodeBean items through onPoint.
 */
package com.jalrevo.lib.obtero.code;

import com.jalrevo.lib.obtero.bean.CodeBean;

import java.util.ArrayList;

/**
 * 签码点坐标判断
 */
public interface PointCallBack {
    void onPoint(ArrayList<CodeBean> list);
}
