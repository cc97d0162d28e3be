package com.galviza.jalrevo.ui.viewhandler;

import com.galviza.jalrevo.core.bean.HomePageMenuData;

/**
 * Home page menu entries.
 */
public final class MenuModelViewHandler {
    /**
     * Callback for a tap on a single home page menu entry.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(HomePageMenuData menuData);
    }
}
