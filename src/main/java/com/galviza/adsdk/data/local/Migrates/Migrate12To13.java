package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step from version 12 to 13.
 */
public class Migrate12To13 extends EntityColumnsMigration {
    public Migrate12To13() {
        super(12, 13);
    }
}
