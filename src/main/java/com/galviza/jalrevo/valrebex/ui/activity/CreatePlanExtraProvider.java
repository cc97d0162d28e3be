/*
 * Reads the plan setup values that CreatePlanActivity needs from its intent, with the integer type
 * choosing which one invoke() returns. Types 1 to 3 return string extras as they stand. Type 0 and
 * the default return a Long that accepts the extra either as a string or as a long.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class CreatePlanExtraProvider implements Function0<Object> {
    // Selects which intent extra invoke() returns
    public final int type;
    public final CreatePlanActivity activity;

    public CreatePlanExtraProvider(CreatePlanActivity createPlanActivity, int type) {
        this.type = type;
        this.activity = createPlanActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultState = CreatePlanActivity.DEFAULT_STATE;
        Long parsed = null;
        switch (this.type) {
            case 0:
                // The extra may arrive as a string or as a long
                String stringExtra = this.activity.getIntent().getStringExtra("duration_day");
                // With a string extra of "30", toLongOrNull gives 30 and that is returned. With
                // "abc" or no string extra, it falls back to getLongExtra, which yields 0 when no
                // long extra is set either.
                return (stringExtra == null || (parsed = StringsKt.toLongOrNull(stringExtra)) == null) ? Long.valueOf(this.activity.getIntent().getLongExtra("duration_day", 0L)) : parsed;
            case 1:
                // This and the next two branches return null when the extra is missing.
                return this.activity.getIntent().getStringExtra("plan_goal");
            case 2:
                return this.activity.getIntent().getStringExtra("plan_bg");
            case 3:
                return this.activity.getIntent().getStringExtra("plan_name");
            default:
                String productIdExtra = this.activity.getIntent().getStringExtra("product_id");
                // Any type other than 0 to 3 reads product_id with the same string-then-long rule,
                // so it is never null and defaults to 0.
                return (productIdExtra == null || (parsed = StringsKt.toLongOrNull(productIdExtra)) == null) ? Long.valueOf(this.activity.getIntent().getLongExtra("product_id", 0L)) : parsed;
        }
    }
}
