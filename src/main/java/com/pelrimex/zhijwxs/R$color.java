package com.pelrimex.zhijwxs;

/**
 * Color resource IDs. A name like color_333333 is only a lookup key. The color itself is read from
 * resources, so the suffix does not fix the value.
 */
public final class R$color {
  /**
   * Each value is a compile-time constant, so javac copies the number into every caller. If a
   * value changes and callers are not rebuilt, they keep the old ID.
   */
  public static final int black = 0x7f050021;

  public static final int color_00fdfbf2 = 0x7f05002f;

  public static final int color_190d07 = 0x7f050030;

  public static final int color_1a979797 = 0x7f050031;

  public static final int color_1f000000 = 0x7f050032;

  public static final int color_2e2e2e = 0x7f050033;

  public static final int color_32000000 = 0x7f050034;

  public static final int color_333333 = 0x7f050035;

  public static final int color_354059 = 0x7f050036;

  public static final int color_3a3a3a = 0x7f050037;

  public static final int color_422808 = 0x7f050038;

  public static final int color_424242 = 0x7f050039;

  public static final int color_5967C7 = 0x7f05003a;

  public static final int color_666666 = 0x7f05003b;

  public static final int color_73fcfaed = 0x7f05003c;

  public static final int color_7d5314 = 0x7f05003d;

  public static final int color_80000000 = 0x7f05003e;

  public static final int color_828c99 = 0x7f05003f;

  public static final int color_858585 = 0x7f050040;

  public static final int color_888888 = 0x7f050041;

  public static final int color_947c61 = 0x7f050042;

  public static final int color_97846E = 0x7f050043;

  public static final int color_979797 = 0x7f050044;

  public static final int color_989999 = 0x7f050045;

  public static final int color_999999 = 0x7f050046;

  public static final int color_a8a8a8 = 0x7f050047;

  public static final int color_af9670 = 0x7f050048;

  public static final int color_b18a51 = 0x7f050049;

  public static final int color_b59754 = 0x7f05004a;

  public static final int color_b5b5b5 = 0x7f05004b;

  public static final int color_cccccc = 0x7f05004c;

  public static final int color_cdcdcd = 0x7f05004d;

  public static final int color_d8d8d8 = 0x7f05004e;

  public static final int color_dce3f0 = 0x7f05004f;

  public static final int color_e0dad5 = 0x7f050050;

  public static final int color_e9dab7 = 0x7f050051;

  public static final int color_e9e9e9 = 0x7f050052;

  public static final int color_ef8a01 = 0x7f050053;

  public static final int color_f0d79c = 0x7f050054;

  public static final int color_f0f0f0 = 0x7f050055;

  public static final int color_f12f28 = 0x7f050056;

  public static final int color_f1c791 = 0x7f050057;

  public static final int color_f1edea = 0x7f050058;

  public static final int color_f3e1e2 = 0x7f050059;

  public static final int color_f5f6f8 = 0x7f05005a;

  public static final int color_f6f6f6 = 0x7f05005b;

  public static final int color_f7eacb = 0x7f05005c;

  public static final int color_f7f7f7 = 0x7f05005d;

  public static final int color_faad01 = 0x7f05005e;

  public static final int color_faf6e1 = 0x7f05005f;

  public static final int color_fbfbfb = 0x7f050060;

  public static final int color_fdd729 = 0x7f050061;

  public static final int color_fefefe = 0x7f050062;

  public static final int color_ff4818 = 0x7f050063;

  public static final int color_ff999999 = 0x7f050064;

  /**
   * IDs jump from 0x7f050064 to 0x7f050271 here. Color IDs are not a dense run, so never reach the
   * next color by adding 1.
   */
  public static final int purple_200 = 0x7f050271;

  public static final int purple_500 = 0x7f050272;

  public static final int purple_700 = 0x7f050273;

  public static final int teal_200 = 0x7f050281;

  public static final int teal_700 = 0x7f050282;

  public static final int white = 0x7f050288;

  private R$color() {}
}
