package compat;

import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import java.util.Iterator;
import java.util.List;

public abstract class CompatUtils {
  public static boolean commitContent(
      InputConnection inputConnection,
      InputContentInfo inputContentInfo,
      int i,
      Bundle bundle) {
    return inputConnection.commitContent(inputContentInfo, i, bundle);
  }

  /**
   * Returns the id of the shortcut with the largest rank value, or null for an empty list. The
   * comparison is strict, so ties keep the earlier shortcut: ranks 2, 5, 5 return the first rank-5
   * id.
   */
  public static String getHighestRankedShortcutId(List list) {
    Iterator it = list.iterator();
    int i = -1;
    String str = null;
    while (it.hasNext()) {
      ShortcutInfo shortcutInfo = (ShortcutInfo) it.next();
      if (shortcutInfo.getRank() > i) {
        str = shortcutInfo.getId();
        i = shortcutInfo.getRank();
      }
    }
    return str;
  }
}
