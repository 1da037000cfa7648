package com.pelrimex.zhijwxs;

/**
 * Mipmap image IDs. They run without a gap from 0x7f0c0000 (banner_card) to 0x7f0c0039
 * (vip_tips_img), one per name in string order.
 */
public final class R$mipmap {
  public static final int banner_card = 0x7f0c0000;

  /**
   * The _light and _night pairs are separate images with adjacent IDs (0x7f0c0001, 0x7f0c0002).
   * This class only names both; picking one is up to the caller.
   */
  public static final int book_catalogue_btn_light = 0x7f0c0001;

  public static final int book_catalogue_btn_night = 0x7f0c0002;

  public static final int book_px_light = 0x7f0c0003;

  public static final int book_px_night = 0x7f0c0004;

  public static final int book_set_btn_light = 0x7f0c0005;

  public static final int book_set_btn_night = 0x7f0c0006;

  public static final int bookcover_loading = 0x7f0c0007;

  public static final int btn_close_h = 0x7f0c0008;

  public static final int dialog_nan_btn = 0x7f0c0009;

  public static final int dialog_tg_btn = 0x7f0c000a;

  public static final int discount_card = 0x7f0c000b;

  public static final int discount_evaluation = 0x7f0c000c;

  public static final int discount_gjqy = 0x7f0c000d;

  public static final int fivestar_request_comment = 0x7f0c000e;

  public static final int history_deleted = 0x7f0c000f;

  public static final int home_bookmall = 0x7f0c0010;

  public static final int home_bookmall_s = 0x7f0c0011;

  public static final int home_bookshelf = 0x7f0c0012;

  public static final int home_bookshelf_s = 0x7f0c0013;

  public static final int home_me = 0x7f0c0014;

  public static final int home_me_s = 0x7f0c0015;

  public static final int icon = 0x7f0c0016;

  public static final int iconround = 0x7f0c0017;

  public static final int individual_av_headpicture = 0x7f0c0018;

  public static final int individual_enter = 0x7f0c0019;

  public static final int individual_kthy_banner = 0x7f0c001a;

  public static final int individual_kthy_banner_font = 0x7f0c001b;

  public static final int individual_kthy_banner_gj = 0x7f0c001c;

  public static final int individual_kthy_btn = 0x7f0c001d;

  public static final int jxtj_banner = 0x7f0c001e;

  public static final int lau_sel_s = 0x7f0c001f;

  /**
   * These are four distinct IDs. leaderboard_numn_bg sorts last because 'n' follows the digits.
   */
  public static final int leaderboard_num1_bg = 0x7f0c0020;

  public static final int leaderboard_num2_bg = 0x7f0c0021;

  public static final int leaderboard_num3_bg = 0x7f0c0022;

  public static final int leaderboard_numn_bg = 0x7f0c0023;

  public static final int login_close = 0x7f0c0024;

  /**
   * This value differs from R$id.mainimgbg (0x7f08013d). Pass this one where an image is expected.
   */
  public static final int mainimgbg = 0x7f0c0025;

  public static final int me_night_close = 0x7f0c0026;

  public static final int me_night_open = 0x7f0c0027;

  public static final int reason_application_n = 0x7f0c0028;

  public static final int recommend_readbook = 0x7f0c0029;

  public static final int refresh_btn = 0x7f0c002a;

  public static final int request_comment = 0x7f0c002b;

  public static final int returnpremium_succuess = 0x7f0c002c;

  public static final int round_white_close = 0x7f0c002d;

  public static final int search_img_fdj = 0x7f0c002e;

  public static final int search_return = 0x7f0c002f;

  public static final int search_seleted_img = 0x7f0c0030;

  public static final int tab_unfold = 0x7f0c0031;

  public static final int tab_unfold_shou = 0x7f0c0032;

  public static final int takepictures_retreat_black = 0x7f0c0033;

  public static final int takepictures_retreat_grey = 0x7f0c0034;

  public static final int takepictures_retreat_white = 0x7f0c0035;

  public static final int vip_goldframe_btn = 0x7f0c0036;

  public static final int vip_goldframe_btn_n = 0x7f0c0037;

  public static final int vip_goldframe_btn_small = 0x7f0c0038;

  public static final int vip_tips_img = 0x7f0c0039;

  private R$mipmap() {}
}
