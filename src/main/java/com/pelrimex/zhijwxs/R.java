package com.pelrimex.zhijwxs;

public final class R {
  private R() {}

  /**
   * Animation resource IDs. Each int is resolved to the animation at runtime.
   */
  public static final class anim {
    public static final int dialog_in_anim = 0x7f02001c;

    public static final int dialog_out_anim = 0x7f02001d;

    public static final int slide_in_left = 0x7f020022;

    public static final int slide_in_right = 0x7f020023;

    public static final int slide_out_left = 0x7f020024;

    public static final int slide_out_right = 0x7f020025;

    private anim() {}
  }

  /**
   * These IDs reappear inside the R$styleable arrays, so the two lists must stay equal.
   */
  public static final class attr {
    public static final int border_color = 0x7f010064;

    public static final int border_width = 0x7f010065;

    public static final int maxHeight = 0x7f0102c2;

    private attr() {}
  }

  /**
   * Color resource IDs. A name like color_333333 is only a lookup key. The color itself is read from
   * resources, so the suffix does not fix the value.
   */
  public static final class color {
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

    public static final int cancel_pressed_blue = 0x7f050289;

    public static final int chapter_background = 0x7f05028a;

    public static final int color_mainYC = 0x7f05028b;

    public static final int color_whiteYC = 0x7f05028c;

    public static final int coral = 0x7f05028d;

    public static final int gray = 0x7f05028e;

    public static final int light_grey = 0x7f05028f;

    public static final int main_theme = 0x7f050290;

    public static final int reader_font_size_view_choose = 0x7f050291;

    public static final int reader_menu_list_day = 0x7f050292;

    public static final int reader_menu_list_night = 0x7f050293;

    public static final int red = 0x7f050294;

    public static final int setting_text = 0x7f050295;

    public static final int text_colorGreyYC = 0x7f050296;

    public static final int theme_text_color = 0x7f050297;

    public static final int transparent = 0x7f050298;

    private color() {}
  }

  /**
   * Dimension resource IDs. Entries are in string order of their names, not numeric order. Within
   * the dp_ family each ID is one above the entry before it.
   */
  public static final class dimen {
    /**
     * card_common_margin_left and dp_0 are 0x40 apart (0x7f060053 vs 0x7f060093), so the dimension
     * IDs are not one unbroken block.
     */
    public static final int card_common_margin_left = 0x7f060053;

    /**
     * The name does not fix the size. The size is read from resources at runtime.
     */
    public static final int dp_0 = 0x7f060093;

    /**
     * dp_0_1 and dp_0_5 sit between dp_0 and dp_1 because "dp_0" is a prefix of both.
     */
    public static final int dp_0_1 = 0x7f060094;

    public static final int dp_0_5 = 0x7f060095;

    public static final int dp_1 = 0x7f060096;

    /**
     * Name sorting puts dp_10 before dp_100, and dp_11 only after dp_109. Look entries up by name; a
     * search that assumes numeric order will miss.
     */
    public static final int dp_10 = 0x7f060097;

    /**
     * dp_100 is five above dp_0 (0x7f060098 vs 0x7f060093). dp_0_1, dp_0_5, dp_1 and dp_10 lie
     * between them.
     */
    public static final int dp_100 = 0x7f060098;

    public static final int dp_101 = 0x7f060099;

    public static final int dp_102 = 0x7f06009a;

    public static final int dp_103 = 0x7f06009b;

    public static final int dp_104 = 0x7f06009c;

    /**
     * dp_104_5 falls between dp_104 and dp_105 by the same string order.
     */
    public static final int dp_104_5 = 0x7f06009d;

    public static final int dp_105 = 0x7f06009e;

    public static final int dp_106 = 0x7f06009f;

    public static final int dp_107 = 0x7f0600a0;

    public static final int dp_108 = 0x7f0600a1;

    public static final int dp_109 = 0x7f0600a2;

    public static final int dp_11 = 0x7f0600a3;

    public static final int dp_110 = 0x7f0600a4;

    public static final int dp_111 = 0x7f0600a5;

    public static final int dp_112 = 0x7f0600a6;

    public static final int dp_113 = 0x7f0600a7;

    public static final int dp_114 = 0x7f0600a8;

    public static final int dp_115 = 0x7f0600a9;

    public static final int dp_116 = 0x7f0600aa;

    public static final int dp_117 = 0x7f0600ab;

    public static final int dp_118 = 0x7f0600ac;

    public static final int dp_119 = 0x7f0600ad;

    public static final int dp_12 = 0x7f0600ae;

    public static final int dp_120 = 0x7f0600af;

    public static final int dp_121 = 0x7f0600b0;

    public static final int dp_122 = 0x7f0600b1;

    public static final int dp_123 = 0x7f0600b2;

    public static final int dp_124 = 0x7f0600b3;

    public static final int dp_125 = 0x7f0600b4;

    public static final int dp_126 = 0x7f0600b5;

    public static final int dp_127 = 0x7f0600b6;

    public static final int dp_128 = 0x7f0600b7;

    public static final int dp_129 = 0x7f0600b8;

    public static final int dp_13 = 0x7f0600b9;

    public static final int dp_130 = 0x7f0600ba;

    public static final int dp_131 = 0x7f0600bb;

    public static final int dp_132 = 0x7f0600bc;

    public static final int dp_133 = 0x7f0600bd;

    public static final int dp_134 = 0x7f0600be;

