/*
 * Carries a mutable ManageApiService field beside a companion created with a null argument.
 */
package app.manage.api;

import com.galviza.jalrevo.valrebex.api.ManageApiService;

public final class ManageApiHolder2 {
    public static final ManageApiHolderCompanion Companion = new ManageApiHolderCompanion(null);
    public ManageApiService manageApiService;
}
