package app.signup.ui;

import account.callbacks.ClickableLinkSpan;
import account.callbacks.TextLinkSpan;

import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;

import kotlin.jvm.functions.Function0;

import app.resources7.ViewIds;

/**
 * Each invoke builds a new link span of the sign-up agreement text (as CashBoxViewFactory does for
 * the auto-save page); kind 0 gets ac_view_tag1 (terms) and any other kind gets
 * ac_view_tag2 (privacy).
 */
public final class SignUpStep1ProviderFunction implements Function0 {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SignUpStep1Fragment fragment;

    public SignUpStep1ProviderFunction(SignUpStep1Fragment signUpStep1Fragment, int kind) {
        this.kind = kind;
        this.fragment = signUpStep1Fragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SignUpStep1Fragment signUpStep1Fragment = this.fragment;
        switch (this.kind) {
            case 0:
                SignUpStep1Fragment.Companion companion = SignUpStep1Fragment.Companion;
                return new ClickableLinkSpan(ViewIds.ac_view_tag1, signUpStep1Fragment);
            // Any kind other than 0 falls here, not just 1.
            default:
                SignUpStep1Fragment.Companion companion2 = SignUpStep1Fragment.Companion;
                return new TextLinkSpan(ViewIds.ac_view_tag2, signUpStep1Fragment);
        }
    }
}
