/*
 * RxJava consumer that receives an Integer result and discards it for both type codes, so callers
 * can subscribe just to run the upstream work.
 */
package contacts.presenter;

import io.reactivex.functions.Consumer;

public final class IntegerConsumer implements Consumer {
    public final int type;

    public IntegerConsumer(int i) {
        this.type = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Integer num = (Integer) obj;
                return;
            default:
                Integer num2 = (Integer) obj;
                return;
        }
    }
}
