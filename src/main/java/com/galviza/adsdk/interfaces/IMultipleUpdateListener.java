package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.List;

public interface IMultipleUpdateListener {

    void dataUpdate(boolean changed, List<AdEntity> list);
}
