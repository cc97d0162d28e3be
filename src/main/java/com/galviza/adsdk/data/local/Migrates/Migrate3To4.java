package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 3 and 4.
 */
public class Migrate3To4 extends EntityColumnsMigration {
    public Migrate3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
