package com.pelrimex.zhijwxs;

/**
 * Dimension resource IDs. Entries are in string order of their names, not numeric order. Within
 * the dp_ family each ID is one above the entry before it.
 */
public final class R$dimen {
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

  /**
   * The private constructor keeps this holder of static IDs from being instantiated.
   */
  private R$dimen() {}
}
