package app.p2p.resources;

import com.galviza.jalrevo.R;

public final class P2pStringIds {
    private P2pStringIds() {
    }

    public static final int p2p_str_awaiting_confirmation = R.string.p2p_str_awaiting_confirmation;
    public static final int p2p_str_awaiting_payment = R.string.p2p_str_awaiting_payment;
    public static final int p2p_str_awaiting_withdrawal = R.string.p2p_str_awaiting_withdrawal;
    public static final int p2p_str_balance_________ = R.string.p2p_str_balance_________;
    public static final int p2p_str_checked = R.string.p2p_str_checked;
    public static final int p2p_str_choose_another_agent_location = R.string.p2p_str_choose_another_agent_location;
    public static final int p2p_str_complete_this_naira_pickup_and_try_again = R.string.p2p_str_complete_this_naira_pickup_and_try_again;
    public static final int p2p_str_copied = R.string.p2p_str_copied;
    public static final int p2p_str_end = R.string.p2p_str_end;
    public static final int p2p_str_please_provide_this_code_at_______ = R.string.p2p_str_please_provide_this_code_at_______;
    public static final int p2p_str_you_already_made_an_appointment_with________ = R.string.p2p_str_you_already_made_an_appointment_with________;
    public static final int p2p_str_you_can_only_make_3_bookings_per_time = R.string.p2p_str_you_can_only_make_3_bookings_per_time;
}
