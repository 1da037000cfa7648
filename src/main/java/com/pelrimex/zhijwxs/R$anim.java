package com.pelrimex.zhijwxs;

/**
 * Animation resource IDs. Each int is resolved to the animation at runtime.
 */
public final class R$anim {
  public static final int dialog_in_anim = 0x7f01001c;

  public static final int dialog_out_anim = 0x7f01001d;

  public static final int slide_in_left = 0x7f010022;

  public static final int slide_in_right = 0x7f010023;

  public static final int slide_out_left = 0x7f010024;

  public static final int slide_out_right = 0x7f010025;

  private R$anim() {}
}
