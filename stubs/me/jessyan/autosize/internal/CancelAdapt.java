// Stand-in for AndroidAutoSize (me.jessyan.autosize): marker for pages that keep the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