    public static final int dp_134_5 = 0x7f0600bf;

    public static final int dp_135 = 0x7f0600c0;

    public static final int dp_136 = 0x7f0600c1;

    public static final int dp_137 = 0x7f0600c2;

    public static final int dp_138 = 0x7f0600c3;

    public static final int dp_139 = 0x7f0600c4;

    public static final int dp_14 = 0x7f0600c5;

    public static final int dp_140 = 0x7f0600c6;

    public static final int dp_141 = 0x7f0600c7;

    public static final int dp_142 = 0x7f0600c8;

    public static final int dp_143 = 0x7f0600c9;

    public static final int dp_144 = 0x7f0600ca;

    public static final int dp_145 = 0x7f0600cb;

    public static final int dp_146 = 0x7f0600cc;

    public static final int dp_147 = 0x7f0600cd;

    public static final int dp_148 = 0x7f0600ce;

    public static final int dp_149 = 0x7f0600cf;

    public static final int dp_15 = 0x7f0600d0;

    public static final int dp_150 = 0x7f0600d1;

    public static final int dp_151 = 0x7f0600d2;

    public static final int dp_152 = 0x7f0600d3;

    public static final int dp_153 = 0x7f0600d4;

    public static final int dp_154 = 0x7f0600d5;

    public static final int dp_155 = 0x7f0600d6;

    public static final int dp_156 = 0x7f0600d7;

    public static final int dp_157 = 0x7f0600d8;

    public static final int dp_158 = 0x7f0600d9;

    public static final int dp_159 = 0x7f0600da;

    public static final int dp_16 = 0x7f0600db;

    public static final int dp_160 = 0x7f0600dc;

    public static final int dp_161 = 0x7f0600dd;

    public static final int dp_162 = 0x7f0600de;

    public static final int dp_163 = 0x7f0600df;

    public static final int dp_164 = 0x7f0600e0;

    public static final int dp_165 = 0x7f0600e1;

    public static final int dp_166 = 0x7f0600e2;

    public static final int dp_167 = 0x7f0600e3;

    public static final int dp_168 = 0x7f0600e4;

    public static final int dp_169 = 0x7f0600e5;

    public static final int dp_17 = 0x7f0600e6;

    public static final int dp_170 = 0x7f0600e7;

    public static final int dp_171 = 0x7f0600e8;

    public static final int dp_172 = 0x7f0600e9;

    public static final int dp_173 = 0x7f0600ea;

    public static final int dp_174 = 0x7f0600eb;

    public static final int dp_175 = 0x7f0600ec;

    public static final int dp_176 = 0x7f0600ed;

    public static final int dp_177 = 0x7f0600ee;

    public static final int dp_178 = 0x7f0600ef;

    public static final int dp_179 = 0x7f0600f0;

    public static final int dp_18 = 0x7f0600f1;

    public static final int dp_180 = 0x7f0600f2;

    public static final int dp_181 = 0x7f0600f3;

    public static final int dp_182 = 0x7f0600f4;

    public static final int dp_183 = 0x7f0600f5;

    public static final int dp_184 = 0x7f0600f6;

    public static final int dp_185 = 0x7f0600f7;

    public static final int dp_186 = 0x7f0600f8;

    public static final int dp_187 = 0x7f0600f9;

    public static final int dp_188 = 0x7f0600fa;

    public static final int dp_189 = 0x7f0600fb;

    public static final int dp_19 = 0x7f0600fc;

    public static final int dp_190 = 0x7f0600fd;

    public static final int dp_191 = 0x7f0600fe;

    /**
     * dp_191_25 follows dp_191 and precedes dp_192 for the same reason.
     */
    public static final int dp_191_25 = 0x7f0600ff;

    public static final int dp_192 = 0x7f060100;

    public static final int dp_193 = 0x7f060101;

    public static final int dp_194 = 0x7f060102;

    public static final int dp_195 = 0x7f060103;

    public static final int dp_196 = 0x7f060104;

    public static final int dp_197 = 0x7f060105;

    public static final int dp_198 = 0x7f060106;

    public static final int dp_199 = 0x7f060107;

    /**
     * dp_1_5 comes after dp_199 because '_' sorts after every digit. Its ID 0x7f060108 is one past
     * dp_199 at 0x7f060107.
     */
    public static final int dp_1_5 = 0x7f060108;

    /**
     * dp_2 starts only after every dp_1 name, including dp_199 and dp_1_5.
     */
    public static final int dp_2 = 0x7f060109;

    public static final int dp_20 = 0x7f06010a;

    public static final int dp_200 = 0x7f06010b;

    public static final int dp_201 = 0x7f06010c;

    public static final int dp_202 = 0x7f06010d;

    public static final int dp_203 = 0x7f06010e;

    public static final int dp_204 = 0x7f06010f;

    public static final int dp_205 = 0x7f060110;

    public static final int dp_206 = 0x7f060111;

    public static final int dp_207 = 0x7f060112;

    public static final int dp_208 = 0x7f060113;

    public static final int dp_209 = 0x7f060114;

    public static final int dp_21 = 0x7f060115;

    public static final int dp_210 = 0x7f060116;

    public static final int dp_211 = 0x7f060117;

    public static final int dp_212 = 0x7f060118;

    public static final int dp_213 = 0x7f060119;

    public static final int dp_214 = 0x7f06011a;

    public static final int dp_215 = 0x7f06011b;

    public static final int dp_216 = 0x7f06011c;

