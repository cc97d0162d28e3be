/*
 * Header entry of a sectioned list; isHeader defaults to true.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.chad.library.adapter.base.entity.SectionEntity

class LifeBillHomeGroupBean(var title: String? = "", override val isHeader: Boolean = true): SectionEntity
