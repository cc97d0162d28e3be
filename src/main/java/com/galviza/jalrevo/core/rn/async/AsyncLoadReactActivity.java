/*
 * Takes the React delegate from the process-wide ReactDelegateHolder so a loaded delegate can be
 * shared across activity instances. The first call stores a new ReactDelegateImpl in the holder.
 * Later calls reuse it only once its loaded flag is set; until then each call gets a fresh
 * delegate that is not stored.
 */
package com.galviza.jalrevo.core.rn.async;

import com.galviza.jalrevo.core.rn.PPReactActivity;

import reactdelegate.PPReactActivityDelegate;

import asyncdelegate.ReactDelegateHolder;
import asyncdelegate.ReactDelegateImpl;

public abstract class AsyncLoadReactActivity  extends PPReactActivity {

    @Override
    public PPReactActivityDelegate createReactDelegate() {
        ReactDelegateHolder holder = ReactDelegateHolder.getInstance();
        if (holder.delegate == null) {
            holder.delegate = new ReactDelegateImpl(false);
        } else {
            //判断是否加载完成。没加载完成的仍然新建一个
            if (!holder.delegate.loaded) {
                PPReactActivityDelegate delegate = new ReactDelegateImpl(false);
                return delegate;
            }
        }
        return holder.delegate;
    }

    public abstract String getJsModuleName();

}
