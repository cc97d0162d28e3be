/*
 * CommonResult whose data is an ArrayList of HomePageMenuData entries.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.HomePageMenuData;

import java.util.ArrayList;

public class GetMenuBySceneRsp extends CommonResult{
    public ArrayList<HomePageMenuData> data;
}
