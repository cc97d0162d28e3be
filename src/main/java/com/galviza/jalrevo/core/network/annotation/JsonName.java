/*
 * Tags a parameter with a string name that stays readable through reflection at run time.
 */
package com.galviza.jalrevo.core.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonName {
    String value();
}
