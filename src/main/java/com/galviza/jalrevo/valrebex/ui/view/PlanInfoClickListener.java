/*
 * Click listener that runs one of a MenuItemConfig's two callbacks, picked by an int type fixed at
 * construction.
 */
package com.galviza.jalrevo.valrebex.ui.view;

import android.view.View;

public final class PlanInfoClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Config whose callbacks are fetched on each click; it must be non-null or onClick throws.
     */
    public final MenuItemConfig actions;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuItemConfig menuItemConfig = this.actions;
        // Types 2 and 3 invoke onRightClick. Types 0, 1, 4 and any other value invoke
        // onClick. The chosen callback must be non-null.
        switch (this.type) {
            case 0:
                menuItemConfig.getOnClick().invoke();
                return;
            case 1:
                menuItemConfig.getOnClick().invoke();
                return;
            case 2:
                menuItemConfig.getOnRightClick().invoke();
                return;
            case 3:
                menuItemConfig.getOnRightClick().invoke();
                return;
            case 4:
                menuItemConfig.getOnClick().invoke();
                return;
            default:
                menuItemConfig.getOnClick().invoke();
                return;
        }
    }

    /**
     * Takes the config first and the type second; new PlanInfoClickListener(config, 3) runs
     * config's onRightClick on each click, while type 0 runs its onClick.
     */
    public PlanInfoClickListener(MenuItemConfig menuItemConfig, int i2) {
        this.type = i2;
        this.actions = menuItemConfig;
    }
}
