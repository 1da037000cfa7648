package com.pelrimex.zhijwxs;

/**
 * View IDs. findViewById with one of these returns the view that carries that id in the inflated
 * tree, or null if no view there has it.
 */
public final class R$id {
  /**
   * These are constant expressions, so they can serve as case labels in a switch over view IDs.
   * Callers hold copies of the numbers and must be rebuilt if the numbers change.
   */
  public static final int agree_service_checkbox = 0x7f080047;

  public static final int agreement_page_headlayout = 0x7f080048;

  public static final int agreement_tips_text = 0x7f080049;

  public static final int allagreement_webview = 0x7f08004e;

  public static final int book_category = 0x7f080062;

  public static final int book_chapter_text = 0x7f080063;

  public static final int book_chapters = 0x7f080064;

  public static final int book_icon = 0x7f080065;

  public static final int book_label = 0x7f080066;

  public static final int book_list = 0x7f080067;

  public static final int book_name = 0x7f080068;

  public static final int book_page_catalogue = 0x7f080069;

  public static final int book_page_close = 0x7f08006a;

  public static final int book_page_setup = 0x7f08006b;

  public static final int book_progress = 0x7f08006c;

  public static final int book_read_record = 0x7f08006d;

  public static final int book_recommend_category = 0x7f08006e;

  public static final int book_recommend_label = 0x7f08006f;

  public static final int book_score = 0x7f080070;

  public static final int book_search = 0x7f080071;

  public static final int book_sex_all = 0x7f080072;

  public static final int book_sex_man = 0x7f080073;

  public static final int book_sex_state = 0x7f080074;

  public static final int book_sex_woman = 0x7f080075;

  public static final int book_size_title = 0x7f080076;

  public static final int book_synopsis = 0x7f080077;

  public static final int book_tab_text = 0x7f080078;

  public static final int book_textsize = 0x7f080079;

  public static final int book_tips = 0x7f08007a;

  public static final int book_top_layout = 0x7f08007b;

  public static final int book_write_all = 0x7f08007c;

  public static final int book_write_finish = 0x7f08007d;

  public static final int book_write_serialize = 0x7f08007e;

  public static final int book_write_state = 0x7f08007f;

  public static final int bookshelf_list = 0x7f080080;

  public static final int bookshelf_title = 0x7f080081;

  public static final int bottom_lineview = 0x7f080083;

  public static final int bottom_setup_layout = 0x7f080084;

  /**
   * There are gaps, for example 0x7f080084 to 0x7f08008a, so never derive one view ID from
   * another.
   */
  public static final int buy_btn = 0x7f08008a;

  public static final int buy_later_btn = 0x7f08008b;

  public static final int cancel_button = 0x7f08008e;

  public static final int cb_protocol = 0x7f080090;

  public static final int chapters_sort = 0x7f080097;

  public static final int chose_all_type = 0x7f08009f;

  public static final int chose_man_view = 0x7f0800a0;

  public static final int chose_sex_title = 0x7f0800a1;

  public static final int chose_tab_layout = 0x7f0800a2;

  public static final int chose_tab_list = 0x7f0800a3;

  public static final int chose_woman_view = 0x7f0800a4;

  public static final int clear_history_btn = 0x7f0800a7;

  public static final int close_btn = 0x7f0800ac;

  public static final int commentator_icon = 0x7f0800af;

  public static final int commentator_ly = 0x7f0800b0;

  public static final int commentator_name = 0x7f0800b1;

  public static final int contents_tv = 0x7f0800b8;

  public static final int del_tips = 0x7f0800c7;

  public static final int detail_book_list = 0x7f0800cf;

  public static final int evaluate_content = 0x7f0800ed;

  public static final int evaluate_layout = 0x7f0800ee;

  public static final int evaluate_list = 0x7f0800ef;

  public static final int fixed_white_layout = 0x7f0800fa;

  public static final int flow_text = 0x7f0800fd;

  public static final int fragment_page = 0x7f080100;

  public static final int home_show_more_tab = 0x7f080111;

  public static final int img_vip_logo = 0x7f08011a;

  public static final int line_view = 0x7f08012b;

