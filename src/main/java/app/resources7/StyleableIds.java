/*
 * Holds attribute-group arrays and index constants. Each int[] lists the attribute ids for one
 * view type, and each Type_attr field gives the position of one attribute in its group's array, so
 * a lookup pairs the array with the index.
 */
package app.resources7;

public final class StyleableIds {
   /**
    * An index field with no initializer defaults to 0, the first slot, so
    * AvailableCouponView_transTypes reads element 0 and AvailableCouponView_viewStyle reads
    * element 1.
    */
   public static int AvailableCouponView_transTypes;
   public static int AvailableCouponView_viewStyle = 1;
   public static int CS_LevelProgressView_cs_level_bg_color;
   public static int CS_LevelProgressView_cs_level_progress_height = 1;
   public static int CS_LevelProgressView_cs_level_progress_width = 2;
   public static int CS_LevelProgressView_cs_level_text_color = 3;
   public static int CS_LevelProgressView_cs_level_text_size = 4;
   /**
    * Index 5 is the last slot of the six-element CS_LevelProgressView array, and every index must
    * stay below its array's length.
    */
   public static int CS_LevelProgressView_cs_node_radius = 5;
   public static int DashLine_cs_dash_color;
   public static int FeeCalculateView_cs_fee_calculate_name;
   public static int FeeCalculateView_cs_fee_calculate_select = 1;
   public static int FeeCalculateView_cs_fee_calculate_view_mode = 2;
   public static int FlexiCashUnfreezeView_trans_type;
   public static int FlexiPaymentMenuView_fpmv_businessType;
   public static int FlexiUserEvaluationView_businessType;
   public static int OpenAccountRouterProgressView_oarp_businessType;
   public static int OpenResultTaskView_o_businessType;
   /**
    * Element order must match the index constants above, because reordering changes which
    * attribute each index reaches.
    */
   public static int[] AvailableCouponView = new int[]{2130971060, 2130971120};
   public static int[] CS_LevelProgressView = new int[]{2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133};
   public static int[] DashLine = new int[]{2130969124};
   public static int[] FeeCalculateView = new int[]{2130969125, 2130969126, 2130969127};
   public static int[] FlexiCashUnfreezeView = new int[]{2130971061};
   public static int[] FlexiPaymentMenuView = new int[]{2130969554};
   public static int[] FlexiUserEvaluationView = new int[]{2130968799};
   public static int[] OpenAccountRouterProgressView = new int[]{2130970323};
   public static int[] OpenResultTaskView = new int[]{2130970322};

   /**
    * The private constructor blocks instantiation, so only the static members are used.
    */
   private StyleableIds() {
   }
}
