/*
 * Value-style Action that pairs a Directive with a float progress. equals, hashCode and toString
 * all derive from these two fields.
 */
package app.liveness4;

import app.liveness.selfie.Directive;

public final class StartTimerAnimation extends Action {
    public final Directive directive;
    public final float progress;

    public StartTimerAnimation(Directive directive, float progress) {
        this.directive = directive;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTimerAnimation)) {
            return false;
        }
        StartTimerAnimation animation = (StartTimerAnimation) obj;
        // Directive is compared by reference. Float.compare makes NaN equal NaN, but 0.0f differs
        // from -0.0f.
        return this.directive == animation.directive && Float.compare(this.progress, animation.progress) == 0;
    }

    @Override
    public final int hashCode() {
        Directive directive = this.directive;
        // The hash is the directive hash times 31 plus Float.hashCode(progress), and a null
        // directive counts as 0. Float.hashCode uses the same bits that Float.compare equates,
        // which keeps hashes consistent with equals.
        return Float.hashCode(this.progress) + ((directive == null ? 0 : directive.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartTimerAnimation(directive=");
        sb.append(this.directive);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }
}
