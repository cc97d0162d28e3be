package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step from version 15 to 16.
 */
public class Migrate15To16 extends EntityColumnsMigration {
    public Migrate15To16() {
        super(15, 16);
    }
}
