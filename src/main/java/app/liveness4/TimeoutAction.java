/*
 * Action carrying one Directive, with equality, hash and printed form all following that field.
 */
package app.liveness4;

import app.liveness.selfie.Directive;

public final class TimeoutAction extends Action {
    public final Directive directive;

    public TimeoutAction(Directive directive) {
        this.directive = directive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeoutAction)) {
            return false;
        }
        // This is a reference comparison, so two instances with null directives are equal.
        return this.directive == ((TimeoutAction) obj).directive;
    }

    @Override
    public final int hashCode() {
        Directive directive = this.directive;
        // A null directive hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        if (directive == null) {
            return 0;
        }
        return directive.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionTimeout(directive=");
        sb.append(this.directive);
        sb.append(')');
        return sb.toString();
    }
}
