package com.galviza.jalrevo.custom_view.decoration

/**
 * The data bundle grids use the same even grid spacing as every other grid.
 */
typealias DataBundleSpacingItemDecoration = GridSpacingItemDecoration
