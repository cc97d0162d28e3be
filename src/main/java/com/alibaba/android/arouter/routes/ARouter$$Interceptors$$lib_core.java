/*
 * Adds two interceptors to ARouter's interceptor index, keyed by priority number. ARouter orders
 * that index by key, so lower numbers run first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.galviza.jalrevo.core.interceptor.AnimationInterceptor;
import com.galviza.jalrevo.core.interceptor.MultiLaunchInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$lib_core implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // With priority 5, MultiLaunchInterceptor runs before AnimationInterceptor (6). Keys share one
    // map with other modules' interceptors, so these numbers must not be reused elsewhere.
    interceptors.put(5, MultiLaunchInterceptor.class);
    interceptors.put(6, AnimationInterceptor.class);
  }
}
