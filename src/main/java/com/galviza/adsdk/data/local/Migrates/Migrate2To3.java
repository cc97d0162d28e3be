package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 2 and 3.
 */
public class Migrate2To3 extends EntityColumnsMigration {
    public Migrate2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