    public static final int dp_217 = 0x7f06011d;

    public static final int dp_218 = 0x7f06011e;

    public static final int dp_219 = 0x7f06011f;

    public static final int dp_22 = 0x7f060120;

    public static final int dp_220 = 0x7f060121;

    public static final int dp_221 = 0x7f060122;

    public static final int dp_222 = 0x7f060123;

    public static final int dp_223 = 0x7f060124;

    public static final int dp_224 = 0x7f060125;

    public static final int dp_225 = 0x7f060126;

    public static final int dp_226 = 0x7f060127;

    public static final int dp_227 = 0x7f060128;

    public static final int dp_228 = 0x7f060129;

    public static final int dp_229 = 0x7f06012a;

    public static final int dp_23 = 0x7f06012b;

    public static final int dp_230 = 0x7f06012c;

    public static final int dp_231 = 0x7f06012d;

    public static final int dp_232 = 0x7f06012e;

    public static final int dp_233 = 0x7f06012f;

    public static final int dp_234 = 0x7f060130;

    public static final int dp_235 = 0x7f060131;

    public static final int dp_236 = 0x7f060132;

    public static final int dp_237 = 0x7f060133;

    public static final int dp_238 = 0x7f060134;

    public static final int dp_239 = 0x7f060135;

    public static final int dp_24 = 0x7f060136;

    public static final int dp_240 = 0x7f060137;

    public static final int dp_241 = 0x7f060138;

    public static final int dp_242 = 0x7f060139;

    public static final int dp_243 = 0x7f06013a;

    public static final int dp_244 = 0x7f06013b;

    public static final int dp_245 = 0x7f06013c;

    public static final int dp_246 = 0x7f06013d;

    public static final int dp_247 = 0x7f06013e;

    public static final int dp_248 = 0x7f06013f;

    public static final int dp_249 = 0x7f060140;

    public static final int dp_25 = 0x7f060141;

    public static final int dp_250 = 0x7f060142;

    public static final int dp_251 = 0x7f060143;

    public static final int dp_252 = 0x7f060144;

    public static final int dp_253 = 0x7f060145;

    public static final int dp_254 = 0x7f060146;

    public static final int dp_255 = 0x7f060147;

    public static final int dp_256 = 0x7f060148;

    public static final int dp_257 = 0x7f060149;

    public static final int dp_258 = 0x7f06014a;

    public static final int dp_259 = 0x7f06014b;

    public static final int dp_26 = 0x7f06014c;

    public static final int dp_260 = 0x7f06014d;

    public static final int dp_261 = 0x7f06014e;

    public static final int dp_262 = 0x7f06014f;

    public static final int dp_263 = 0x7f060150;

    public static final int dp_264 = 0x7f060151;

    public static final int dp_265 = 0x7f060152;

    public static final int dp_266 = 0x7f060153;

    public static final int dp_267 = 0x7f060154;

    public static final int dp_268 = 0x7f060155;

    public static final int dp_269 = 0x7f060156;

    public static final int dp_27 = 0x7f060157;

    public static final int dp_270 = 0x7f060158;

    public static final int dp_271 = 0x7f060159;

    public static final int dp_272 = 0x7f06015a;

    public static final int dp_273 = 0x7f06015b;

    public static final int dp_274 = 0x7f06015c;

    public static final int dp_275 = 0x7f06015d;

    public static final int dp_276 = 0x7f06015e;

    public static final int dp_277 = 0x7f06015f;

    public static final int dp_278 = 0x7f060160;

    public static final int dp_279 = 0x7f060161;

    public static final int dp_28 = 0x7f060162;

    public static final int dp_280 = 0x7f060163;

    public static final int dp_281 = 0x7f060164;

    public static final int dp_282 = 0x7f060165;

    public static final int dp_283 = 0x7f060166;

    public static final int dp_284 = 0x7f060167;

    public static final int dp_285 = 0x7f060168;

    public static final int dp_286 = 0x7f060169;

    public static final int dp_287 = 0x7f06016a;

    public static final int dp_288 = 0x7f06016b;

    public static final int dp_289 = 0x7f06016c;

    public static final int dp_29 = 0x7f06016d;

    public static final int dp_290 = 0x7f06016e;

    public static final int dp_291 = 0x7f06016f;

    public static final int dp_292 = 0x7f060170;

    public static final int dp_293 = 0x7f060171;

    public static final int dp_294 = 0x7f060172;

    public static final int dp_295 = 0x7f060173;

    public static final int dp_296 = 0x7f060174;

    public static final int dp_297 = 0x7f060175;

    public static final int dp_298 = 0x7f060176;

    public static final int dp_299 = 0x7f060177;

    /**
     * dp_2_5 follows dp_299 for the same reason as dp_1_5.
     */
    public static final int dp_2_5 = 0x7f060178;

    public static final int dp_3 = 0x7f060179;

    public static final int dp_30 = 0x7f06017a;

    public static final int dp_300 = 0x7f06017b;

    public static final int dp_301 = 0x7f06017c;

    public static final int dp_302 = 0x7f06017d;

    public static final int dp_303 = 0x7f06017e;

    public static final int dp_304 = 0x7f06017f;

    public static final int dp_305 = 0x7f060180;

    public static final int dp_306 = 0x7f060181;

    public static final int dp_307 = 0x7f060182;

    public static final int dp_308 = 0x7f060183;

    public static final int dp_309 = 0x7f060184;

