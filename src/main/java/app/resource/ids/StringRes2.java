/*
 * Fixed string resource ids for prompts such as cancel, settings and camera-permission text. They
 * are literals, so they must match the built resource table.
 */
package app.resource.ids;

public final class StringRes2 {
    public static int scan_cancel = 2132021899;

    public static int scan_go_settings = 2132021900;

    public static int scan_grant = 2132021901;

    public static int scan_grant_camera_permission = 2132021902;

    public static int scan_manual_grant_permission = 2132021903;

    public static int scan_permission_message_1 = 2132021904;

    public static int scan_permission_message_2 = 2132021905;

    public static int scan_permission_title = 2132021906;

    private StringRes2() {
    }
}