  /**
   * line_view2 has its own ID, separate from line_view. Names that differ only by a digit are
   * separate views.
   */
  public static final int line_view2 = 0x7f08012c;

  public static final int ll_end = 0x7f080130;

  public static final int ll_service = 0x7f080131;

  public static final int load_fail_page = 0x7f080132;

  public static final int loadding_pb = 0x7f080133;

  public static final int loading_text = 0x7f080134;

  public static final int login_appname = 0x7f080135;

  public static final int login_click = 0x7f080136;

  public static final int login_icon = 0x7f080137;

  public static final int logined_user_layout = 0x7f080138;

  public static final int logined_vip = 0x7f080139;

  public static final int lottie_load = 0x7f08013b;

  public static final int lottie_load_fail = 0x7f08013c;

  /**
   * mainimgbg also exists in R$mipmap with a different value (0x7f0c0025). The two constants are
   * not interchangeable.
   */
  public static final int mainimgbg = 0x7f08013d;

  public static final int man_tv = 0x7f08013e;

  public static final int maxheight_list = 0x7f080155;

  public static final int member_millisecond = 0x7f080156;

  public static final int member_minute = 0x7f080157;

  public static final int member_rights_interests = 0x7f080158;

  public static final int member_second = 0x7f080159;

  public static final int membership_description = 0x7f08015a;

  /**
   * Use memeber_card and similar names exactly as they stand, because the spelling is the key.
   */
  public static final int memeber_card = 0x7f08015b;

  public static final int messsage_code = 0x7f08015d;

  public static final int mine_exituser = 0x7f08015f;

  public static final int mine_join_member = 0x7f080160;

  public static final int mine_logout = 0x7f080161;

  public static final int mine_wx = 0x7f080162;

  public static final int money_back_iv = 0x7f080164;

  public static final int money_back_tv = 0x7f080165;

  public static final int night_mode = 0x7f08018f;

  public static final int night_mode_title = 0x7f080190;

  public static final int no_book_history = 0x7f080193;

  public static final int no_book_layout = 0x7f080194;

  public static final int no_login_user_layout = 0x7f080195;

  public static final int no_vip_btn = 0x7f080196;

  public static final int nologin_vip = 0x7f080197;

  public static final int novel_all_chapters = 0x7f08019e;

  public static final int novel_chapter_layout = 0x7f08019f;

  public static final int novel_first_chapter = 0x7f0801a0;

  public static final int novel_night_mode = 0x7f0801a1;

  public static final int novel_push_mode = 0x7f0801a2;

  public static final int novel_second_chapter = 0x7f0801a3;

  public static final int novel_synopsis = 0x7f0801a4;

  public static final int novel_tab_number = 0x7f0801a5;

  public static final int novel_textsize_big = 0x7f0801a6;

  public static final int novel_textsize_normal = 0x7f0801a7;

  public static final int novel_textsize_small = 0x7f0801a8;

  public static final int novel_thirdly_chapter = 0x7f0801a9;

  public static final int now_month_price_title = 0x7f0801aa;

  public static final int old_yearmoney = 0x7f0801ac;

  public static final int orderrefund_ed = 0x7f0801af;

  public static final int orderrefund_ing = 0x7f0801b0;

  public static final int orderrefund_success_btn = 0x7f0801b1;

  public static final int page_back = 0x7f0801b6;

  public static final int page_title = 0x7f0801b7;

  public static final int pay_or_unsubscribe = 0x7f0801c0;

  public static final int pay_residue_time = 0x7f0801c1;

  public static final int pb_loading = 0x7f0801c2;

  public static final int price_layout = 0x7f0801c8;

  public static final int privacy_protocol_dialog_detail = 0x7f0801c9;

  public static final int privacy_protocol_dialog_exit = 0x7f0801ca;

  public static final int privacy_protocol_dialog_sure = 0x7f0801cb;

  public static final int promptly_read_btn = 0x7f0801ce;

  public static final int push_btn = 0x7f0801cf;

  public static final int push_tv = 0x7f0801d0;

  public static final int quit_page = 0x7f0801d1;

  public static final int radio_group = 0x7f0801d3;

  public static final int rb_bookshelf = 0x7f0801d5;

  public static final int rb_content_unflattering = 0x7f0801d6;

