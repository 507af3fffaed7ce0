package com.cydeto.schoolyard;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fake_anim = 0x7f01001c;

    public static final int layout_from_bottom = 0x7f01001f;

    public static final int layout_from_bottom_item = 0x7f010020;

    public static final int window_bottom_in = 0x7f010044;

    public static final int window_bottom_out = 0x7f010045;

    public static final int window_ios_in = 0x7f010046;

    public static final int window_ios_out = 0x7f010047;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060028;

    public static final int c006a91 = 0x7f060031;

    public static final int c00a5e3 = 0x7f060032;

    public static final int c00b578 = 0x7f060033;

    public static final int c181818 = 0x7f060034;

    public static final int c30white = 0x7f060035;

    public static final int c333333 = 0x7f060036;

    public static final int c333AB558 = 0x7f060037;

    public static final int c33FCB400 = 0x7f060038;

    public static final int c33FCF064 = 0x7f060039;

    public static final int c377e3a = 0x7f06003a;

    public static final int c3AB558 = 0x7f06003b;

    public static final int c4DFEC40B = 0x7f06003c;

    public static final int c4DFFE167 = 0x7f06003d;

    public static final int c555555 = 0x7f06003e;

    public static final int c60white = 0x7f06003f;

    public static final int c666666 = 0x7f060040;

    public static final int c6689909b = 0x7f060041;

    public static final int c8e000c = 0x7f060042;

    public static final int c90999999 = 0x7f060043;

    public static final int c999999 = 0x7f060044;

    public static final int cDE0000 = 0x7f060045;

    public static final int cE3E3E3 = 0x7f060046;

    public static final int cFCB400 = 0x7f060047;

    public static final int cFE5C0B = 0x7f060048;

    public static final int cFEC40B = 0x7f060049;

    public static final int cFFF3CE = 0x7f06004a;

    public static final int cFFFBE7 = 0x7f06004b;

    public static final int cbababa = 0x7f060052;

    public static final int ccccccc = 0x7f060053;

    public static final int cdddddd = 0x7f060054;

    public static final int ceeeeee = 0x7f060055;

    public static final int cf1f1f1 = 0x7f060056;

    public static final int cf4f4f4 = 0x7f060057;

    public static final int cf6f7f9 = 0x7f060058;

    public static final int cf6f7fb = 0x7f060059;

    public static final int cf9a701 = 0x7f06005a;

    public static final int cff0016 = 0x7f06005b;

    public static final int cff6b54 = 0x7f06005c;

    public static final int cffb954 = 0x7f06005d;

    public static final int cffe167 = 0x7f06005e;

    public static final int purple_200 = 0x7f06035d;

    public static final int purple_500 = 0x7f06035e;

    public static final int purple_700 = 0x7f06035f;

    /**
     * 颜色resource id  
     */
    public static final int teal_200 = 0x7f06036d;

    public static final int teal_700 = 0x7f06036e;

    public static final int transparent = 0x7f060371;

    public static final int white = 0x7f06038e;
  }

  public static final class dimen {
    private dimen() {}

    public static final int card_common_margin_left = 0x7f070052;

    public static final int dp_0 = 0x7f070091;

    public static final int dp_0_1 = 0x7f070092;

    public static final int dp_0_5 = 0x7f070093;

    public static final int dp_1 = 0x7f070094;

    public static final int dp_10 = 0x7f070095;

    public static final int dp_100 = 0x7f070096;

    public static final int dp_101 = 0x7f070097;

    public static final int dp_102 = 0x7f070098;

    public static final int dp_103 = 0x7f070099;

    public static final int dp_104 = 0x7f07009a;

    public static final int dp_104_5 = 0x7f07009b;

    public static final int dp_105 = 0x7f07009c;

    public static final int dp_106 = 0x7f07009d;

    public static final int dp_107 = 0x7f07009e;

    public static final int dp_108 = 0x7f07009f;

    public static final int dp_109 = 0x7f0700a0;

    public static final int dp_11 = 0x7f0700a1;

    public static final int dp_110 = 0x7f0700a2;

    public static final int dp_111 = 0x7f0700a3;

    public static final int dp_112 = 0x7f0700a4;

    public static final int dp_113 = 0x7f0700a5;

    public static final int dp_114 = 0x7f0700a6;

    public static final int dp_115 = 0x7f0700a7;

    public static final int dp_116 = 0x7f0700a8;

    public static final int dp_117 = 0x7f0700a9;

    public static final int dp_118 = 0x7f0700aa;

    public static final int dp_119 = 0x7f0700ab;

    public static final int dp_12 = 0x7f0700ac;

    public static final int dp_120 = 0x7f0700ad;

    public static final int dp_121 = 0x7f0700ae;

    public static final int dp_122 = 0x7f0700af;

    public static final int dp_123 = 0x7f0700b0;

    public static final int dp_124 = 0x7f0700b1;

    public static final int dp_125 = 0x7f0700b2;

    public static final int dp_126 = 0x7f0700b3;

    public static final int dp_127 = 0x7f0700b4;

    public static final int dp_128 = 0x7f0700b5;

    public static final int dp_129 = 0x7f0700b6;

    public static final int dp_13 = 0x7f0700b7;

    public static final int dp_130 = 0x7f0700b8;

    public static final int dp_131 = 0x7f0700b9;

    public static final int dp_132 = 0x7f0700ba;

    public static final int dp_133 = 0x7f0700bb;

    public static final int dp_134 = 0x7f0700bc;

    public static final int dp_134_5 = 0x7f0700bd;

    public static final int dp_135 = 0x7f0700be;

    public static final int dp_136 = 0x7f0700bf;

    public static final int dp_137 = 0x7f0700c0;

    public static final int dp_138 = 0x7f0700c1;

    public static final int dp_139 = 0x7f0700c2;

    public static final int dp_14 = 0x7f0700c3;

    public static final int dp_140 = 0x7f0700c4;

    public static final int dp_141 = 0x7f0700c5;

    public static final int dp_142 = 0x7f0700c6;

    public static final int dp_143 = 0x7f0700c7;

    public static final int dp_144 = 0x7f0700c8;

    public static final int dp_145 = 0x7f0700c9;

    public static final int dp_146 = 0x7f0700ca;

    public static final int dp_147 = 0x7f0700cb;

    public static final int dp_148 = 0x7f0700cc;

    public static final int dp_149 = 0x7f0700cd;

    public static final int dp_15 = 0x7f0700ce;

    public static final int dp_150 = 0x7f0700cf;

    public static final int dp_151 = 0x7f0700d0;

    public static final int dp_152 = 0x7f0700d1;

    public static final int dp_153 = 0x7f0700d2;

    public static final int dp_154 = 0x7f0700d3;

    public static final int dp_155 = 0x7f0700d4;

    public static final int dp_156 = 0x7f0700d5;

    public static final int dp_157 = 0x7f0700d6;

    public static final int dp_158 = 0x7f0700d7;

    public static final int dp_159 = 0x7f0700d8;

    public static final int dp_16 = 0x7f0700d9;

    public static final int dp_160 = 0x7f0700da;

    public static final int dp_161 = 0x7f0700db;

    public static final int dp_162 = 0x7f0700dc;

    public static final int dp_163 = 0x7f0700dd;

    public static final int dp_164 = 0x7f0700de;

    public static final int dp_165 = 0x7f0700df;

    public static final int dp_166 = 0x7f0700e0;

    public static final int dp_167 = 0x7f0700e1;

    public static final int dp_168 = 0x7f0700e2;

    public static final int dp_169 = 0x7f0700e3;

    public static final int dp_17 = 0x7f0700e4;

    public static final int dp_170 = 0x7f0700e5;

    public static final int dp_171 = 0x7f0700e6;

    public static final int dp_172 = 0x7f0700e7;

    public static final int dp_173 = 0x7f0700e8;

    public static final int dp_174 = 0x7f0700e9;

    public static final int dp_175 = 0x7f0700ea;

    public static final int dp_176 = 0x7f0700eb;

    public static final int dp_177 = 0x7f0700ec;

    public static final int dp_178 = 0x7f0700ed;

    public static final int dp_179 = 0x7f0700ee;

    public static final int dp_18 = 0x7f0700ef;

    public static final int dp_180 = 0x7f0700f0;

    public static final int dp_181 = 0x7f0700f1;

    public static final int dp_182 = 0x7f0700f2;

    public static final int dp_183 = 0x7f0700f3;

    public static final int dp_184 = 0x7f0700f4;

    public static final int dp_185 = 0x7f0700f5;

    public static final int dp_186 = 0x7f0700f6;

    public static final int dp_187 = 0x7f0700f7;

    public static final int dp_188 = 0x7f0700f8;

    public static final int dp_189 = 0x7f0700f9;

    public static final int dp_19 = 0x7f0700fa;

    public static final int dp_190 = 0x7f0700fb;

    public static final int dp_191 = 0x7f0700fc;

    public static final int dp_191_25 = 0x7f0700fd;

    public static final int dp_192 = 0x7f0700fe;

    public static final int dp_193 = 0x7f0700ff;

    public static final int dp_194 = 0x7f070100;

    public static final int dp_195 = 0x7f070101;

    public static final int dp_196 = 0x7f070102;

    public static final int dp_197 = 0x7f070103;

    public static final int dp_198 = 0x7f070104;

    public static final int dp_199 = 0x7f070105;

    public static final int dp_1_5 = 0x7f070106;

    public static final int dp_2 = 0x7f070107;

    public static final int dp_20 = 0x7f070108;

    public static final int dp_200 = 0x7f070109;

    public static final int dp_201 = 0x7f07010a;

    public static final int dp_202 = 0x7f07010b;

    public static final int dp_203 = 0x7f07010c;

    public static final int dp_204 = 0x7f07010d;

    public static final int dp_205 = 0x7f07010e;

    public static final int dp_206 = 0x7f07010f;

    public static final int dp_207 = 0x7f070110;

    public static final int dp_208 = 0x7f070111;

    public static final int dp_209 = 0x7f070112;

    public static final int dp_21 = 0x7f070113;

    public static final int dp_210 = 0x7f070114;

    public static final int dp_211 = 0x7f070115;

    public static final int dp_212 = 0x7f070116;

    public static final int dp_213 = 0x7f070117;

    public static final int dp_214 = 0x7f070118;

    public static final int dp_215 = 0x7f070119;

    public static final int dp_216 = 0x7f07011a;

    public static final int dp_217 = 0x7f07011b;

    public static final int dp_218 = 0x7f07011c;

    public static final int dp_219 = 0x7f07011d;

    public static final int dp_22 = 0x7f07011e;

    public static final int dp_220 = 0x7f07011f;

    public static final int dp_221 = 0x7f070120;

    public static final int dp_222 = 0x7f070121;

    public static final int dp_223 = 0x7f070122;

    public static final int dp_224 = 0x7f070123;

    public static final int dp_225 = 0x7f070124;

    public static final int dp_226 = 0x7f070125;

    public static final int dp_227 = 0x7f070126;

    public static final int dp_228 = 0x7f070127;

    public static final int dp_229 = 0x7f070128;

    public static final int dp_23 = 0x7f070129;

    public static final int dp_230 = 0x7f07012a;

    public static final int dp_231 = 0x7f07012b;

    public static final int dp_232 = 0x7f07012c;

    public static final int dp_233 = 0x7f07012d;

    public static final int dp_234 = 0x7f07012e;

    public static final int dp_235 = 0x7f07012f;

    public static final int dp_236 = 0x7f070130;

    public static final int dp_237 = 0x7f070131;

    public static final int dp_238 = 0x7f070132;

    public static final int dp_239 = 0x7f070133;

    public static final int dp_24 = 0x7f070134;

    public static final int dp_240 = 0x7f070135;

    public static final int dp_241 = 0x7f070136;

    public static final int dp_242 = 0x7f070137;

    public static final int dp_243 = 0x7f070138;

    public static final int dp_244 = 0x7f070139;

    public static final int dp_245 = 0x7f07013a;

    public static final int dp_246 = 0x7f07013b;

    public static final int dp_247 = 0x7f07013c;

    public static final int dp_248 = 0x7f07013d;

    public static final int dp_249 = 0x7f07013e;

    public static final int dp_25 = 0x7f07013f;

    public static final int dp_250 = 0x7f070140;

    public static final int dp_251 = 0x7f070141;

    public static final int dp_252 = 0x7f070142;

    public static final int dp_253 = 0x7f070143;

    public static final int dp_254 = 0x7f070144;

    public static final int dp_255 = 0x7f070145;

    public static final int dp_256 = 0x7f070146;

    public static final int dp_257 = 0x7f070147;

    public static final int dp_258 = 0x7f070148;

    public static final int dp_259 = 0x7f070149;

    public static final int dp_26 = 0x7f07014a;

    public static final int dp_260 = 0x7f07014b;

    public static final int dp_261 = 0x7f07014c;

    public static final int dp_262 = 0x7f07014d;

    public static final int dp_263 = 0x7f07014e;

    public static final int dp_264 = 0x7f07014f;

    public static final int dp_265 = 0x7f070150;

    public static final int dp_266 = 0x7f070151;

    public static final int dp_267 = 0x7f070152;

    public static final int dp_268 = 0x7f070153;

    public static final int dp_269 = 0x7f070154;

    public static final int dp_27 = 0x7f070155;

    public static final int dp_270 = 0x7f070156;

    public static final int dp_271 = 0x7f070157;

    public static final int dp_272 = 0x7f070158;

    public static final int dp_273 = 0x7f070159;

    public static final int dp_274 = 0x7f07015a;

    public static final int dp_275 = 0x7f07015b;

    public static final int dp_276 = 0x7f07015c;

    public static final int dp_277 = 0x7f07015d;

    public static final int dp_278 = 0x7f07015e;

    public static final int dp_279 = 0x7f07015f;

    public static final int dp_28 = 0x7f070160;

    public static final int dp_280 = 0x7f070161;

    public static final int dp_281 = 0x7f070162;

    public static final int dp_282 = 0x7f070163;

    public static final int dp_283 = 0x7f070164;

    public static final int dp_284 = 0x7f070165;

    public static final int dp_285 = 0x7f070166;

    public static final int dp_286 = 0x7f070167;

    public static final int dp_287 = 0x7f070168;

    public static final int dp_288 = 0x7f070169;

    public static final int dp_289 = 0x7f07016a;

    public static final int dp_29 = 0x7f07016b;

    public static final int dp_290 = 0x7f07016c;

    public static final int dp_291 = 0x7f07016d;

    public static final int dp_292 = 0x7f07016e;

    public static final int dp_293 = 0x7f07016f;

    public static final int dp_294 = 0x7f070170;

    public static final int dp_295 = 0x7f070171;

    public static final int dp_296 = 0x7f070172;

    public static final int dp_297 = 0x7f070173;

    public static final int dp_298 = 0x7f070174;

    public static final int dp_299 = 0x7f070175;

    public static final int dp_2_5 = 0x7f070176;

    public static final int dp_3 = 0x7f070177;

    public static final int dp_30 = 0x7f070178;

    public static final int dp_300 = 0x7f070179;

    public static final int dp_301 = 0x7f07017a;

    public static final int dp_302 = 0x7f07017b;

    public static final int dp_303 = 0x7f07017c;

    public static final int dp_304 = 0x7f07017d;

    public static final int dp_305 = 0x7f07017e;

    public static final int dp_306 = 0x7f07017f;

    public static final int dp_307 = 0x7f070180;

    public static final int dp_308 = 0x7f070181;

    public static final int dp_309 = 0x7f070182;

    public static final int dp_31 = 0x7f070183;

    public static final int dp_310 = 0x7f070184;

    public static final int dp_311 = 0x7f070185;

    public static final int dp_312 = 0x7f070186;

    public static final int dp_313 = 0x7f070187;

    public static final int dp_314 = 0x7f070188;

    public static final int dp_315 = 0x7f070189;

    public static final int dp_316 = 0x7f07018a;

    public static final int dp_317 = 0x7f07018b;

    public static final int dp_318 = 0x7f07018c;

    public static final int dp_319 = 0x7f07018d;

    public static final int dp_32 = 0x7f07018e;

    public static final int dp_320 = 0x7f07018f;

    public static final int dp_321 = 0x7f070190;

    public static final int dp_322 = 0x7f070191;

    public static final int dp_323 = 0x7f070192;

    public static final int dp_324 = 0x7f070193;

    public static final int dp_325 = 0x7f070194;

    public static final int dp_326 = 0x7f070195;

    public static final int dp_327 = 0x7f070196;

    public static final int dp_328 = 0x7f070197;

    public static final int dp_329 = 0x7f070198;

    public static final int dp_33 = 0x7f070199;

    public static final int dp_330 = 0x7f07019a;

    public static final int dp_331 = 0x7f07019b;

    public static final int dp_332 = 0x7f07019c;

    public static final int dp_333 = 0x7f07019d;

    public static final int dp_334 = 0x7f07019e;

    public static final int dp_335 = 0x7f07019f;

    public static final int dp_336 = 0x7f0701a0;

    public static final int dp_337 = 0x7f0701a1;

    public static final int dp_338 = 0x7f0701a2;

    public static final int dp_339 = 0x7f0701a3;

    public static final int dp_34 = 0x7f0701a4;

    public static final int dp_340 = 0x7f0701a5;

    public static final int dp_341 = 0x7f0701a6;

    public static final int dp_342 = 0x7f0701a7;

    public static final int dp_343 = 0x7f0701a8;

    public static final int dp_344 = 0x7f0701a9;

    public static final int dp_345 = 0x7f0701aa;

    public static final int dp_346 = 0x7f0701ab;

    public static final int dp_347 = 0x7f0701ac;

    public static final int dp_348 = 0x7f0701ad;

    public static final int dp_349 = 0x7f0701ae;

    public static final int dp_35 = 0x7f0701af;

    public static final int dp_350 = 0x7f0701b0;

    public static final int dp_351 = 0x7f0701b1;

    public static final int dp_352 = 0x7f0701b2;

    public static final int dp_353 = 0x7f0701b3;

    public static final int dp_354 = 0x7f0701b4;

    public static final int dp_355 = 0x7f0701b5;

    public static final int dp_356 = 0x7f0701b6;

    public static final int dp_357 = 0x7f0701b7;

    public static final int dp_358 = 0x7f0701b8;

    public static final int dp_359 = 0x7f0701b9;

    public static final int dp_36 = 0x7f0701ba;

    public static final int dp_360 = 0x7f0701bb;

    public static final int dp_361 = 0x7f0701bc;

    public static final int dp_362 = 0x7f0701bd;

    public static final int dp_363 = 0x7f0701be;

    public static final int dp_364 = 0x7f0701bf;

    public static final int dp_365 = 0x7f0701c0;

    public static final int dp_366 = 0x7f0701c1;

    public static final int dp_367 = 0x7f0701c2;

    public static final int dp_368 = 0x7f0701c3;

    public static final int dp_369 = 0x7f0701c4;

    public static final int dp_37 = 0x7f0701c5;

    public static final int dp_370 = 0x7f0701c6;

    public static final int dp_371 = 0x7f0701c7;

    public static final int dp_372 = 0x7f0701c8;

    public static final int dp_373 = 0x7f0701c9;

    public static final int dp_374 = 0x7f0701ca;

    public static final int dp_375 = 0x7f0701cb;

    public static final int dp_38 = 0x7f0701cc;

    public static final int dp_39 = 0x7f0701cd;

    public static final int dp_3_5 = 0x7f0701ce;

    public static final int dp_4 = 0x7f0701cf;

    public static final int dp_40 = 0x7f0701d0;

    public static final int dp_400 = 0x7f0701d1;

    public static final int dp_41 = 0x7f0701d2;

    public static final int dp_410 = 0x7f0701d3;

    public static final int dp_42 = 0x7f0701d4;

    public static final int dp_422 = 0x7f0701d5;

    public static final int dp_43 = 0x7f0701d6;

    public static final int dp_435 = 0x7f0701d7;

    public static final int dp_44 = 0x7f0701d8;

    public static final int dp_45 = 0x7f0701d9;

    public static final int dp_46 = 0x7f0701da;

    public static final int dp_47 = 0x7f0701db;

    public static final int dp_472 = 0x7f0701dc;

    public static final int dp_48 = 0x7f0701dd;

    public static final int dp_49 = 0x7f0701de;

    public static final int dp_4_5 = 0x7f0701df;

    public static final int dp_5 = 0x7f0701e0;

    public static final int dp_50 = 0x7f0701e1;

    public static final int dp_500 = 0x7f0701e2;

    public static final int dp_51 = 0x7f0701e3;

    public static final int dp_52 = 0x7f0701e4;

    public static final int dp_53 = 0x7f0701e5;

    public static final int dp_54 = 0x7f0701e6;

    public static final int dp_55 = 0x7f0701e7;

    public static final int dp_56 = 0x7f0701e8;

    public static final int dp_57 = 0x7f0701e9;

    public static final int dp_58 = 0x7f0701ea;

    public static final int dp_59 = 0x7f0701eb;

    public static final int dp_6 = 0x7f0701ec;

    public static final int dp_60 = 0x7f0701ed;

    public static final int dp_600 = 0x7f0701ee;

    public static final int dp_61 = 0x7f0701ef;

    public static final int dp_62 = 0x7f0701f0;

    public static final int dp_63 = 0x7f0701f1;

    public static final int dp_64 = 0x7f0701f2;

    public static final int dp_640 = 0x7f0701f3;

    public static final int dp_65 = 0x7f0701f4;

    public static final int dp_66 = 0x7f0701f5;

    public static final int dp_67 = 0x7f0701f6;

    public static final int dp_68 = 0x7f0701f7;

    public static final int dp_69 = 0x7f0701f8;

    public static final int dp_7 = 0x7f0701f9;

    public static final int dp_70 = 0x7f0701fa;

    public static final int dp_71 = 0x7f0701fb;

    public static final int dp_72 = 0x7f0701fc;

    public static final int dp_720 = 0x7f0701fd;

    public static final int dp_73 = 0x7f0701fe;

    public static final int dp_74 = 0x7f0701ff;

    public static final int dp_75 = 0x7f070200;

    public static final int dp_76 = 0x7f070201;

    public static final int dp_77 = 0x7f070202;

    public static final int dp_78 = 0x7f070203;

    public static final int dp_79 = 0x7f070204;

    public static final int dp_7_5 = 0x7f070205;

    public static final int dp_8 = 0x7f070206;

    public static final int dp_80 = 0x7f070207;

    public static final int dp_81 = 0x7f070208;

    public static final int dp_82 = 0x7f070209;

    public static final int dp_83 = 0x7f07020a;

    public static final int dp_84 = 0x7f07020b;

    public static final int dp_85 = 0x7f07020c;

    public static final int dp_86 = 0x7f07020d;

    public static final int dp_87 = 0x7f07020e;

    public static final int dp_88 = 0x7f07020f;

    public static final int dp_89 = 0x7f070210;

    public static final int dp_9 = 0x7f070211;

    public static final int dp_90 = 0x7f070212;

    public static final int dp_91 = 0x7f070213;

    public static final int dp_92 = 0x7f070214;

    public static final int dp_93 = 0x7f070215;

    public static final int dp_94 = 0x7f070216;

    public static final int dp_95 = 0x7f070217;

    public static final int dp_96 = 0x7f070218;

    public static final int dp_97 = 0x7f070219;

    public static final int dp_98 = 0x7f07021a;

    public static final int dp_99 = 0x7f07021b;

    public static final int dp_m_1 = 0x7f07021c;

    public static final int dp_m_10 = 0x7f07021d;

    public static final int dp_m_12 = 0x7f07021e;

    public static final int dp_m_2 = 0x7f07021f;

    public static final int dp_m_20 = 0x7f070220;

    public static final int dp_m_30 = 0x7f070221;

    public static final int dp_m_5 = 0x7f070222;

    public static final int dp_m_60 = 0x7f070223;

    public static final int dp_m_8 = 0x7f070224;

    public static final int sp_10 = 0x7f0704b5;

    public static final int sp_11 = 0x7f0704b6;

    public static final int sp_12 = 0x7f0704b7;

    public static final int sp_13 = 0x7f0704b8;

    public static final int sp_14 = 0x7f0704b9;

    public static final int sp_15 = 0x7f0704ba;

    public static final int sp_16 = 0x7f0704bb;

    public static final int sp_17 = 0x7f0704bc;

    public static final int sp_18 = 0x7f0704bd;

    public static final int sp_19 = 0x7f0704be;

    public static final int sp_2 = 0x7f0704bf;

    public static final int sp_20 = 0x7f0704c0;

    public static final int sp_21 = 0x7f0704c1;

    public static final int sp_22 = 0x7f0704c2;

    public static final int sp_23 = 0x7f0704c3;

    public static final int sp_24 = 0x7f0704c4;

    public static final int sp_25 = 0x7f0704c5;

    public static final int sp_26 = 0x7f0704c6;

    public static final int sp_27 = 0x7f0704c7;

    public static final int sp_28 = 0x7f0704c8;

    public static final int sp_29 = 0x7f0704c9;

    public static final int sp_3 = 0x7f0704ca;

    public static final int sp_30 = 0x7f0704cb;

    public static final int sp_31 = 0x7f0704cc;

    public static final int sp_32 = 0x7f0704cd;

    public static final int sp_33 = 0x7f0704ce;

    public static final int sp_34 = 0x7f0704cf;

    public static final int sp_35 = 0x7f0704d0;

    public static final int sp_36 = 0x7f0704d1;

    public static final int sp_37 = 0x7f0704d2;

    public static final int sp_38 = 0x7f0704d3;

    public static final int sp_39 = 0x7f0704d4;

    public static final int sp_4 = 0x7f0704d5;

    public static final int sp_40 = 0x7f0704d6;

    public static final int sp_41 = 0x7f0704d7;

    public static final int sp_42 = 0x7f0704d8;

    public static final int sp_43 = 0x7f0704d9;

    public static final int sp_44 = 0x7f0704da;

    public static final int sp_45 = 0x7f0704db;

    public static final int sp_46 = 0x7f0704dc;

    public static final int sp_47 = 0x7f0704dd;

    public static final int sp_48 = 0x7f0704de;

    public static final int sp_49 = 0x7f0704df;

    public static final int sp_5 = 0x7f0704e0;

    public static final int sp_50 = 0x7f0704e1;

    public static final int sp_6 = 0x7f0704e2;

    public static final int sp_7 = 0x7f0704e3;

    public static final int sp_8 = 0x7f0704e4;

    public static final int sp_9 = 0x7f0704e5;
  }

  public static final class drawable {
    private drawable() {}

    public static final int icon_about_us = 0x7f0800aa;

    public static final int icon_account_safety = 0x7f0800ab;

    public static final int icon_add = 0x7f0800ac;

    public static final int icon_add_circle = 0x7f0800ad;

    public static final int icon_answer_error = 0x7f0800ae;

    public static final int icon_answer_right = 0x7f0800af;

    public static final int icon_attention = 0x7f0800b0;

    public static final int icon_books_apply = 0x7f0800b2;

    public static final int icon_books_delete = 0x7f0800b3;

    public static final int icon_books_down = 0x7f0800b4;

    public static final int icon_books_down_blue = 0x7f0800b5;

    public static final int icon_books_more = 0x7f0800b6;

    public static final int icon_books_right_blue = 0x7f0800b7;

    public static final int icon_books_sell = 0x7f0800b8;

    public static final int icon_books_up = 0x7f0800b9;

    public static final int icon_checked = 0x7f0800ba;

    public static final int icon_class_chinese = 0x7f0800bb;

    public static final int icon_class_date = 0x7f0800bc;

    public static final int icon_class_french = 0x7f0800bd;

    public static final int icon_class_german = 0x7f0800be;

    public static final int icon_class_japanese = 0x7f0800bf;

    public static final int icon_class_korean = 0x7f0800c0;

    public static final int icon_class_location = 0x7f0800c1;

    public static final int icon_class_search = 0x7f0800c2;

    public static final int icon_class_spanish = 0x7f0800c3;

    public static final int icon_clear_cache = 0x7f0800c4;

    public static final int icon_confirm_delete = 0x7f0800c5;

    public static final int icon_confirm_image = 0x7f0800c6;

    public static final int icon_course_status_absent = 0x7f0800c7;

    public static final int icon_course_status_cancel = 0x7f0800c8;

    public static final int icon_course_status_finished = 0x7f0800c9;

    public static final int icon_course_status_running = 0x7f0800ca;

    public static final int icon_course_status_un_start = 0x7f0800cb;

    public static final int icon_destroy_account = 0x7f0800cc;

    public static final int icon_download_manager = 0x7f0800cd;

    public static final int icon_exam_answer_card_sheet = 0x7f0800ce;

    public static final int icon_exam_audio_pause = 0x7f0800cf;

    public static final int icon_exam_audio_play = 0x7f0800d0;

    public static final int icon_login_active = 0x7f0800d1;

    public static final int icon_login_checked = 0x7f0800d2;

    public static final int icon_login_forget_password = 0x7f0800d3;

    public static final int icon_login_logo = 0x7f0800d4;

    public static final int icon_login_unchecked = 0x7f0800d5;

    public static final int icon_me_setting = 0x7f0800d6;

    public static final int icon_my_classes = 0x7f0800d7;

    public static final int icon_my_playback = 0x7f0800d8;

    public static final int icon_my_product = 0x7f0800d9;

    public static final int icon_password_invisible = 0x7f0800da;

    public static final int icon_password_visbility = 0x7f0800db;

    public static final int icon_player_loop = 0x7f0800dc;

    public static final int icon_player_next = 0x7f0800dd;

    public static final int icon_player_pause = 0x7f0800de;

    public static final int icon_player_play = 0x7f0800df;

    public static final int icon_player_previous = 0x7f0800e0;

    public static final int icon_player_replay_5 = 0x7f0800e1;

    public static final int icon_profile_about = 0x7f0800e2;

    public static final int icon_profile_arrows = 0x7f0800e3;

    public static final int icon_profile_download = 0x7f0800e4;

    public static final int icon_profile_logout = 0x7f0800e5;

    public static final int icon_profile_product = 0x7f0800e6;

    public static final int icon_profile_update = 0x7f0800e7;

    public static final int icon_recording_download = 0x7f0800e8;

    public static final int icon_recording_downloaded = 0x7f0800e9;

    public static final int icon_recording_idea = 0x7f0800ea;

    public static final int icon_recording_idle = 0x7f0800eb;

    public static final int icon_recording_playing = 0x7f0800ec;

    public static final int icon_sign_record = 0x7f0800ed;

    public static final int icon_splash_logo = 0x7f0800ee;

    public static final int icon_student = 0x7f0800ef;

    public static final int icon_student_selected = 0x7f0800f0;

    public static final int icon_student_unselected = 0x7f0800f1;

    public static final int icon_tabbar_profile_selected = 0x7f0800f2;

    public static final int icon_tabbar_profile_unselected = 0x7f0800f3;

    public static final int icon_tabbar_study_selected = 0x7f0800f4;

    public static final int icon_tabbar_study_unselected = 0x7f0800f5;

    public static final int icon_tabbar_timetable_selected = 0x7f0800f6;

    public static final int icon_tabbar_timetable_unselected = 0x7f0800f7;

    public static final int icon_teacher = 0x7f0800f8;

    public static final int icon_teacher_service = 0x7f0800f9;

    public static final int icon_timetable_attention = 0x7f0800fa;

    public static final int icon_timetable_more = 0x7f0800fb;

    public static final int icon_timetable_succeed = 0x7f0800fc;

    public static final int icon_timetable_warning = 0x7f0800fd;

    public static final int icon_unchecked = 0x7f0800fe;

    public static final int icon_update = 0x7f0800ff;

    public static final int img_campus_empty = 0x7f080100;

    public static final int img_default_image = 0x7f080101;

    public static final int img_login_bg = 0x7f080102;

    public static final int img_personal_info_bg = 0x7f080103;

    public static final int img_profile_photo = 0x7f080104;

    public static final int img_recording_player_bg = 0x7f080105;

    public static final int img_timetable_bg = 0x7f080106;

    public static final int img_timetable_empty = 0x7f080107;

    public static final int layer_player_seekbar_progress = 0x7f080109;

    public static final int selector_home_me = 0x7f080194;

    public static final int selector_home_study = 0x7f080195;

    public static final int selector_home_timetable = 0x7f080196;

    public static final int shape_player_seekbar_thumb = 0x7f080197;

    public static final int vector_button_check = 0x7f0801b2;

    public static final int vector_button_unchecked = 0x7f0801b3;

    public static final int vector_checked = 0x7f0801b4;

    public static final int vector_phone = 0x7f0801b5;

    public static final int vector_safe = 0x7f0801b6;

    public static final int vector_setting_me_bg = 0x7f0801b7;

    public static final int vector_unchecked = 0x7f0801b8;
  }

  public static final class id {
    private id() {}

    public static final int calendar = 0x7f09007c;

    public static final int checkbox = 0x7f09008e;

    public static final int cl_about_us = 0x7f090093;

    public static final int cl_account = 0x7f090094;

    public static final int cl_account_safety = 0x7f090095;

    public static final int cl_add_book = 0x7f090096;

    public static final int cl_address = 0x7f090097;

    public static final int cl_analysis = 0x7f090098;

    public static final int cl_article = 0x7f090099;

    public static final int cl_audio = 0x7f09009a;

    public static final int cl_bottom = 0x7f09009b;

    public static final int cl_check_update = 0x7f09009c;

    public static final int cl_class_level = 0x7f09009d;

    public static final int cl_class_room = 0x7f09009e;

    public static final int cl_clear_cache = 0x7f09009f;

    public static final int cl_control = 0x7f0900a0;

    public static final int cl_destroy_account = 0x7f0900a1;

    public static final int cl_group_root = 0x7f0900a2;

    public static final int cl_history_book = 0x7f0900a3;

    public static final int cl_images = 0x7f0900a4;

    public static final int cl_menu = 0x7f0900a5;

    public static final int cl_nick_name = 0x7f0900a6;

    public static final int cl_option = 0x7f0900a7;

    public static final int cl_options = 0x7f0900a8;

    public static final int cl_password = 0x7f0900a9;

    public static final int cl_password_again = 0x7f0900aa;

    public static final int cl_personal_info = 0x7f0900ab;

    public static final int cl_phone_number = 0x7f0900ac;

    public static final int cl_player = 0x7f0900ad;

    public static final int cl_privacy_protocol = 0x7f0900ae;

    public static final int cl_question_audio = 0x7f0900af;

    public static final int cl_question_content = 0x7f0900b0;

    public static final int cl_question_type = 0x7f0900b1;

    public static final int cl_recording = 0x7f0900b2;

    public static final int cl_right_answer = 0x7f0900b3;

    public static final int cl_root = 0x7f0900b4;

    public static final int cl_signature = 0x7f0900b5;

    public static final int cl_student_login = 0x7f0900b6;

    public static final int cl_teacher_login = 0x7f0900b7;

    public static final int cl_timetable_course_info = 0x7f0900b8;

    public static final int cl_timetable_status = 0x7f0900b9;

    public static final int cl_tips = 0x7f0900ba;

    public static final int cl_title = 0x7f0900bb;

    public static final int cl_top = 0x7f0900bc;

    public static final int cl_user_protocol = 0x7f0900bd;

    public static final int cl_verify_code = 0x7f0900be;

    public static final int cl_your_answer = 0x7f0900bf;

    public static final int cv_exam = 0x7f0900dc;

    public static final int et_apply_reason = 0x7f09010f;

    public static final int et_nickname = 0x7f090111;

    public static final int et_password = 0x7f090112;

    public static final int et_password_again = 0x7f090113;

    public static final int et_phone_number = 0x7f090114;

    public static final int et_signature = 0x7f090115;

    public static final int et_verify_code = 0x7f090116;

    public static final int fl_container = 0x7f09012c;

    public static final int fl_web_view_container = 0x7f09012d;

    public static final int indicator = 0x7f09015f;

    public static final int iv_add_book = 0x7f09016a;

    public static final int iv_arrow = 0x7f09016b;

    public static final int iv_audio_play = 0x7f09016c;

    public static final int iv_book_cover = 0x7f09016d;

    public static final int iv_course_language_type = 0x7f09016e;

    public static final int iv_course_status = 0x7f09016f;

    public static final int iv_cover = 0x7f090170;

    public static final int iv_delete = 0x7f090171;

    public static final int iv_empty = 0x7f090172;

    public static final int iv_head_image = 0x7f090173;

    public static final int iv_identity = 0x7f090174;

    public static final int iv_image = 0x7f090175;

    public static final int iv_is_right = 0x7f090176;

    public static final int iv_language_icon = 0x7f090177;

    public static final int iv_logo_image = 0x7f090178;

    public static final int iv_me = 0x7f090179;

    public static final int iv_more = 0x7f09017a;

    public static final int iv_next = 0x7f09017b;

    public static final int iv_password_visible = 0x7f09017c;

    public static final int iv_play = 0x7f09017e;

    public static final int iv_play_status = 0x7f090181;

    public static final int iv_previous = 0x7f090183;

    public static final int iv_publish_timetable = 0x7f090184;

    public static final int iv_quarter_icon = 0x7f090185;

    public static final int iv_region_icon = 0x7f090186;

    public static final int iv_seek_5 = 0x7f090187;

    public static final int iv_select = 0x7f090188;

    public static final int iv_sign_record = 0x7f090189;

    public static final int iv_status = 0x7f09018a;

    public static final int iv_study = 0x7f09018b;

    public static final int iv_timetable = 0x7f09018c;

    public static final int ll_active_account = 0x7f0901a0;

    public static final int ll_apply_management = 0x7f0901a1;

    public static final int ll_calendar = 0x7f0901a2;

    public static final int ll_date_info = 0x7f0901a3;

    public static final int ll_download_manager = 0x7f0901a4;

    public static final int ll_find_password = 0x7f0901a5;

    public static final int ll_me = 0x7f0901a6;

    public static final int ll_my_classes = 0x7f0901a7;

    public static final int ll_my_product = 0x7f0901a8;

    public static final int ll_sell_management = 0x7f0901aa;

    public static final int ll_study = 0x7f0901ab;

    public static final int ll_teacher_service = 0x7f0901ac;

    public static final int ll_timetable = 0x7f0901ad;

    public static final int progress = 0x7f090241;

    public static final int refresh_layout = 0x7f09025d;

    public static final int rv_answer_card = 0x7f09026d;

    public static final int rv_apply_record = 0x7f09026e;

    public static final int rv_books = 0x7f09026f;

    public static final int rv_chapter = 0x7f090270;

    public static final int rv_class = 0x7f090271;

    public static final int rv_detail = 0x7f090272;

    public static final int rv_image_options = 0x7f090273;

    public static final int rv_month_exam = 0x7f090274;

    public static final int rv_my_product = 0x7f090275;

    public static final int rv_question_desc = 0x7f090276;

    public static final int rv_question_image = 0x7f090277;

    public static final int rv_recording_book = 0x7f090278;

    public static final int rv_recording_list = 0x7f090279;

    public static final int rv_sell_record = 0x7f09027a;

    public static final int rv_sign_record = 0x7f09027b;

    public static final int rv_student = 0x7f09027c;

    public static final int rv_student_attend = 0x7f09027d;

    public static final int rv_teacher = 0x7f09027e;

    public static final int rv_test_paper = 0x7f09027f;

    public static final int rv_text_options = 0x7f090280;

    public static final int rv_timetable = 0x7f090281;

    public static final int seekbar = 0x7f09029a;

    public static final int stateLayout = 0x7f0902c8;

    public static final int tab_bar = 0x7f0902d8;

    public static final int title_bar = 0x7f0902fe;

    public static final int tv_address = 0x7f09031c;

    public static final int tv_analysis = 0x7f09031d;

    public static final int tv_analysis_text = 0x7f09031e;

    public static final int tv_answer_card = 0x7f09031f;

    public static final int tv_app_name = 0x7f090320;

    public static final int tv_apply = 0x7f090321;

    public static final int tv_apply_book_name = 0x7f090322;

    public static final int tv_apply_count = 0x7f090323;

    public static final int tv_apply_reason = 0x7f090324;

    public static final int tv_article = 0x7f090325;

    public static final int tv_article_text = 0x7f090326;

    public static final int tv_audio_time = 0x7f090328;

    public static final int tv_avg_score = 0x7f090329;

    public static final int tv_avg_score_text = 0x7f09032a;

    public static final int tv_bind = 0x7f09032b;

    public static final int tv_book_count = 0x7f09032c;

    public static final int tv_book_info = 0x7f09032d;

    public static final int tv_book_name = 0x7f09032e;

    public static final int tv_buy_time = 0x7f09032f;

    public static final int tv_buy_time_text = 0x7f090330;

    public static final int tv_cancel = 0x7f090331;

    public static final int tv_class_category = 0x7f090332;

    public static final int tv_class_name = 0x7f090333;

    public static final int tv_class_name_text = 0x7f090334;

    public static final int tv_class_room_name = 0x7f090335;

    public static final int tv_content = 0x7f090337;

    public static final int tv_course_address_info = 0x7f090338;

    public static final int tv_course_info = 0x7f090339;

    public static final int tv_course_name = 0x7f09033a;

    public static final int tv_course_status = 0x7f09033b;

    public static final int tv_course_style = 0x7f09033c;

    public static final int tv_course_time = 0x7f09033d;

    public static final int tv_course_type = 0x7f09033e;

    public static final int tv_current_day = 0x7f090340;

    public static final int tv_current_index = 0x7f090341;

    public static final int tv_current_stock_count = 0x7f090342;

    public static final int tv_current_time = 0x7f090343;

    public static final int tv_current_version = 0x7f090344;

    public static final int tv_current_week = 0x7f090345;

    public static final int tv_current_year = 0x7f090346;

    public static final int tv_cycle = 0x7f090347;

    public static final int tv_date = 0x7f090349;

    public static final int tv_delete = 0x7f09034a;

    public static final int tv_desc = 0x7f09034b;

    public static final int tv_detail = 0x7f09034c;

    public static final int tv_download = 0x7f09034d;

    public static final int tv_download_status = 0x7f09034e;

    public static final int tv_duration = 0x7f09034f;

    public static final int tv_end_date = 0x7f090350;

    public static final int tv_end_time = 0x7f090351;

    public static final int tv_end_time_text = 0x7f090352;

    public static final int tv_error_count = 0x7f090353;

    public static final int tv_exam_name = 0x7f090354;

    public static final int tv_file_info = 0x7f090355;

    public static final int tv_flow_record = 0x7f090356;

    public static final int tv_get_verify_code = 0x7f090358;

    public static final int tv_group_name = 0x7f090359;

    public static final int tv_icp_code = 0x7f09035a;

    public static final int tv_icp_query_url = 0x7f09035b;

    public static final int tv_ignore = 0x7f09035c;

    public static final int tv_images_text = 0x7f09035d;

    public static final int tv_is_online = 0x7f09035e;

    public static final int tv_is_overdue = 0x7f09035f;

    public static final int tv_language = 0x7f090360;

    public static final int tv_language_icon = 0x7f090361;

    public static final int tv_language_local = 0x7f090362;

    public static final int tv_level = 0x7f090363;

    public static final int tv_login = 0x7f090364;

    public static final int tv_logout = 0x7f090365;

    public static final int tv_me = 0x7f090366;

    public static final int tv_member_name = 0x7f090368;

    public static final int tv_member_title = 0x7f090369;

    public static final int tv_my_stock = 0x7f09036a;

    public static final int tv_my_stock_count = 0x7f09036b;

    public static final int tv_next = 0x7f09036c;

    public static final int tv_next_step = 0x7f09036d;

    public static final int tv_nick_name = 0x7f09036e;

    public static final int tv_no_calc_avg_score = 0x7f09036f;

    public static final int tv_operate_time = 0x7f090370;

    public static final int tv_operator = 0x7f090371;

    public static final int tv_option = 0x7f090372;

    public static final int tv_option_number = 0x7f090373;

    public static final int tv_options_text = 0x7f090374;

    public static final int tv_order_number = 0x7f090375;

    public static final int tv_permission_desc = 0x7f090377;

    public static final int tv_phone_number = 0x7f090378;

    public static final int tv_preview = 0x7f090379;

    public static final int tv_previous = 0x7f09037a;

    public static final int tv_product_class_text = 0x7f09037b;

    public static final int tv_product_name = 0x7f09037c;

    public static final int tv_product_price = 0x7f09037d;

    public static final int tv_product_protocol = 0x7f09037e;

    public static final int tv_product_protocol_text = 0x7f09037f;

    public static final int tv_publish = 0x7f090380;

    public static final int tv_publish_time = 0x7f090381;

    public static final int tv_publishing_house_name = 0x7f090382;

    public static final int tv_quarter = 0x7f090383;

    public static final int tv_question_audio_text = 0x7f090384;

    public static final int tv_question_content = 0x7f090385;

    public static final int tv_question_content_text = 0x7f090386;

    public static final int tv_question_desc = 0x7f090387;

    public static final int tv_question_type = 0x7f090388;

    public static final int tv_real_exam_count = 0x7f090389;

    public static final int tv_real_exam_count_text = 0x7f09038a;

    public static final int tv_record_time = 0x7f09038b;

    public static final int tv_recording_name = 0x7f09038c;

    public static final int tv_region = 0x7f09038d;

    public static final int tv_right_answer = 0x7f09038e;

    public static final int tv_right_answer_text = 0x7f09038f;

    public static final int tv_save = 0x7f090390;

    public static final int tv_score = 0x7f090391;

    public static final int tv_score_text = 0x7f090392;

    public static final int tv_sell_time = 0x7f090394;

    public static final int tv_send_count = 0x7f090395;

    public static final int tv_send_status = 0x7f090396;

    public static final int tv_serial_number = 0x7f090397;

    public static final int tv_should_exam_count = 0x7f090398;

    public static final int tv_should_exam_count_text = 0x7f090399;

    public static final int tv_sign_status = 0x7f09039a;

    public static final int tv_sign_time = 0x7f09039b;

    public static final int tv_signature = 0x7f09039c;

    public static final int tv_soft_protocol = 0x7f09039d;

    public static final int tv_spend = 0x7f09039e;

    public static final int tv_start_date = 0x7f09039f;

    public static final int tv_start_time = 0x7f0903a0;

    public static final int tv_state = 0x7f0903a1;

    public static final int tv_status = 0x7f0903a2;

    public static final int tv_stock_count = 0x7f0903a3;

    public static final int tv_student_login = 0x7f0903a4;

    public static final int tv_student_name = 0x7f0903a5;

    public static final int tv_study = 0x7f0903a6;

    public static final int tv_submit = 0x7f0903a7;

    public static final int tv_teacher_login = 0x7f0903a8;

    public static final int tv_teacher_name = 0x7f0903a9;

    public static final int tv_test_paper_desc = 0x7f0903aa;

    public static final int tv_test_paper_name = 0x7f0903ab;

    public static final int tv_text1 = 0x7f0903ad;

    public static final int tv_text2 = 0x7f0903ae;

    public static final int tv_this_time_count = 0x7f0903af;

    public static final int tv_time_1 = 0x7f0903b0;

    public static final int tv_time_2 = 0x7f0903b1;

    public static final int tv_time_text_1 = 0x7f0903b2;

    public static final int tv_time_text_2 = 0x7f0903b3;

    public static final int tv_timetable = 0x7f0903b4;

    public static final int tv_tips = 0x7f0903b5;

    public static final int tv_title = 0x7f0903b6;

    public static final int tv_total_score = 0x7f0903b8;

    public static final int tv_total_time = 0x7f0903b9;

    public static final int tv_update = 0x7f0903ba;

    public static final int tv_update_content = 0x7f0903bb;

    public static final int tv_use_date = 0x7f0903bc;

    public static final int tv_use_time = 0x7f0903bd;

    public static final int tv_version = 0x7f0903be;

    public static final int tv_view_test_paper = 0x7f0903bf;

    public static final int tv_week = 0x7f0903c0;

    public static final int tv_yes = 0x7f0903c1;

    public static final int tv_your_answer = 0x7f0903c2;

    public static final int tv_your_answer_text = 0x7f0903c3;

    public static final int v_base_line = 0x7f0903d1;

    public static final int v_point = 0x7f0903d2;

    public static final int v_student_login = 0x7f0903d3;

    public static final int v_teacher_login = 0x7f0903d4;

    public static final int vp_main = 0x7f0903e4;

    public static final int vp_question = 0x7f0903e6;

    public static final int vp_study = 0x7f0903e7;

    public static final int wv_hour = 0x7f0903f6;

    public static final int wv_minute = 0x7f0903f7;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 0x7f0c0030;

    public static final int activity_account_safety = 0x7f0c0031;

    public static final int activity_activation = 0x7f0c0032;

    public static final int activity_answer_detail = 0x7f0c0033;

    public static final int activity_apply_book = 0x7f0c0034;

    public static final int activity_book_apply_history_record = 0x7f0c0035;

    public static final int activity_book_apply_manager = 0x7f0c0036;

    public static final int activity_book_flow = 0x7f0c0037;

    public static final int activity_book_sell = 0x7f0c0038;

    public static final int activity_book_sell_manager = 0x7f0c0039;

    public static final int activity_destroy_account = 0x7f0c003a;

    public static final int activity_download_manage = 0x7f0c003b;

    public static final int activity_find_password = 0x7f0c003c;

    public static final int activity_login = 0x7f0c003d;

    public static final int activity_main = 0x7f0c003e;

    public static final int activity_modify_bind_phone = 0x7f0c003f;

    public static final int activity_modify_nickname = 0x7f0c0040;

    public static final int activity_modify_signature = 0x7f0c0041;

    public static final int activity_month_exam_answering = 0x7f0c0042;

    public static final int activity_month_exam_report = 0x7f0c0043;

    public static final int activity_my_class = 0x7f0c0044;

    public static final int activity_my_product = 0x7f0c0045;

    public static final int activity_preview_cycle_course = 0x7f0c0046;

    public static final int activity_publish_exam = 0x7f0c0047;

    public static final int activity_publish_timetable = 0x7f0c0048;

    public static final int activity_recording_play = 0x7f0c0049;

    public static final int activity_set_password = 0x7f0c004a;

    public static final int activity_setting = 0x7f0c004b;

    public static final int activity_sign_record = 0x7f0c004c;

    public static final int activity_splash = 0x7f0c004d;

    public static final int activity_teacher_month_exam_detail = 0x7f0c004e;

    public static final int activity_teaching_service = 0x7f0c004f;

    public static final int activity_timetable_detail = 0x7f0c0050;

    public static final int activity_verify_identity = 0x7f0c0051;

    public static final int activity_web_view = 0x7f0c0052;

    public static final int fragment_apply_preach_course = 0x7f0c0066;

    public static final int fragment_apply_public_course = 0x7f0c0067;

    public static final int fragment_cycle_publish_course = 0x7f0c0068;

    public static final int fragment_me = 0x7f0c0069;

    public static final int fragment_month_exam_answering = 0x7f0c006a;

    public static final int fragment_public_benefit_class_course = 0x7f0c006b;

    public static final int fragment_recording = 0x7f0c006c;

    public static final int fragment_single_publish_course = 0x7f0c006d;

    public static final int fragment_student_month_exam = 0x7f0c006e;

    public static final int fragment_student_timetable = 0x7f0c006f;

    public static final int fragment_study = 0x7f0c0070;

    public static final int fragment_teacher_book = 0x7f0c0071;

    public static final int fragment_teacher_month_exam = 0x7f0c0072;

    public static final int fragment_teacher_timetable = 0x7f0c0073;

    public static final int item_answering_question_content_image = 0x7f0c0076;

    public static final int item_answering_question_image_option = 0x7f0c0077;

    public static final int item_answering_question_text_option = 0x7f0c0078;

    public static final int item_exam_answer_card = 0x7f0c0079;

    public static final int item_exam_report_answer_card = 0x7f0c007a;

    public static final int item_my_student_product = 0x7f0c007b;

    public static final int item_recording_book = 0x7f0c007c;

    public static final int item_recording_language_group = 0x7f0c007d;

    public static final int item_sign_record = 0x7f0c007e;

    public static final int item_student_month_exam = 0x7f0c007f;

    public static final int item_student_timetable_course = 0x7f0c0080;

    public static final int item_teacher_month_exam = 0x7f0c0081;

    public static final int item_test_paper_question_desc = 0x7f0c0082;

    public static final int layout_apply_book_book_item = 0x7f0c0083;

    public static final int layout_book_apply_record_book_send_detail_item = 0x7f0c0084;

    public static final int layout_book_apply_record_item = 0x7f0c0085;

    public static final int layout_book_select_book_item = 0x7f0c0086;

    public static final int layout_book_sell_book_item = 0x7f0c0087;

    public static final int layout_book_sell_class = 0x7f0c0088;

    public static final int layout_book_sell_record = 0x7f0c0089;

    public static final int layout_book_sell_student = 0x7f0c008a;

    public static final int layout_book_send_detail_item = 0x7f0c008b;

    public static final int layout_common_empty = 0x7f0c008c;

    public static final int layout_course_teacher_timetable = 0x7f0c008d;

    public static final int layout_download_recording_book_item = 0x7f0c008e;

    public static final int layout_main_tab_bar = 0x7f0c008f;

    public static final int layout_month_exam_member_item = 0x7f0c0090;

    public static final int layout_picker_class_item = 0x7f0c0091;

    public static final int layout_picker_teacher_item = 0x7f0c0092;

    public static final int layout_picker_test_paper_item = 0x7f0c0093;

    public static final int layout_preview_timetable = 0x7f0c0094;

    public static final int layout_preview_timetable_group = 0x7f0c0095;

    public static final int layout_recording_item = 0x7f0c0096;

    public static final int layout_teacher_stock_book_item = 0x7f0c0097;

    public static final int layout_timetable_empty = 0x7f0c0098;

    public static final int popup_answer_card = 0x7f0c00de;

    public static final int popup_apply_book_select_book = 0x7f0c00df;

    public static final int popup_book_sell_pick_book = 0x7f0c00e0;

    public static final int popup_book_send_detail = 0x7f0c00e1;

    public static final int popup_common_confirm = 0x7f0c00e2;

    public static final int popup_common_warring = 0x7f0c00e3;

    public static final int popup_confirm_delete_recording_book = 0x7f0c00e4;

    public static final int popup_download_recording_book = 0x7f0c00e5;

    public static final int popup_month_exam_desc = 0x7f0c00e6;

    public static final int popup_permission_description = 0x7f0c00e7;

    public static final int popup_picker_class = 0x7f0c00e8;

    public static final int popup_picker_course_time = 0x7f0c00e9;

    public static final int popup_picker_teacher = 0x7f0c00ea;

    public static final int popup_picker_test_paper = 0x7f0c00eb;

    public static final int popup_soft_protocol = 0x7f0c00ec;

    public static final int popup_update_app = 0x7f0c00ed;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;
  }

  public static final class raw {
    private raw() {}

    public static final int playing_status = 0x7f110000;
  }

  public static final class string {
    private string() {}

    public static final int account = 0x7f120021;

    public static final int account_safety = 0x7f120022;

    public static final int and = 0x7f12003e;

    /**
     * 字符串资源id  
     */
    public static final int app_name = 0x7f120040;

    public static final int cancel = 0x7f120050;

    public static final int delete = 0x7f120056;

    public static final int destroy_account = 0x7f120057;

    public static final int double_click_exit = 0x7f120058;

    public static final int download = 0x7f120059;

    public static final int icp_record_code = 0x7f120066;

    public static final int login_soft_protocol = 0x7f12006c;

    public static final int logout = 0x7f12006d;

    public static final int next_step = 0x7f1200d3;

    public static final int protocol_1 = 0x7f1200df;

    public static final int protocol_2 = 0x7f1200e0;

    public static final int protocol_3 = 0x7f1200e1;

    public static final int protocol_4 = 0x7f1200e2;

    public static final int protocol_5 = 0x7f1200e3;

    public static final int save = 0x7f120131;

    public static final int yes = 0x7f12015e;
  }

  public static final class style {
    private style() {}

    public static final int AppStart = 0x7f13000c;

    public static final int AppTheme = 0x7f13000d;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150002;

    public static final int data_extraction_rules = 0x7f150003;

    public static final int network_security_config = 0x7f150004;
  }
}
