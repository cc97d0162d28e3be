package crypto;

/**
 * A request body that hands out a copy of itself with its sensitive fields encrypted, for
 * sending; the object it is called on keeps its plain values.
 */
public interface AgreementNavigator<T> {

    T encrypt();
}
