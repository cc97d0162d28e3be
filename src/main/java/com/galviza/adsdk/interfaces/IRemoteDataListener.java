package com.galviza.adsdk.interfaces;

public interface IRemoteDataListener {

    void emptyData(boolean fromRemote);
}
