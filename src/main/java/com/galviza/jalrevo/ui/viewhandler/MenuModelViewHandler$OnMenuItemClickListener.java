package com.galviza.jalrevo.ui.viewhandler;

import com.galviza.jalrevo.core.bean.HomePageMenuData;

/**
 * Callback for a tap on a single home page menu entry.
 */
public interface MenuModelViewHandler$OnMenuItemClickListener {
    void onMenuItemClick(HomePageMenuData menuData);
}
