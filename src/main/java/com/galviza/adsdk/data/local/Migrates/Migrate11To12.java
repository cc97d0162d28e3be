package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step from version 11 to 12.
 */
public class Migrate11To12 extends EntityColumnsMigration {
    public Migrate11To12() {
        super(11, 12);
    }
}
