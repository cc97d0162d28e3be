/*
 * Holds five static int ids, named for views of an exception screen, in a class whose private
 * constructor prevents instances.
 */
package app;

public final class ExceptionScreenIds {

    private ExceptionScreenIds() {
    }

    public static int textView=2131367452;
    public static int eh_quit_button=2131363740;
    public static int eh_restart_button=2131363741;
    public static int eh_show_details_button=2131363742;
    public static int eh_stack_trace_text_view=2131363743;
}
