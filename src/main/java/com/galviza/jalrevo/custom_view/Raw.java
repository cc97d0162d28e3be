/*
 * Names six int identifiers, 2131951623 through 2131951628 in steps of one, as public static
 * non-final fields in a class that cannot be instantiated.
 */
package com.galviza.jalrevo.custom_view;

public final class Raw {
    public static int cv_anim_signup_success=2131951623;
    public static int cv_animation_fail=2131951624;
    public static int cv_animation_loading=2131951625;
    public static int cv_animation_loading_dark=2131951626;
    public static int cv_animation_trade_pending=2131951627;
    public static int cv_result_success=2131951628;

    private Raw() {
    }
}
