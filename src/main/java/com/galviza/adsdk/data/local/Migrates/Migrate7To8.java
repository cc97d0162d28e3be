package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 7 and 8.
 */
public class Migrate7To8 extends EntityColumnsMigration {
    public Migrate7To8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