    public static final int dp_31 = 0x7f060185;

    public static final int dp_310 = 0x7f060186;

    public static final int dp_311 = 0x7f060187;

    public static final int dp_312 = 0x7f060188;

    public static final int dp_313 = 0x7f060189;

    public static final int dp_314 = 0x7f06018a;

    public static final int dp_315 = 0x7f06018b;

    public static final int dp_316 = 0x7f06018c;

    public static final int dp_317 = 0x7f06018d;

    public static final int dp_318 = 0x7f06018e;

    public static final int dp_319 = 0x7f06018f;

    public static final int dp_32 = 0x7f060190;

    public static final int dp_320 = 0x7f060191;

    public static final int dp_321 = 0x7f060192;

    public static final int dp_322 = 0x7f060193;

    public static final int dp_323 = 0x7f060194;

    public static final int dp_324 = 0x7f060195;

    public static final int dp_325 = 0x7f060196;

    public static final int dp_326 = 0x7f060197;

    public static final int dp_327 = 0x7f060198;

    public static final int dp_328 = 0x7f060199;

    public static final int dp_329 = 0x7f06019a;

    public static final int dp_33 = 0x7f06019b;

    public static final int dp_330 = 0x7f06019c;

    public static final int dp_331 = 0x7f06019d;

    public static final int dp_332 = 0x7f06019e;

    public static final int dp_333 = 0x7f06019f;

    public static final int dp_334 = 0x7f0601a0;

    public static final int dp_335 = 0x7f0601a1;

    public static final int dp_336 = 0x7f0601a2;

    public static final int dp_337 = 0x7f0601a3;

    public static final int dp_338 = 0x7f0601a4;

    public static final int dp_339 = 0x7f0601a5;

    public static final int dp_34 = 0x7f0601a6;

    public static final int dp_340 = 0x7f0601a7;

    public static final int dp_341 = 0x7f0601a8;

    public static final int dp_342 = 0x7f0601a9;

    public static final int dp_343 = 0x7f0601aa;

    public static final int dp_344 = 0x7f0601ab;

    public static final int dp_345 = 0x7f0601ac;

    public static final int dp_346 = 0x7f0601ad;

    public static final int dp_347 = 0x7f0601ae;

    public static final int dp_348 = 0x7f0601af;

    public static final int dp_349 = 0x7f0601b0;

    public static final int dp_35 = 0x7f0601b1;

    public static final int dp_350 = 0x7f0601b2;

    public static final int dp_351 = 0x7f0601b3;

    public static final int dp_352 = 0x7f0601b4;

    public static final int dp_353 = 0x7f0601b5;

    public static final int dp_354 = 0x7f0601b6;

    public static final int dp_355 = 0x7f0601b7;

    public static final int dp_356 = 0x7f0601b8;

    public static final int dp_357 = 0x7f0601b9;

    public static final int dp_358 = 0x7f0601ba;

    public static final int dp_359 = 0x7f0601bb;

    public static final int dp_36 = 0x7f0601bc;

    public static final int dp_360 = 0x7f0601bd;

    /**
     * The names skip from dp_360 to dp_365, yet the IDs are consecutive (0x7f0601bd, 0x7f0601be). An
     * ID's offset never tells which size it names.
     */
    public static final int dp_365 = 0x7f0601be;

    public static final int dp_369 = 0x7f0601bf;

    public static final int dp_37 = 0x7f0601c0;

    public static final int dp_370 = 0x7f0601c1;

    public static final int dp_38 = 0x7f0601c2;

    public static final int dp_39 = 0x7f0601c3;

    public static final int dp_39_5 = 0x7f0601c4;

    public static final int dp_3_5 = 0x7f0601c5;

    public static final int dp_4 = 0x7f0601c6;

    public static final int dp_40 = 0x7f0601c7;

    public static final int dp_400 = 0x7f0601c8;

    public static final int dp_41 = 0x7f0601c9;

    public static final int dp_410 = 0x7f0601ca;

    public static final int dp_42 = 0x7f0601cb;

    public static final int dp_422 = 0x7f0601cc;

    public static final int dp_424 = 0x7f0601cd;

    public static final int dp_43 = 0x7f0601ce;

    public static final int dp_44 = 0x7f0601cf;

    public static final int dp_440 = 0x7f0601d0;

    public static final int dp_45 = 0x7f0601d1;

    public static final int dp_46 = 0x7f0601d2;

    public static final int dp_462 = 0x7f0601d3;

    public static final int dp_47 = 0x7f0601d4;

    public static final int dp_472 = 0x7f0601d5;

    public static final int dp_48 = 0x7f0601d6;

    public static final int dp_49 = 0x7f0601d7;

    public static final int dp_4_5 = 0x7f0601d8;

    public static final int dp_5 = 0x7f0601d9;

    public static final int dp_50 = 0x7f0601da;

    public static final int dp_500 = 0x7f0601db;

    public static final int dp_51 = 0x7f0601dc;

    public static final int dp_514 = 0x7f0601dd;

    public static final int dp_52 = 0x7f0601de;

    public static final int dp_53 = 0x7f0601df;

    public static final int dp_54 = 0x7f0601e0;

    public static final int dp_55 = 0x7f0601e1;

    public static final int dp_56 = 0x7f0601e2;

    public static final int dp_57 = 0x7f0601e3;

    public static final int dp_58 = 0x7f0601e4;

    public static final int dp_59 = 0x7f0601e5;

