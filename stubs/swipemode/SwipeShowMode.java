// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): how the bottom view comes out under a
// SwipeLayout's surface (the library's show mode, under the name its callers import).
package swipemode;

public enum SwipeShowMode {
    /** The bottom view stays in place and the surface slides off it. */
    LAY_DOWN,
    /** The bottom view is pulled in beside the surface as it slides. */
    PULL_OUT
}
