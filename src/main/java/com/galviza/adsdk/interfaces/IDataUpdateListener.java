package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

public interface IDataUpdateListener {

    void dataUpdate(boolean changed, AdEntity adEntity);
}
