package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step from version 10 to 11.
 */
public class Migrate10To11 extends EntityColumnsMigration {
    public Migrate10To11() {
        super(10, 11);
    }
}
