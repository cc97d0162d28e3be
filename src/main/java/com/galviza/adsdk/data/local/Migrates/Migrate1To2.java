package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 1 and 2.
 */
public class Migrate1To2 extends EntityColumnsMigration {
    public Migrate1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
