package asyncdelegate;

/**
 * Keeps the React host that async-loading activities share, so React loads once, ahead of the first of them.
 */
public final class ReactDelegateHolder {

    private static final ReactDelegateHolder INSTANCE = new ReactDelegateHolder();

    public ReactDelegateImpl delegate;

    private ReactDelegateHolder() {
    }

    public static ReactDelegateHolder getInstance() {
        return INSTANCE;
    }
}
