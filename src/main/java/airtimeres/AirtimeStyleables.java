package airtimeres;

import com.galviza.jalrevo.R;

public final class AirtimeStyleables {
    private AirtimeStyleables() {
    }

    public static final int[] PCDButton = R.styleable.PCDButton;
    public static final int PCDButton_pcd_button_status = R.styleable.PCDButton_pcd_button_status;
    public static final int PCDButton_pcd_button_style = R.styleable.PCDButton_pcd_button_style;
    public static final int PCDButton_pcd_button_text = R.styleable.PCDButton_pcd_button_text;
    public static final int[] SymbolLineView = new int[]{2130970836};
    public static final int SymbolLineView_symbol = 0;
}
