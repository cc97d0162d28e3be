/*
 * Property delegate that refreshes the fragment's banner image each time the held biller item
 * changes. After an assignment it picks the banner URL, preferring the dark picture in dark mode.
 * It then either shows the image, loads the URL into it and attaches a click listener for the new
 * item, or hides the image.
 */
package com.galviza.jalrevo.betting.ui.fragment

import android.text.TextUtils
import viewutil.ViewUtils
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.core.util.ImageLoader
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import click.BannerClickListener

private class BannerImageObservable(initialValue: BettingBillerListItemBean?,private val fragment: BettingDepositHomeFragment) :
    ObservableProperty<BettingBillerListItemBean?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: BettingBillerListItemBean?, newValue: BettingBillerListItemBean?) {
        // Values that are equal by equals skip the refresh entirely.
        if (oldValue != newValue){

            val url: String?
            if (fragment.isDarkMode()) {
                // TextUtils.isEmpty counts null as empty, so a missing or empty darkAdPic falls
                // back to adPic.
                if (!TextUtils.isEmpty(newValue?.bannerInfo?.darkAdPic)) {
                    url = newValue?.bannerInfo?.darkAdPic
                } else {
                    url = newValue?.bannerInfo?.adPic
                }
            } else {
                url = newValue?.bannerInfo?.adPic
            }
            // A null item gives a null URL, which hides the banner.
            if (!TextUtils.isEmpty(url)) {
                fragment.binding?.bannerImage?.let { ViewUtils.setVisible(it, true) }
                ImageLoader.load(fragment.binding?.bannerImage, url)
                fragment.binding?.bannerImage?.setOnClickListener(BannerClickListener(fragment, newValue, 0))
            } else {
                fragment.binding?.bannerImage?.let { ViewUtils.setVisible(it, false) }
            }
        }
    }
}
