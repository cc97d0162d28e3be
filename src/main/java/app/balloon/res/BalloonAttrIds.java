package app.balloon.res;

public final class BalloonAttrIds {
  private BalloonAttrIds() {
  }

  /**
   * Attribute set for VeldaToView. Each index constant below is a position in this array, so
   * drawableHeight = 2 selects 0x7f0400a9. The order must stay in step with those indices.
   */
  public static int[] VeldaToView = {
      0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa,
      0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae,
      0x7f0400af
  };

  public static int VeldaToView_balloon_drawableBottom = 0;

  public static int VeldaToView_balloon_drawableEnd = 1;

  public static int VeldaToView_balloon_drawableHeight = 2;

  public static int VeldaToView_balloon_drawablePadding = 3;

  public static int VeldaToView_balloon_drawableSquareSize = 4;

  public static int VeldaToView_balloon_drawableStart = 5;

  public static int VeldaToView_balloon_drawableTintColor = 6;

  public static int VeldaToView_balloon_drawableTop = 7;

  public static int VeldaToView_balloon_drawableWidth = 8;
}
