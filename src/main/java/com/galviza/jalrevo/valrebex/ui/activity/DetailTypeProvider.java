/*
 * Reads one of two integer extras from DetailActivity's intent, chosen by type. Type 0 reads
 * detail_type and any other type reads order_detail_type, and both default to 1 when absent.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import kotlin.jvm.functions.Function0;

public final class DetailTypeProvider implements Function0<Object> {
    // Selects which intent extra invoke() returns
    public final int type;
    public final DetailActivity activity;

    public DetailTypeProvider(DetailActivity detailActivity, int type) {
        this.type = type;
        this.activity = detailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // A missing extra yields 1, which matches OrderType.TRANSACTION.
                return Integer.valueOf(this.activity.getIntent().getIntExtra("detail_type", 1));
            default:
                return Integer.valueOf(this.activity.getIntent().getIntExtra("order_detail_type", 1));
        }
    }
}
