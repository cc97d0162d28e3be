package app.cashin;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.SubMenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import app.resources4.ViewIdRes;

import app.resources7.ViewIds;

/**
 * amountView and view hold either the amount TextView and root view, or the lazily created wrapper
 * caches for the Context constructor.
 */
public abstract class MenuAmountWrapper {
  public final int mode;
  public final Context context;
  public Object amountView, view;

  public MenuAmountWrapper(Context context) {
    // Mode 2 leaves view and amountView null until the menu and submenu caches are first needed.
    mode = 2;
    this.context = context;
  }

  public MenuAmountWrapper(View $amountView, int $mode) {
    this.mode = $mode;
    switch (mode) {
      // Mode 1 finds tvAmount through CoreViewIdRes ids, and every other mode through ViewIdRes.
      case 1:
        context = $amountView.getContext();
        view = $amountView;
        amountView = (TextView) $amountView.findViewById(ViewIds.tvAmount);
        return;
      default:
        context = $amountView.getContext();
        view = $amountView;
        amountView = (TextView) $amountView.findViewById(ViewIdRes.tvAmount);
        return;
    }
  }

    public void setVisibility(int visibility) {
        switch (mode) {
            case 0:
                if (view != null)
                    ((View) view).setVisibility(visibility);
                return;
            default:
                if (view != null)
                    ((View) view).setVisibility(visibility);

                return;
        }
    }

    /**
     * Only for Context-built instances, where view is null or the item map. Each SupportMenuItem
     * gets one cached wrapper, and other items pass through unchanged.
     */
    public MenuItem getMenuItemWrapper(MenuItem item) {
        if (!(item instanceof SupportMenuItem))
            return item;

        SupportMenuItem supportMenuItem = (SupportMenuItem) item;
        if (view == null)
            view = new SimpleArrayMap<SupportMenuItem, MenuItem>();

        MenuItem menuItem = ((SimpleArrayMap<SupportMenuItem, MenuItem>) view).get(supportMenuItem);
        if (menuItem != null) {
            return menuItem;
        } else {
            menuItem = new MenuItemWrapperICS(context, supportMenuItem);
            ((SimpleArrayMap<SupportMenuItem, MenuItem>) view).put(supportMenuItem, menuItem);
            return menuItem;
        }
    }

    /**
     * Same caching for submenus, kept in amountView, so repeated calls return the same wrapper
     * object.
     */
    public SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (amountView == null)
                amountView = new SimpleArrayMap<SupportSubMenu, SubMenu>();

            SubMenu wrapper = ((SimpleArrayMap<SupportSubMenu, SubMenu>) amountView).get(supportSubMenu);
            if (wrapper == null) {
                wrapper = new SubMenuWrapperICS(context, supportSubMenu);
                ((SimpleArrayMap<SupportSubMenu, SubMenu>) amountView).put(supportSubMenu, wrapper);
            }

            return wrapper;
        }

        return subMenu;
    }
}
