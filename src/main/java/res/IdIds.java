package res;

import com.galviza.jalrevo.R;

public final class IdIds {
    private IdIds() {
    }

    public static final int cs_id_swipe_rv = R.id.cs_id_swipe_rv;
}
