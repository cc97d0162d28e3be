package com.galviza.jalrevo.core.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * ViewModel 基类。页面在创建后把它加为自己 lifecycle 的观察者；
 * 页面直接使用 BaseViewModel 时由 ViewModelProvider 以 Application 构造。
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver
