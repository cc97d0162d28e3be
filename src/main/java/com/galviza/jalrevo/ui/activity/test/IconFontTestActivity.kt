/*
 * Shows every identifier in AppIconTypeface.icons as a cell in a grid drawn by IconsAdapter.
 * setupView sets the status bar color, lays the RecyclerView out and hands the list to the
 * adapter.
 */
package com.galviza.jalrevo.ui.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.main.databinding.MainActivityIconFontTestBinding
import icons.jalrevo.AppIconTypeface

/**
 * 图标字体测试页，用于预览各类图标。
 */
class IconFontTestActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IconFontTestActivity::class.java))
        }
    }

    /**
     * Lazy, so the one inflated instance is both returned by initViewBinding and used in
     * setupView.
     */
    val binding by lazy { MainActivityIconFontTestBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int = 0 // 使用 initViewBinding

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding = binding

    override fun initData() {}

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun setupView() {
        initStatusBar(Color.WHITE)

        // Six columns that scroll vertically and are not reversed.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6, RecyclerView.VERTICAL, false)
        val adapter = IconsAdapter()
        binding.recyclerView.adapter = adapter
        // Each list item is one icon identifier string of the app icon font (AppIconTypeface).
        adapter.setList(AppIconTypeface.icons)
        adapter.setOnItemClickListener { _, _, position ->
            Intent(this, IconFontTestActivity::class.java).also {
                startActivity(it)
            }
        }
    }
}
