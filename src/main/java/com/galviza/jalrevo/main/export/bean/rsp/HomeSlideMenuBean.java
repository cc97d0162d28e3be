/*
 * A HomeMenuBean plus a menuDesc text line.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean;

public class HomeSlideMenuBean extends HomeMenuBean {

    public String menuDesc;
    
}
