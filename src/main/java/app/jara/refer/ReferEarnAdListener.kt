/*
 * Ad listener whose constructor type selects its behaviour. On load success, types 9 and 11 do
 * nothing, and every other type defers to CommonAdListener. On click, every type passes the ad
 * entity to DrawableUtils.handleAdClick. Types 4, 8, 10 and 15 to 19 wrap that call so that any
 * Exception is printed and swallowed; for all other types an exception reaches the caller.
 * HomeConfirmListener uses type 0 and ResolveConfirmListener uses type 1.
 */
package app.jara.refer

import ads.DrawableUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener

class ReferEarnAdListener(val type: Int) : CommonAdListener() {
    override fun onLoadSuccess() {
        when (type) {
            // Types 9 and 11 skip the parent's load-success handling entirely.
            9 -> {
            }
            11 -> {
            }
            else -> {
                // Every other type, including values outside 0 to 22, runs CommonAdListener's own
                // handling.
                super.onLoadSuccess()
            }
        }
    }

    /**
     * Each branch makes the same call; the branches differ only in whether a thrown Exception is
     * caught.
     */
    override fun onClick(adEntity: AdEntity) {
        when (type) {
            0 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            1 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            2 -> {
                DrawableUtils.handleAdClick(adEntity)
            }

            3 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            4 -> {
                // A failing click handler is printed to the stack trace, and the click is
                // otherwise dropped.
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            5 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            6 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            7 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            8 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            9 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            10 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            11 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            12 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            13 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            14 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            15 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            16 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            17 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            18 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            19 -> {
                try {
                    DrawableUtils.handleAdClick(adEntity)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            20 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            21 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            22 -> {
                DrawableUtils.handleAdClick(adEntity)
            }
            else -> {
                // Negative types and types above 22 also call handleAdClick, without a try block.
                DrawableUtils.handleAdClick(adEntity)
            }
        }
    }
}
