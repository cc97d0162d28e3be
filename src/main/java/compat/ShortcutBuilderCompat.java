package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;

import java.util.Set;

/**
 * Pass-throughs to ShortcutInfo.Builder setters. Each one changes the builder passed in and
 * returns nothing, so calls cannot be chained.
 */
public abstract class ShortcutBuilderCompat {
  /**
   * str becomes the shortcut id.
   */
  public static ShortcutInfo.Builder newShortcutBuilder(Context context, String str) {
    return new ShortcutInfo.Builder(context, str);
  }

  public static void doNothing() {}

  /**
   * Rank must be non-negative. The system sorts shortcuts by it, with lower values placed first.
   */
  public static void setRank(ShortcutInfo.Builder builder, int i) {
    builder.setRank(i);
  }

  public static void setActivity(ShortcutInfo.Builder builder, ComponentName componentName) {
    builder.setActivity(componentName);
  }

  public static void setIcon(ShortcutInfo.Builder builder, Icon icon) {
    builder.setIcon(icon);
  }

  public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle persistableBundle) {
    builder.setExtras(persistableBundle);
  }

  public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence charSequence) {
    builder.setLongLabel(charSequence);
  }

  public static void setCategories(ShortcutInfo.Builder builder, Set set) {
    builder.setCategories(set);
  }

  public static void setDisabledMessage(ShortcutInfo.Builder builder, CharSequence charSequence) {
    builder.setDisabledMessage(charSequence);
  }
}
