package com.jalrevo.lib.pp.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日志类型注解（仅源码级别）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PpLog$TYPE {

}
