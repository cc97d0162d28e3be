/*
 * A batch ad view fulfils this contract: it supplies its slot id, context and not-show list, and
 * receives refreshed AdBean data and a pull flag.
 */
package com.galviza.adsdk.interfaces;

import android.content.Context;

import com.galviza.adsdk.data.bean.resp.AdBean;

import java.util.List;

public interface IBatchAdView {

    void markAdBatchPull(boolean isPull);

    void refreshAd(AdBean adBean);

    String getAdSlotId();

    List<String> getNotShowAdList();

    Context getViewContext();

}
