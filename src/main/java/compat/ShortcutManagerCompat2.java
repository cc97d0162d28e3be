package compat;

import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class ShortcutManagerCompat2 {
  /**
   * The boolean result of addDynamicShortcuts is discarded here.
   */
  public static void addDynamicShortcuts(ShortcutManager shortcutManager, List list) {
    shortcutManager.addDynamicShortcuts(list);
  }

  public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
    // The array reference is stored, so later changes to strArr show through.
    editorInfo.contentMimeTypes = strArr;
  }
}
