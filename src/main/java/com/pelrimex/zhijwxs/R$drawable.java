package com.pelrimex.zhijwxs;

/**
 * Drawable resource IDs. They run contiguously from 0x7f07009f to 0x7f0700c2, with gaps below
 * that.
 */
public final class R$drawable {
  public static final int bookshelf_bottom_item_drawable = 0x7f070058;

  public static final int gradient_home_top_color = 0x7f070066;

  public static final int home_bottom_item_drawable = 0x7f070067;

  public static final int ic_launcher_background = 0x7f07006a;

  public static final int ic_launcher_foreground = 0x7f07006b;

  public static final int layer_rb_reason_list = 0x7f070073;

  /**
   * This name is declared as a drawable, and R$color has no entry by this name.
   */
  public static final int main_bottom_item_textcolor = 0x7f07007c;

  public static final int mine_bottom_item_drawable = 0x7f070087;

  public static final int progressbar_refresh = 0x7f07009f;

  public static final int selector_application_reason_button = 0x7f0700a0;

  public static final int selector_ffffff_leftbottom_round_16 = 0x7f0700a1;

  public static final int selector_ffffff_rightbottom_round_16 = 0x7f0700a2;

  /**
   * The shape_, stroke_ and solid_ names carry hex and radius text, but they are only keys. The
   * actual shape comes from resources.
   */
  public static final int shape_000000_round8 = 0x7f0700a3;

  public static final int shape_80000000_round10 = 0x7f0700a4;

  public static final int shape_cdcdcd_round4 = 0x7f0700a5;

  public static final int shape_dce3f0_round8 = 0x7f0700a6;

  public static final int shape_e0dad5_round2 = 0x7f0700a7;

  public static final int shape_f1edea_round2 = 0x7f0700a8;

  public static final int shape_f3e1e2_round8 = 0x7f0700a9;

  public static final int shape_f5f6f8_round13 = 0x7f0700aa;

  public static final int shape_f6f6f6_round12 = 0x7f0700ab;

  public static final int shape_f7f7f7_round6 = 0x7f0700ac;

  public static final int shape_f7f7f7_round8 = 0x7f0700ad;

  public static final int shape_faad01_round20 = 0x7f0700ae;

  public static final int shape_faad01_round4 = 0x7f0700af;

  public static final int shape_fdd729_round8 = 0x7f0700b0;

  public static final int shape_fefefe_round10 = 0x7f0700b1;

  public static final int shape_ffffff_round10 = 0x7f0700b2;

  public static final int shape_ffffff_round12 = 0x7f0700b3;

  public static final int shape_ffffff_round16 = 0x7f0700b4;

  public static final int shape_ffffff_round4 = 0x7f0700b5;

  public static final int shape_ffffff_round6 = 0x7f0700b6;

  public static final int solid_leftbottom_round_16_d8d8d8 = 0x7f0700b7;

  public static final int solid_leftbottom_round_16_white = 0x7f0700b8;

  public static final int solid_rightbottom_round_16_d8d8d8 = 0x7f0700b9;

  public static final int solid_rightbottom_round_16_white = 0x7f0700ba;

  public static final int solid_topround_16_2e2e2e = 0x7f0700bb;

  public static final int solid_topround_16_f7eacb = 0x7f0700bc;

  public static final int stroke_ffffff_round_4_cccccc = 0x7f0700bd;

  public static final int stroke_round3_e9e9e9 = 0x7f0700be;

  public static final int stroke_round_4_422808 = 0x7f0700bf;

  public static final int stroke_round_4_b5b5b5 = 0x7f0700c0;

  public static final int stroke_round_6_999999 = 0x7f0700c1;

  public static final int stroke_round_6_cccccc = 0x7f0700c2;

  private R$drawable() {}
}
