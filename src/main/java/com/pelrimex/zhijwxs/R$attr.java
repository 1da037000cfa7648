package com.pelrimex.zhijwxs;

/**
 * These IDs reappear inside the R$styleable arrays, so the two lists must stay equal.
 */
public final class R$attr {
  public static final int border_color = 0x7f030064;

  public static final int border_width = 0x7f030065;

  public static final int maxHeight = 0x7f0302c2;

  private R$attr() {}
}
