// Stand-in for the marker annotation of an auto-tracking (click data collection) build plugin, which no
// registry serves. The plugin tags the listener methods it instruments; here the tag is only kept in the
// class files, nothing reads it at run time.
package com.mmc.lamandys.liba_datapick;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AutoDataInstrumented {
}