    public static final int dp_6 = 0x7f0601e6;

    public static final int dp_60 = 0x7f0601e7;

    public static final int dp_600 = 0x7f0601e8;

    public static final int dp_61 = 0x7f0601e9;

    public static final int dp_62 = 0x7f0601ea;

    public static final int dp_63 = 0x7f0601eb;

    public static final int dp_64 = 0x7f0601ec;

    public static final int dp_640 = 0x7f0601ed;

    public static final int dp_65 = 0x7f0601ee;

    public static final int dp_66 = 0x7f0601ef;

    public static final int dp_67 = 0x7f0601f0;

    public static final int dp_68 = 0x7f0601f1;

    public static final int dp_69 = 0x7f0601f2;

    public static final int dp_7 = 0x7f0601f3;

    public static final int dp_70 = 0x7f0601f4;

    public static final int dp_71 = 0x7f0601f5;

    public static final int dp_72 = 0x7f0601f6;

    public static final int dp_720 = 0x7f0601f7;

    public static final int dp_73 = 0x7f0601f8;

    public static final int dp_74 = 0x7f0601f9;

    public static final int dp_75 = 0x7f0601fa;

    public static final int dp_76 = 0x7f0601fb;

    public static final int dp_77 = 0x7f0601fc;

    public static final int dp_78 = 0x7f0601fd;

    public static final int dp_79 = 0x7f0601fe;

    public static final int dp_7_5 = 0x7f0601ff;

    public static final int dp_8 = 0x7f060200;

    public static final int dp_80 = 0x7f060201;

    public static final int dp_81 = 0x7f060202;

    public static final int dp_82 = 0x7f060203;

    public static final int dp_83 = 0x7f060204;

    public static final int dp_84 = 0x7f060205;

    public static final int dp_85 = 0x7f060206;

    public static final int dp_86 = 0x7f060207;

    public static final int dp_87 = 0x7f060208;

    public static final int dp_88 = 0x7f060209;

    public static final int dp_89 = 0x7f06020a;

    public static final int dp_9 = 0x7f06020b;

    public static final int dp_90 = 0x7f06020c;

    public static final int dp_91 = 0x7f06020d;

    public static final int dp_92 = 0x7f06020e;

    public static final int dp_93 = 0x7f06020f;

    public static final int dp_94 = 0x7f060210;

    public static final int dp_95 = 0x7f060211;

    public static final int dp_96 = 0x7f060212;

    public static final int dp_97 = 0x7f060213;

    public static final int dp_98 = 0x7f060214;

    public static final int dp_99 = 0x7f060215;

    /**
     * The dp_m_ entries come last among dp_ names because 'm' sorts after every digit. They run from
     * 0x7f060216 to 0x7f06021f.
     */
    public static final int dp_m_1 = 0x7f060216;

    /**
     * dp_m_10 precedes dp_m_2 by the same string order.
     */
    public static final int dp_m_10 = 0x7f060217;

    public static final int dp_m_12 = 0x7f060218;

    public static final int dp_m_2 = 0x7f060219;

    public static final int dp_m_20 = 0x7f06021a;

    public static final int dp_m_30 = 0x7f06021b;

    public static final int dp_m_46 = 0x7f06021c;

    public static final int dp_m_5 = 0x7f06021d;

    public static final int dp_m_60 = 0x7f06021e;

    public static final int dp_m_8 = 0x7f06021f;

    /**
     * IDs jump from 0x7f06021f to 0x7f0603c0 here, so the dp_ and sp_ families are not one
     * contiguous block.
     */
    public static final int sp_10 = 0x7f0603c0;

    public static final int sp_11 = 0x7f0603c1;

    public static final int sp_12 = 0x7f0603c2;

    public static final int sp_13 = 0x7f0603c3;

    public static final int sp_14 = 0x7f0603c4;

    public static final int sp_15 = 0x7f0603c5;

    public static final int sp_16 = 0x7f0603c6;

    public static final int sp_17 = 0x7f0603c7;

    public static final int sp_18 = 0x7f0603c8;

    public static final int sp_19 = 0x7f0603c9;

    public static final int sp_20 = 0x7f0603ca;

    public static final int sp_21 = 0x7f0603cb;

    public static final int sp_22 = 0x7f0603cc;

    public static final int sp_23 = 0x7f0603cd;

    public static final int sp_24 = 0x7f0603ce;

    public static final int sp_25 = 0x7f0603cf;

    public static final int sp_28 = 0x7f0603d0;

    public static final int sp_30 = 0x7f0603d1;

    public static final int sp_32 = 0x7f0603d2;

    public static final int sp_34 = 0x7f0603d3;

    public static final int sp_36 = 0x7f0603d4;

    public static final int sp_38 = 0x7f0603d5;

    public static final int sp_40 = 0x7f0603d6;

    public static final int sp_42 = 0x7f0603d7;

    public static final int sp_48 = 0x7f0603d8;

    /**
     * sp_6 to sp_9 come after sp_48 because '6' sorts after '4'. The first sp_ entry is sp_10, not
     * sp_6.
     */
    public static final int sp_6 = 0x7f0603d9;

    public static final int sp_7 = 0x7f0603da;

    public static final int sp_8 = 0x7f0603db;

    public static final int sp_9 = 0x7f0603dc;

    public static final int textSubSize = 0x7f0603dd;

    public static final int textTitleSize = 0x7f0603de;

    public static final int text_size_normal = 0x7f0603df;

