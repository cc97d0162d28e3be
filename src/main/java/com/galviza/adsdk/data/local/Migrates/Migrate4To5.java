package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 4 and 5.
 */
public class Migrate4To5 extends EntityColumnsMigration {
    public Migrate4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
