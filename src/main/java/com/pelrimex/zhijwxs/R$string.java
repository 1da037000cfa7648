package com.pelrimex.zhijwxs;

/**
 * String resource IDs. The text lives in resources and is resolved per locale at runtime, so one
 * ID can yield different text on different devices.
 */
public final class R$string {
  public static final int agree = 0x7f0e001b;

  public static final int app_name = 0x7f0e001d;

  public static final int become_vip_member = 0x7f0e001f;

  public static final int book_bg_mode = 0x7f0e0020;

  public static final int book_chose_tab_finish = 0x7f0e0021;

  public static final int book_detail_book_list = 0x7f0e0022;

  public static final int book_detail_contents = 0x7f0e0023;

  public static final int book_detail_read = 0x7f0e0024;

  public static final int book_detail_read_more_chapter = 0x7f0e0025;

  public static final int book_detail_refresh_list = 0x7f0e0026;

  public static final int book_detail_return = 0x7f0e0027;

  public static final int book_detail_synopsis = 0x7f0e0028;

  public static final int book_hot_search_item = 0x7f0e0029;

  public static final int book_page_back = 0x7f0e002a;

  public static final int book_page_chapter = 0x7f0e002b;

  public static final int book_page_setup = 0x7f0e002c;

  public static final int book_search_btn = 0x7f0e002d;

  public static final int book_search_history = 0x7f0e002e;

  public static final int book_sex_state_man = 0x7f0e002f;

  public static final int book_sex_state_woman = 0x7f0e0030;

  public static final int book_text_size = 0x7f0e0031;

  public static final int book_write_state_all = 0x7f0e0032;

  public static final int book_write_state_finish = 0x7f0e0033;

  public static final int book_write_state_serialize = 0x7f0e0034;

  public static final int bookshelf_bottom_item = 0x7f0e0035;

  public static final int bookshelf_history_open = 0x7f0e0036;

  public static final int bookshelf_no_book_history = 0x7f0e0037;

  public static final int bookshelf_title = 0x7f0e0038;

  public static final int cancel_return_premium_content = 0x7f0e003b;

  public static final int cancel_return_premium_sure = 0x7f0e003c;

  public static final int cancel_subscribe_dialog_cancel = 0x7f0e003d;

  public static final int cancel_subscribe_dialog_content = 0x7f0e003e;

  public static final int cancel_subscribe_dialog_sure = 0x7f0e003f;

  public static final int chose_man_sex = 0x7f0e0044;

  public static final int chose_woman_sex = 0x7f0e0045;

  /**
   * comment_name10 sits between comment_name1 and comment_name2 (0x7f0e0047, 0x7f0e0048,
   * 0x7f0e0049), and comment_name9 is last at 0x7f0e0050. Adding 1 to the ID does not step through
   * the names in numeric order.
   */
  public static final int comment_name1 = 0x7f0e0047;

  public static final int comment_name10 = 0x7f0e0048;

  public static final int comment_name2 = 0x7f0e0049;

  public static final int comment_name3 = 0x7f0e004a;

  public static final int comment_name4 = 0x7f0e004b;

  public static final int comment_name5 = 0x7f0e004c;

  public static final int comment_name6 = 0x7f0e004d;

  public static final int comment_name7 = 0x7f0e004e;

  public static final int comment_name8 = 0x7f0e004f;

  public static final int comment_name9 = 0x7f0e0050;

  public static final int common_exit = 0x7f0e0051;

  public static final int del_record = 0x7f0e0052;

  public static final int disagree = 0x7f0e0053;

  /**
   * IDs skip here, 0x7f0e0053 to 0x7f0e0059 and then to 0x7f0e005c, so string IDs are not dense.
   */
  public static final int home_bottom_item = 0x7f0e0059;

  public static final int join_member = 0x7f0e005c;

  public static final int logout_key = 0x7f0e005d;

  public static final int man_item = 0x7f0e0077;

  public static final int mine_bottom_item = 0x7f0e008c;

  public static final int mine_close_push = 0x7f0e008d;

  public static final int mine_exit_user = 0x7f0e008e;

  public static final int mine_login = 0x7f0e008f;

  public static final int mine_logout = 0x7f0e0090;

  public static final int mine_night_mode = 0x7f0e0091;

  public static final int mine_open_push = 0x7f0e0092;

  public static final int mine_privacy_policy = 0x7f0e0093;

  public static final int mine_push = 0x7f0e0094;

  public static final int mine_read_textsize = 0x7f0e0095;

  public static final int mine_unsubscribe = 0x7f0e0096;

  public static final int mine_user_service = 0x7f0e0097;

  public static final int mine_wx_kf = 0x7f0e0098;

  public static final int open_chose_sex = 0x7f0e00bd;

  public static final int orderrefund_key = 0x7f0e00be;

  public static final int paid_page_title = 0x7f0e00bf;

  public static final int privacy_protocol_detail = 0x7f0e00c5;

  public static final int recommend_page_bottom_continuar = 0x7f0e00c6;

  public static final int recommend_page_bottom_huawei_tips = 0x7f0e00c7;

  public static final int recommend_page_bottom_member_price = 0x7f0e00c8;

  public static final int recommend_page_bottom_tips = 0x7f0e00c9;

  public static final int recommend_page_dialog_tips = 0x7f0e00ca;

  public static final int recommend_page_readbook = 0x7f0e00cb;

  public static final int recommend_page_title = 0x7f0e00cc;

  public static final int refund_content = 0x7f0e00cd;

  public static final int refund_content_unflattering = 0x7f0e00ce;

  public static final int refund_do_not_want_to_see = 0x7f0e00cf;

  public static final int refund_other = 0x7f0e00d0;

  public static final int refund_success = 0x7f0e00d1;

  public static final int send_message_key = 0x7f0e00d3;

  public static final int string_jump = 0x7f0e00d5;

  public static final int string_tjyc_after_moment = 0x7f0e00d6;

  public static final int subscribe_content = 0x7f0e00d7;

  public static final int subscribe_title = 0x7f0e00d8;

  public static final int subscribe_title_txt = 0x7f0e00d9;

  /**
   * um_appkey and wx_appid are IDs of string entries, not the strings themselves. Read the text
   * through resources.
   */
  public static final int um_appkey = 0x7f0e00da;

  public static final int unsubscribe_success = 0x7f0e00db;

  public static final int vip_buy = 0x7f0e00dc;

  public static final int vip_buy_later = 0x7f0e00dd;

  public static final int vip_seven_day_money = 0x7f0e00de;

  public static final int vip_year_money = 0x7f0e00df;

  public static final int woman_item = 0x7f0e00e0;

  public static final int wx_appid = 0x7f0e00e1;

  private R$string() {}
}
