package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 6 and 7.
 */
public class Migrate6To7 extends EntityColumnsMigration {
    public Migrate6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
