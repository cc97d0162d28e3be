/*
 * Fixed string keys that identify each bottom tab; TabConfig.tabKey is compared against these
 * values.
 */
package com.galviza.jalrevo.main.export;

import org.jetbrains.annotations.NotNull;

/**
 * @description 底部 tab key
 */
public final class TabKeys {
    /**
     * Private so other code cannot create instances; the only one is INSTANCE below.
     */
    private TabKeys(){}

    /**
     * home
     */
    @NotNull
    public static final String HOME = "home";

    /**
     * finance
     */
    @NotNull
    public static final String FINANCE = "finance";

    /**
     * invest
     */
    @NotNull
    public static final String INVEST = "invest";

    /**
     * palmZone
     */
    @NotNull
    public static final String PALMZONE = "palmzone";

    /**
     * me
     */
    @NotNull
    public static final String ME = "me";

    /**
     * Instance
     */
    static final TabKeys INSTANCE = new TabKeys();
}
