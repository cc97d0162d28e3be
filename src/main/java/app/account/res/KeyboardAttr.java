/*
 * Holds public static int values for keyboard attribute names, one per field, with a private
 * constructor so the class is never instantiated. Unlike the neighbouring holders, the values are
 * not contiguous. They rise in name order but with gaps, such as 2130968953 for codes and
 * 2130969588 for horizontalGap.
 */
package app.account.res;

public final class KeyboardAttr {
   public static int codes = 2130968953;
   public static int horizontalGap = 2130969588;
   public static int iconPreview = 2130969621;
   public static int isModifier = 2130969868;
   public static int isRepeatable = 2130969870;
   public static int isSticky = 2130969871;
   /**
    * Entries from keyBackground to keyOutputText run consecutively from 2130969915 to 2130969920,
    * then skip one to keyPreviewHeight at 2130969922.
    */
   public static int keyBackground = 2130969915;
   public static int keyEdgeFlags = 2130969916;
   public static int keyHeight = 2130969917;
   public static int keyIcon = 2130969918;
   public static int keyLabel = 2130969919;
   public static int keyOutputText = 2130969920;
   public static int keyPreviewHeight = 2130969922;
   public static int keyPreviewLayout = 2130969923;
   public static int keyPreviewOffset = 2130969924;
   public static int keyTextColor = 2130969925;
   public static int keyTextSize = 2130969926;
   public static int keyWidth = 2130969927;
   public static int keyboardMode = 2130969929;
   public static int keyboardViewStyle = 2130969930;
   public static int labelTextSize = 2130969938;
   public static int popupCharacters = 2130970397;
   public static int popupKeyboard = 2130970398;
   public static int popupLayout = 2130970399;
   public static int rowEdgeFlags = 2130970523;
   public static int shadowColor = 2130970583;
   public static int shadowRadius = 2130970584;
   public static int state_long_pressable = 2130970768;
   public static int verticalCorrection = 2130971113;
   public static int verticalGap = 2130971114;

   /**
    * Private so only the static fields are used.
    */
   private KeyboardAttr() {
   }
}
