package lg;

import com.galviza.jalrevo.R;

public final class ResourceStyleables {
    private ResourceStyleables() {
    }

    public static final int[] CS_FreeTransferProgressView = R.styleable.CS_FreeTransferProgressView;
    public static final int CS_FreeTransferProgressView_cs_larger_text_color = R.styleable.CS_FreeTransferProgressView_cs_larger_text_color;
    public static final int CS_FreeTransferProgressView_cs_larger_text_size = R.styleable.CS_FreeTransferProgressView_cs_larger_text_size;
    public static final int CS_FreeTransferProgressView_cs_line_height = R.styleable.CS_FreeTransferProgressView_cs_line_height;
    public static final int CS_FreeTransferProgressView_cs_line_radius = R.styleable.CS_FreeTransferProgressView_cs_line_radius;
    public static final int CS_FreeTransferProgressView_cs_line_width = R.styleable.CS_FreeTransferProgressView_cs_line_width;
    public static final int CS_FreeTransferProgressView_cs_little_text = R.styleable.CS_FreeTransferProgressView_cs_little_text;
    public static final int CS_FreeTransferProgressView_cs_little_text_color = R.styleable.CS_FreeTransferProgressView_cs_little_text_color;
    public static final int CS_FreeTransferProgressView_cs_little_text_size = R.styleable.CS_FreeTransferProgressView_cs_little_text_size;
    public static final int CS_FreeTransferProgressView_cs_progress_radius = R.styleable.CS_FreeTransferProgressView_cs_progress_radius;
    public static final int CS_FreeTransferProgressView_cs_progress_width = R.styleable.CS_FreeTransferProgressView_cs_progress_width;
    public static final int[] OpenAccountRouterProgressView = new int[]{2130970323};
    public static final int OpenAccountRouterProgressView_oarp_businessType = 0;
}
