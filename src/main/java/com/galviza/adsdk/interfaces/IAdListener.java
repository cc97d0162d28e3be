package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

public interface IAdListener {

    void onLoadSuccess();

    void onLoadFailed();

    void onClick(AdEntity adEntity);

    void onClosed();
}
