/*
 * Builds a RateAppActivity.RateFragment with an empty argument Bundle already attached.
 */
package com.galviza.jalrevo.ui.activity

import android.os.Bundle

class RateAppFragmentFactory {
    fun newInstance(): RateAppActivity.RateFragment {
        val fragment = RateAppActivity.RateFragment()
        fragment.setArguments(Bundle())
        return fragment
    }
}