  public static final int rb_do_not_want_to_see = 0x7f0801d7;

  public static final int rb_home = 0x7f0801d8;

  public static final int rb_mine = 0x7f0801d9;

  public static final int rb_other = 0x7f0801da;

  public static final int read_book_btn = 0x7f0801db;

  public static final int read_book_chapter = 0x7f0801dc;

  public static final int read_vip = 0x7f0801dd;

  public static final int read_webview = 0x7f0801de;

  public static final int reason_string = 0x7f0801df;

  public static final int recommend_book_list = 0x7f0801e0;

  public static final int recommend_page_close = 0x7f0801e1;

  public static final int refresh_list_btn = 0x7f0801e3;

  public static final int register_tips = 0x7f0801e4;

  public static final int report_title = 0x7f0801e5;

  /**
   * returnpremium_succuess is also a mipmap name (0x7f0c002c). The two values differ, so pass the
   * one whose type the call expects.
   */
  public static final int returnpremium_succuess = 0x7f0801e7;

  public static final int rg_reason = 0x7f0801ea;

  public static final int search_back_btn = 0x7f0801fb;

  public static final int search_btn = 0x7f0801fe;

  public static final int search_history_flowlayout = 0x7f080203;

  public static final int search_history_title = 0x7f080204;

  public static final int search_hot_item_flowlayout = 0x7f080205;

  public static final int search_hot_search_item = 0x7f080206;

  public static final int search_result_list = 0x7f080209;

  public static final int select_finish = 0x7f08020d;

  public static final int sign_in_now = 0x7f080216;

  public static final int split_line = 0x7f080225;

  public static final int split_line2 = 0x7f080226;

  public static final int split_lineview = 0x7f080227;

  public static final int subscribe_back = 0x7f08023a;

  public static final int subscribe_content = 0x7f08023b;

  public static final int subscribe_type = 0x7f08023c;

  public static final int sure_button = 0x7f08023e;

  public static final int system_bar = 0x7f08023f;

  public static final int tab_list = 0x7f080241;

  /**
   * tab_unfold_shou is also a mipmap (0x7f0c0032), with a different value than this view ID.
   */
  public static final int tab_unfold_shou = 0x7f080242;

  public static final int textView2 = 0x7f08025b;

  public static final int textview_title = 0x7f080265;

  public static final int tip_user_pay_money = 0x7f080267;

  public static final int title = 0x7f080268;

  public static final int title_search = 0x7f08026a;

  public static final int top_layout = 0x7f08026f;

  public static final int top_tab_layout = 0x7f080270;

  public static final int tv_after_moment = 0x7f08027a;

  public static final int tv_card_numer = 0x7f08027b;

  public static final int tv_chat_info = 0x7f08027c;

  public static final int tv_delect_n = 0x7f08027d;

  public static final int tv_delect_y = 0x7f08027e;

  public static final int tv_desc = 0x7f08027f;

  public static final int tv_go_comment = 0x7f080280;

  public static final int tv_go_wx = 0x7f080281;

  public static final int tv_loading = 0x7f080282;

  public static final int tv_renewal_func = 0x7f080283;

  public static final int tv_service = 0x7f080284;

  public static final int tv_state = 0x7f080285;

  public static final int unsubscribe_success = 0x7f080289;

  public static final int user_agree_linearlayout = 0x7f08028c;

  public static final int user_icon = 0x7f08028d;

  public static final int user_name = 0x7f08028e;

  public static final int user_phone = 0x7f08028f;

  public static final int user_policy = 0x7f080290;

  public static final int user_privacy_policy = 0x7f080291;

  public static final int user_return_premium = 0x7f080292;

  public static final int user_service = 0x7f080293;

  public static final int verify_code = 0x7f080294;

  public static final int verify_code_layout = 0x7f080295;

  public static final int verify_phone_number = 0x7f080296;

  public static final int verify_title = 0x7f080297;

  public static final int view_pop_bg = 0x7f08029a;

  public static final int vip_card = 0x7f0802a0;

  public static final int web_bg_view = 0x7f0802a3;

  public static final int woman_tv = 0x7f0802a7;

  /**
   * The private constructor blocks instantiation; only the static IDs are used.
   */
  private R$id() {}
}
