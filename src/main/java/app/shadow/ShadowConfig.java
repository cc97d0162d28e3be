/*
 * Holds shadow drawing settings. The constructor sets the blur and both offsets to 8dp converted
 * to pixels, the two colors to fixed values and shadowMode to 0. The other fields keep Java
 * defaults, so enabled starts false and cornerRadius starts at 0.
 */
package app.shadow;

import android.graphics.Color;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

public final class ShadowConfig {
  // 默认 8dp
  public float blurRadius;
  public float offsetX;
  public float offsetY;
  public float alpha;
  // 颜色
  public int startColor;
  public int endColor;
  public int shadowMode;
  public int padding;

  public int width;
  public int elevation;
  public int maxWidth;
  public float cornerRadius;
  public boolean enabled;

  public ShadowConfig() {
    float defaultSize = CommonUtils.dpToPx(8.0F);
    blurRadius = defaultSize;
    offsetX = defaultSize;
    offsetY = defaultSize;
    startColor = Color.parseColor("#8C18171C");
    endColor = Color.parseColor("#8C6C6D72");
    shadowMode = 0;
  }

  // 未设置圆角时取 blurRadius 的一半
  public float getCornerRadius() {
    // With cornerRadius left at 0 and a 16px blur, this returns 8px.
    return cornerRadius > 0 ? cornerRadius : blurRadius / 2;
  }
}