    public static final int text_size_smaller = 0x7f0603e0;

    /**
     * The private constructor keeps this holder of static IDs from being instantiated.
     */
    private dimen() {}
  }

  /**
   * Drawable resource IDs. They run contiguously from 0x7f07009f to 0x7f0700c2, with gaps below
   * that.
   */
  public static final class drawable {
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

    public static final int bottom_menu_book_catalog_nt = 0x7f0700c3;

    public static final int bottom_menu_book_catalog_yc = 0x7f0700c4;

    public static final int bottom_menu_readsetting_nt = 0x7f0700c5;

    public static final int bottom_menu_readsetting_yc = 0x7f0700c6;

    public static final int btn_back_black_yc = 0x7f0700c7;

    public static final int btn_back_white_yc = 0x7f0700c8;

    public static final int phone_night_off = 0x7f0700c9;

    public static final int phone_night_on = 0x7f0700ca;

    public static final int select_tab_bg = 0x7f0700cb;

    public static final int shape_change_reader_size_bg = 0x7f0700cc;

    public static final int shape_chapter_list_day_bg = 0x7f0700cd;

    public static final int shape_chapter_list_night_bg = 0x7f0700ce;

    public static final int shape_code_selector = 0x7f0700cf;

    public static final int shape_code_unselect = 0x7f0700d0;

    public static final int shape_reader_view_highlight_day_bg = 0x7f0700d1;

    public static final int shape_reader_view_highlight_night_bg = 0x7f0700d2;

    public static final int tab_back_rect_disabled = 0x7f0700d3;

    public static final int tab_back_rect_selected = 0x7f0700d4;

    public static final int testbg = 0x7f0700d5;

    public static final int text_case_btn = 0x7f0700d6;

    public static final int unselect_tab_bg = 0x7f0700d7;

    private drawable() {}
  }

  /**
   * View IDs. findViewById with one of these returns the view that carries that id in the inflated
   * tree, or null if no view there has it.
   */
  public static final class id {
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

    public static final int agree_check = 0x7f0802a8;

    public static final int agreement_accept_btn = 0x7f0802a9;

    public static final int agreement_back = 0x7f0802aa;

    public static final int agreement_layout = 0x7f0802ab;

    public static final int agreement_reject_btn = 0x7f0802ac;

    public static final int agreement_text = 0x7f0802ad;

    public static final int agreement_title = 0x7f0802ae;

    public static final int avatar = 0x7f0802af;

    public static final int backButton = 0x7f0802b0;

    public static final int base_activity_status_layout = 0x7f0802b1;

    public static final int bd_chapter_recycler_view = 0x7f0802b2;

    public static final int bd_page_back = 0x7f0802b3;

    public static final int bd_page_purchase = 0x7f0802b4;

    public static final int bd_startreading = 0x7f0802b5;

    public static final int bind_phone_layout = 0x7f0802b6;

    public static final int book_brief = 0x7f0802b7;

    public static final int book_cover = 0x7f0802b8;

    public static final int book_list_recycler = 0x7f0802b9;

    public static final int book_paid_agreement = 0x7f0802ba;

    public static final int book_paid_agreement_check = 0x7f0802bb;

    public static final int book_paid_agreement_text = 0x7f0802bc;

    public static final int book_paid_comments = 0x7f0802bd;

    public static final int book_paid_image = 0x7f0802be;

    public static final int book_paid_pay = 0x7f0802bf;

    public static final int book_paid_title = 0x7f0802c0;

    public static final int book_rank = 0x7f0802c1;

    public static final int book_recycler = 0x7f0802c2;

    public static final int book_stats = 0x7f0802c3;

    public static final int book_status = 0x7f0802c4;

    public static final int book_status_label = 0x7f0802c5;

    public static final int book_subscribe_layout = 0x7f0802c6;

    public static final int book_title = 0x7f0802c7;

    public static final int buy_button = 0x7f0802c8;

    public static final int catalogButton = 0x7f0802c9;

    public static final int category_label = 0x7f0802ca;

    public static final int category_recycler = 0x7f0802cb;

    public static final int chapter_background = 0x7f0802cc;

    public static final int chapter_list = 0x7f0802cd;

    public static final int chapter_lock = 0x7f0802ce;

    public static final int chapter_title = 0x7f0802cf;

    public static final int clear_history = 0x7f0802d0;

    public static final int close_button = 0x7f0802d1;

    public static final int comment = 0x7f0802d2;

    public static final int commentator = 0x7f0802d3;

    public static final int confirm_button = 0x7f0802d4;

    public static final int copy_device_id = 0x7f0802d5;

    public static final int count_text = 0x7f0802d6;

    public static final int customer_service_layout = 0x7f0802d7;

    public static final int empty_text = 0x7f0802d8;

    public static final int filter_button = 0x7f0802d9;

    public static final int filter_item_one = 0x7f0802da;

    public static final int filter_item_three = 0x7f0802db;

    public static final int filter_item_two = 0x7f0802dc;

    public static final int filter_panel = 0x7f0802dd;

    public static final int grid_recycler = 0x7f0802de;

    public static final int head_back = 0x7f0802df;

    public static final int history = 0x7f0802e0;

    public static final int history_book_name = 0x7f0802e1;

    public static final int history_close = 0x7f0802e2;

    public static final int history_cover_image = 0x7f0802e3;

    public static final int history_delete = 0x7f0802e4;

    public static final int hot = 0x7f0802e5;

