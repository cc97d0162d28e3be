/*
 * Adds the login-check interceptor to ARouter's shared interceptor index under priority 7.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.galviza.jalrevo.core.interceptor.CheckLogInInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$module_common_impl implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Priority 7 is above the 5 and 6 used for the core interceptors, so this check runs after
    // them.
    interceptors.put(7, CheckLogInInterceptor.class);
  }
}
