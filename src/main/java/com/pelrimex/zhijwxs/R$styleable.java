package com.pelrimex.zhijwxs;

public final class R$styleable {
  /**
   * Set in the static block. Index 0 is R$attr.border_color (0x7f030064) and index 1 is
   * border_width.
   */
  public static final int[] CircleImageView;

  public static final int CircleImageView_border_color = 0;

  public static final int CircleImageView_border_width = 1;

  public static final int[] MaxHeightRecyclerView = new int[]{
    0x7f0302c2
  };

  /**
   * The only entry is R$attr.maxHeight, so index 0 is the sole valid index.
   */
  public static final int MaxHeightRecyclerView_maxHeight = 0;

  static {
    CircleImageView = new int[]{
      0x7f030064, 0x7f030065
    };
  }

  private R$styleable() {}
}