    public static final int img_cover = 0x7f0802e6;

    public static final int img_indicator = 0x7f0802e7;

    public static final int input_reason = 0x7f0802e8;

    public static final int iv_cover_image = 0x7f0802e9;

    public static final int latest_chapter = 0x7f0802ea;

    public static final int layout_content = 0x7f0802eb;

    public static final int level_text = 0x7f0802ec;

    public static final int loading_footer_text = 0x7f0802ed;

    public static final int log_out_layout = 0x7f0802ee;

    public static final int login_agreement_checkbox = 0x7f0802ef;

    public static final int login_close_btn = 0x7f0802f0;

    public static final int login_code_edit = 0x7f0802f1;

    public static final int login_phone_edit = 0x7f0802f2;

    public static final int login_phone_nickname = 0x7f0802f3;

    public static final int login_privacy_link = 0x7f0802f4;

    public static final int login_send_code_button = 0x7f0802f5;

    public static final int login_submit_button = 0x7f0802f6;

    public static final int login_user_agreement_link = 0x7f0802f7;

    public static final int menu_close_btn = 0x7f0802f8;

    public static final int menu_market_logo = 0x7f0802f9;

    public static final int menu_option_open = 0x7f0802fa;

    public static final int menu_option_pay = 0x7f0802fb;

    public static final int menu_option_read = 0x7f0802fc;

    public static final int mine_vip_icon = 0x7f0802fd;

    public static final int negative_button = 0x7f0802fe;

    public static final int no_data_footer_layout = 0x7f0802ff;

    public static final int option_first = 0x7f080300;

    public static final int option_other = 0x7f080301;

    public static final int option_second = 0x7f080302;

    public static final int option_size_1 = 0x7f080303;

    public static final int option_size_2 = 0x7f080304;

    public static final int option_size_3 = 0x7f080305;

    public static final int out_list = 0x7f080306;

    public static final int phone_login_result_layout = 0x7f080307;

    public static final int phone_vip_state_bg = 0x7f080308;

    public static final int positive_button = 0x7f080309;

    public static final int privacy_agreement_layout = 0x7f08030a;

    public static final int progress_all_tab = 0x7f08030b;

    public static final int progress_bar = 0x7f08030c;

    public static final int progress_finished_tab = 0x7f08030d;

    public static final int progress_ongoing_tab = 0x7f08030e;

    public static final int reason_group = 0x7f08030f;

    public static final int recharge_hint_txt = 0x7f080310;

    public static final int reverse_button = 0x7f080311;

    public static final int search_button = 0x7f080312;

    public static final int search_input = 0x7f080313;

    public static final int search_result = 0x7f080314;

    public static final int search_view = 0x7f080315;

    public static final int set_font_large = 0x7f080316;

    public static final int set_font_middle = 0x7f080317;

    public static final int set_font_small = 0x7f080318;

    public static final int set_night_state_bg = 0x7f080319;

    public static final int set_push_state_bg = 0x7f08031a;

    public static final int settingsButton = 0x7f08031b;

    public static final int submit_button = 0x7f08031c;

    public static final int subtitle_text = 0x7f08031d;

    public static final int tab_text = 0x7f08031e;

    public static final int text_brief = 0x7f08031f;

    public static final int text_category = 0x7f080320;

    public static final int text_cornor = 0x7f080321;

    public static final int text_name = 0x7f080322;

    public static final int text_rank = 0x7f080323;

    public static final int text_score = 0x7f080324;

    public static final int text_stats = 0x7f080325;

    public static final int text_title = 0x7f080326;

    public static final int theme_label = 0x7f080327;

    public static final int title_label = 0x7f080328;

    public static final int title_txt = 0x7f080329;

    public static final int toolbarLayout = 0x7f08032a;

    public static final int tv_author = 0x7f08032b;

    public static final int tv_chapter_one = 0x7f08032c;

    public static final int tv_chapter_three = 0x7f08032d;

    public static final int tv_chapter_two = 0x7f08032e;

    public static final int tv_status = 0x7f08032f;

    public static final int tv_summary = 0x7f080330;

    public static final int tv_title = 0x7f080331;

    public static final int tv_update_time = 0x7f080332;

    public static final int tv_word_count = 0x7f080333;

    public static final int upgrade_layout = 0x7f080334;

    public static final int user_agreement = 0x7f080335;

    public static final int user_agreement_layout = 0x7f080336;

    public static final int user_login_phone = 0x7f080337;

    public static final int vacant_view = 0x7f080338;

    public static final int viewBottomBar = 0x7f080339;

    public static final int webView = 0x7f08033a;

    public static final int wechat_login_layout = 0x7f08033b;

    /**
     * The private constructor blocks instantiation; only the static IDs are used.
     */
    private id() {}
  }

  /**
   * Layout IDs used for inflation. Values jump, for example 0x7f0b0032 to 0x7f0b0042 and 0x7f0b0050
   * to 0x7f0b0074, so one layout ID cannot be computed from another.
   */
  public static final class layout {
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

    public static final int dialog_privacy_protocol = 0x7f0b0084;

    public static final int dialog_push_setting = 0x7f0b0085;

    public static final int activity_book_detail = 0x7f0b0077;

    public static final int activity_read_book = 0x7f0b0078;

    public static final int base_recycler_footer = 0x7f0b0079;

    public static final int book_list_item = 0x7f0b007a;

    public static final int bookshelf_history_item = 0x7f0b007b;

