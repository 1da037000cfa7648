package com.pelrimex.zhijwxs;

/**
 * Layout IDs used for inflation. Values jump, for example 0x7f0b0032 to 0x7f0b0042 and 0x7f0b0050
 * to 0x7f0b0074, so one layout ID cannot be computed from another.
 */
public final class R$layout {
  public static final int activity_book_detail_page = 0x7f0b001c;

  public static final int activity_book_paid = 0x7f0b001d;

  public static final int activity_book_recommend = 0x7f0b001e;

  public static final int activity_book_search_page = 0x7f0b001f;

  public static final int activity_bookchapterread = 0x7f0b0020;

  /**
   * Each ID names a whole layout. Inflating it builds a new view tree on every call.
   */
  public static final int activity_main = 0x7f0b0021;

  public static final int activity_novel_subscribe = 0x7f0b0022;

  public static final int activity_splash = 0x7f0b0023;

  public static final int activity_user_agreement = 0x7f0b0024;

  public static final int book_chapter_bottom_layout = 0x7f0b0025;

  public static final int book_chose_tab_layout = 0x7f0b0026;

  public static final int book_detail_item_layout = 0x7f0b0027;

  public static final int book_setup_bottom_layout = 0x7f0b0028;

  public static final int bookshelf_list_item_layout = 0x7f0b0029;

  public static final int cancel_return_premium_layout = 0x7f0b002a;

  public static final int cancel_subscribe_layout = 0x7f0b002b;

  public static final int chapter_list_item = 0x7f0b002c;

  public static final int chose_sex_dialog = 0x7f0b002d;

  public static final int chose_tab_list_item = 0x7f0b002e;

  public static final int comment_reminder = 0x7f0b002f;

  public static final int comment_vip_reminder = 0x7f0b0030;

  public static final int del_bookshelf_layout = 0x7f0b0032;

  public static final int dialog_loading = 0x7f0b0042;

  public static final int evaluate_list_item_layout = 0x7f0b0043;

  public static final int flow_hotitem_layout = 0x7f0b0044;

  public static final int fragment_bookshelf = 0x7f0b0045;

  public static final int fragment_home = 0x7f0b0046;

  public static final int fragment_mine = 0x7f0b0047;

  public static final int home_book_item_layout = 0x7f0b0048;

  public static final int home_item_layout = 0x7f0b0049;

  public static final int hw_service_layout = 0x7f0b004a;

  public static final int join_member_layout = 0x7f0b004b;

  public static final int layout_refresh_footer = 0x7f0b004c;

  public static final int login_user_dialog = 0x7f0b004d;

  public static final int logout_dialog_layout = 0x7f0b004e;

  public static final int mine_user_layout = 0x7f0b0050;

  public static final int privacy_protocol_dialog = 0x7f0b0074;

  public static final int push_dialog_layout = 0x7f0b0075;

  public static final int report_reason_layout = 0x7f0b0076;

  private R$layout() {}
}
