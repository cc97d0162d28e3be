package app.coroutines;

public class NoArgSuspendLambda extends AdPredicateHolder {
    public NoArgSuspendLambda() {
        super(0);
    }
}