    public static final int boost_recommend_activity = 0x7f0b007c;

    public static final int boost_search_activity = 0x7f0b007d;

    public static final int dialog_action = 0x7f0b007e;

    public static final int dialog_action_second = 0x7f0b007f;

    public static final int dialog_agreement = 0x7f0b0080;

    public static final int dialog_chapter_list = 0x7f0b0081;

    public static final int dialog_history_action = 0x7f0b0082;

    public static final int dialog_main_menu = 0x7f0b0083;

    public static final int dialog_novel_subscribe_reason = 0x7f0b0086;

    public static final int dialog_novel_unsubscribe_confirm = 0x7f0b0087;

    public static final int dialog_novel_unsubscribe_reason = 0x7f0b0088;

    public static final int dialog_phone_login = 0x7f0b0089;

    public static final int dialog_read_settings = 0x7f0b008a;

    public static final int home_comment_item = 0x7f0b008b;

    public static final int home_rank_item = 0x7f0b008c;

    public static final int item_book2 = 0x7f0b008d;

    public static final int item_tab = 0x7f0b008e;

    public static final int search_tag = 0x7f0b008f;

    public static final int sort_filter_tab = 0x7f0b0090;

    private layout() {}
  }

  /**
   * Mipmap image IDs. They run without a gap from 0x7f0c0000 (banner_card) to 0x7f0c0039
   * (vip_tips_img), one per name in string order.
   */
  public static final class mipmap {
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

    public static final int bookcover = 0x7f0c003a;

    public static final int icon_day_down = 0x7f0c003b;

    public static final int icon_night_down = 0x7f0c003c;

    public static final int icon_night_mode_select_night_mode = 0x7f0c003d;

    public static final int icon_night_mode_select_normal = 0x7f0c003e;

    public static final int icon_reverse_day_mode = 0x7f0c003f;

    public static final int icon_reverse_night_mode = 0x7f0c0040;

    private mipmap() {}
  }

  /**
   * String resource IDs. The text lives in resources and is resolved per locale at runtime, so one
   * ID can yield different text on different devices.
   */
  public static final class string {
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

    public static final int agreement_prompt = 0x7f0e00e2;

    public static final int agreement_prompt3 = 0x7f0e00e3;

    public static final int book_book_agree1 = 0x7f0e00e4;

    public static final int book_book_agree2 = 0x7f0e00e5;

    public static final int commit1 = 0x7f0e00e6;

    public static final int commit10 = 0x7f0e00e7;

    public static final int commit2 = 0x7f0e00e8;

    public static final int commit3 = 0x7f0e00e9;

    public static final int commit4 = 0x7f0e00ea;

    public static final int commit5 = 0x7f0e00eb;

    public static final int commit6 = 0x7f0e00ec;

    public static final int commit7 = 0x7f0e00ed;

    public static final int commit8 = 0x7f0e00ee;

    public static final int commit9 = 0x7f0e00ef;

    public static final int confirm_sign_key = 0x7f0e00f0;

    public static final int decode_key = 0x7f0e00f1;

    public static final int pledge_remind_text = 0x7f0e00f2;

    public static final int umeng_appkey = 0x7f0e00f3;

    public static final int unsubscribe_sign_key = 0x7f0e00f4;

    public static final int wx_app_id = 0x7f0e00f5;

    private string() {}
  }

  /**
   * Style IDs. An underscore in a name such as Theme_HintFictionBook_zhijwxs stands for a dot in the
   * style name used from XML.
   */
  public static final class style {
    public static final int Animation_Activity = 0x7f0f0008;

    public static final int Base_Activity = 0x7f0f0112;

    public static final int DialogTransparent = 0x7f0f0116;

    public static final int DialogTransparent2 = 0x7f0f0117;

    public static final int MyCheckBoxGray = 0x7f0f012c;

    public static final int MyDialogStyle = 0x7f0f012d;

    public static final int Theme_HintFictionBook_zhijwxs = 0x7f0f01fa;

    public static final int main_menu_animStyle = 0x7f0f05b1;

    public static final int radiobutton_style = 0x7f0f05b2;

    public static final int textSizeStyle1 = 0x7f0f05b3;

    public static final int textSizeStyle2 = 0x7f0f05b4;

    public static final int TrialPriceLabelText = 0x7f0f0403;

    public static final int TrialPriceAmountText = 0x7f0f0404;

    public static final int BottomAnimation = 0x7f0f05b5;

    public static final int CommonDialog = 0x7f0f05b6;

    public static final int CustomDialogStyle = 0x7f0f05b7;

    public static final int MatchDialog = 0x7f0f05b8;

    private style() {}
  }

  public static final class styleable {
    /**
     * Set in the static block. Index 0 is R$attr.border_color (0x7f010064) and index 1 is
     * border_width.
     */
    public static final int[] CircleImageView;

    public static final int CircleImageView_border_color = 0;

    public static final int CircleImageView_border_width = 1;

    public static final int[] MaxHeightRecyclerView = new int[]{
      0x7f0102c2
    };

    /**
     * The only entry is R$attr.maxHeight, so index 0 is the sole valid index.
     */
    public static final int MaxHeightRecyclerView_maxHeight = 0;

    static {
      CircleImageView = new int[]{
        0x7f010064, 0x7f010065
      };
    }

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f110000;

    public static final int data_extraction_rules = 0x7f110001;

    public static final int network_security_config = 0x7f110002;

    private xml() {}
  }
}
