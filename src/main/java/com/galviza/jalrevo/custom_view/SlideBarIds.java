package com.galviza.jalrevo.custom_view;

/** Slide bar value array resource ids. */
public final class SlideBarIds {
    /**
     * Array resource ids. Resolve them through Resources before reading any entries.
     */
    public static int cv_slide_bar_value_no_favourite_list = 2130903049;
    public static int cv_slide_bar_value_with_favourite_list = 2130903050;

    private SlideBarIds() {
    }
}
