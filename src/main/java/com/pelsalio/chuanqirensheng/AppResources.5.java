package com.pelsalio.chuanqirensheng;

/**
 * Holds resource id numbers as static int fields grouped by kind, and is read only through those
 * static fields. Every value shown is distinct, so an id maps back to exactly one field name.
 */
public final class AppResources {
  /**
   * The fields are static but not final, so javac does not fold them into calling code as
   * constants. Readers get whatever value the field holds at run time, and the fields cannot be
   * used as case labels in a switch.
   */
  public static final class drawable {
    /**
     * Values rise by one down the list, in the same order as the field names sorted as strings.
     * Adding a name in the middle without shifting the later values would break that order.
     */
    public static int event_1001223 = 2131232890;
    public static int event_1001228 = 2131232891;
    public static int event_1001229 = 2131232892;
    public static int event_1001230 = 2131232893;
    public static int event_1001231 = 2131232894;
    public static int event_1001232 = 2131232895;
    public static int event_1001233 = 2131232896;
    public static int event_1001234 = 2131232897;
    public static int event_1001235 = 2131232898;
    public static int event_1001236 = 2131232899;
    public static int event_1001237 = 2131232900;
    public static int event_1001238 = 2131232901;
    public static int event_1001239 = 2131232902;
    public static int event_1001240 = 2131232903;
    public static int event_1001241 = 2131232904;
    /**
     * The id does not follow the number in the name. event_1001241 is 2131232904 and event_1001252
     * is 2131232905, one apart although the names are 11 apart. An id cannot be computed from a
     * name's number, or the other way round.
     */
    public static int event_1001252 = 2131232905;
    public static int event_1001253 = 2131232906;
    public static int event_1001257 = 2131232907;
    public static int event_1001258 = 2131232908;
    public static int event_1001259 = 2131232909;
    public static int event_1001260 = 2131232910;
    public static int event_1001261 = 2131232911;
    public static int event_1001262 = 2131232912;
    public static int event_1001263 = 2131232913;
    public static int event_1001264 = 2131232914;
    public static int event_1001265 = 2131232915;
    public static int event_1001266 = 2131232916;
    public static int event_1001267 = 2131232917;
    public static int event_1001268 = 2131232918;
    public static int event_1001269 = 2131232919;
    public static int event_1001270 = 2131232920;
    public static int event_1001271 = 2131232921;
    public static int event_1001272 = 2131232922;
    public static int event_1001273 = 2131232923;
    public static int event_1001274 = 2131232924;
    public static int event_1001275 = 2131232925;
    public static int event_1001276 = 2131232926;
    public static int event_1001277 = 2131232927;
    public static int event_1001278 = 2131232928;
    public static int event_1001279 = 2131232929;
    public static int event_1001280 = 2131232930;
    public static int event_1001281 = 2131232931;
    public static int event_1001282 = 2131232932;
    public static int event_1001283 = 2131232933;
    public static int event_1001284 = 2131232934;
    public static int event_1001285 = 2131232935;
    public static int event_1001286 = 2131232936;
    public static int event_1001290 = 2131232937;
    public static int event_1001291 = 2131232938;
    public static int event_1001292 = 2131232939;
    public static int event_1001293 = 2131232940;
    public static int event_1001294 = 2131232941;
    public static int event_1001295 = 2131232942;
    public static int event_1001296 = 2131232943;
    public static int event_1001297 = 2131232944;
    public static int event_1001298 = 2131232945;
    public static int event_1001299 = 2131232946;
    public static int event_1001300 = 2131232947;
    public static int event_1001301 = 2131232948;
    public static int event_1001302 = 2131232949;
    public static int event_1001303 = 2131232950;
    public static int event_1001304 = 2131232951;
    public static int event_1001305 = 2131232952;
    public static int event_1001306 = 2131232953;
    public static int event_1001307 = 2131232954;
    public static int event_1001308 = 2131232955;
    public static int event_1001309 = 2131232956;
    public static int event_1001310 = 2131232957;
    public static int event_1001311 = 2131232958;
    public static int event_1001312 = 2131232959;
    public static int event_1001313 = 2131232960;
    public static int event_1001324 = 2131232961;
    public static int event_1001325 = 2131232962;
    public static int event_1001326 = 2131232963;
    public static int event_1001327 = 2131232964;
    public static int event_1001328 = 2131232965;
    public static int event_1001329 = 2131232966;
    public static int event_1001330 = 2131232967;
    public static int event_1001331 = 2131232968;
    public static int event_1001332 = 2131232969;
    public static int event_1001333 = 2131232970;
    public static int event_1001334 = 2131232971;
    public static int event_1001335 = 2131232972;
    public static int event_1001336 = 2131232973;
    public static int event_1001337 = 2131232974;
    public static int event_1001338 = 2131232975;
    public static int event_1001339 = 2131232976;
    public static int event_1001340 = 2131232977;
    public static int event_1001341 = 2131232978;
    public static int event_1001342 = 2131232979;
    public static int event_1001343 = 2131232980;
    public static int event_1001344 = 2131232981;
    public static int event_1001345 = 2131232982;
    public static int event_1001346 = 2131232983;
    public static int event_1001347 = 2131232984;
    public static int event_1001348 = 2131232985;
    public static int event_1001349 = 2131232986;
    public static int event_1001353 = 2131232987;
    public static int event_1001354 = 2131232988;
    public static int event_1001355 = 2131232989;
    public static int event_1001356 = 2131232990;
    public static int event_1001357 = 2131232991;
    public static int event_1001358 = 2131232992;
    public static int event_1001359 = 2131232993;
    public static int event_1001360 = 2131232994;
    public static int event_1001361 = 2131232995;
    public static int event_1001362 = 2131232996;
    public static int event_1001363 = 2131232997;
    public static int event_1001364 = 2131232998;
    public static int event_1001365 = 2131232999;
    public static int event_1001366 = 2131233000;
    public static int event_1001377 = 2131233001;
    public static int event_1001378 = 2131233002;
    public static int event_1001379 = 2131233003;
    public static int event_1001380 = 2131233004;
    public static int event_1001381 = 2131233005;
    public static int event_1001382 = 2131233006;
    public static int event_1001383 = 2131233007;
    public static int event_1001384 = 2131233008;
    public static int event_1001385 = 2131233009;
    public static int event_1001386 = 2131233010;
    public static int event_1001387 = 2131233011;
    public static int event_1001388 = 2131233012;
    public static int event_1001389 = 2131233013;
    public static int event_1001390 = 2131233014;
    public static int event_1001391 = 2131233015;
    public static int event_1001392 = 2131233016;
    public static int event_1001393 = 2131233017;
    public static int event_1001394 = 2131233018;
    public static int event_1001395 = 2131233019;
    public static int event_1001396 = 2131233020;
    public static int event_1001397 = 2131233021;
    public static int event_1001398 = 2131233022;
    public static int event_1001399 = 2131233023;
    public static int event_1001400 = 2131233024;
    public static int event_1001401 = 2131233025;
    public static int event_1001402 = 2131233026;
    public static int event_1001403 = 2131233027;
    public static int event_1001404 = 2131233028;
    public static int event_1001405 = 2131233029;
    public static int event_1001406 = 2131233030;
    public static int event_1001407 = 2131233031;
    public static int event_1001408 = 2131233032;
    public static int event_1001409 = 2131233033;
    public static int event_1001410 = 2131233034;
    public static int event_1001411 = 2131233035;
    public static int event_1001412 = 2131233036;
    public static int event_1001413 = 2131233037;
    public static int event_1001414 = 2131233038;
    public static int event_1001415 = 2131233039;
    public static int event_1001416 = 2131233040;
    public static int event_1001417 = 2131233041;
    public static int event_1001418 = 2131233042;
    public static int event_1001419 = 2131233043;
    public static int event_1001420 = 2131233044;
    public static int event_1001421 = 2131233045;
    public static int event_1001422 = 2131233046;
    public static int event_1001423 = 2131233047;
    public static int event_1001424 = 2131233048;
    public static int event_1001425 = 2131233049;
    public static int event_1001426 = 2131233050;
    public static int event_1001427 = 2131233051;
    public static int event_1001428 = 2131233052;
    public static int event_1001429 = 2131233053;
    public static int event_1001430 = 2131233054;
    public static int event_1001431 = 2131233055;
    public static int event_1001432 = 2131233056;
    public static int event_1001433 = 2131233057;
    public static int event_1001434 = 2131233058;
    public static int event_1001435 = 2131233059;
    public static int event_1001436 = 2131233060;
    public static int event_1001437 = 2131233061;
    public static int event_1001438 = 2131233062;
    public static int event_1001439 = 2131233063;
    public static int event_1001440 = 2131233064;
    public static int event_1001441 = 2131233065;
    public static int event_1001445 = 2131233066;
    public static int event_1001446 = 2131233067;
    public static int event_1001447 = 2131233068;
    public static int event_1001448 = 2131233069;
    public static int event_1001449 = 2131233070;
    public static int event_1001450 = 2131233071;
    public static int event_1001451 = 2131233072;
    public static int event_1001452 = 2131233073;
    public static int event_1001453 = 2131233074;
    public static int event_1001454 = 2131233075;
    public static int event_1001455 = 2131233076;
    public static int event_1001456 = 2131233077;
    public static int event_1001457 = 2131233078;
    public static int event_1001458 = 2131233079;
    public static int event_1001469 = 2131233080;
    public static int event_1001470 = 2131233081;
    public static int event_1001471 = 2131233082;
    public static int event_1001472 = 2131233083;
    public static int event_1001473 = 2131233084;
    public static int event_1001474 = 2131233085;
    public static int event_1001475 = 2131233086;
    public static int event_1001476 = 2131233087;
    public static int event_1001477 = 2131233088;
    public static int event_1001478 = 2131233089;
    public static int event_1001479 = 2131233090;
    public static int event_1001480 = 2131233091;
    public static int event_1001481 = 2131233092;
    public static int event_1001482 = 2131233093;
    public static int event_1001483 = 2131233094;
    public static int event_1001484 = 2131233095;
    public static int event_1001485 = 2131233096;
    public static int event_1001486 = 2131233097;
    public static int event_1001487 = 2131233098;
    public static int event_1001488 = 2131233099;
    public static int event_1001489 = 2131233100;
    public static int event_1001490 = 2131233101;
    public static int event_1001491 = 2131233102;
    public static int event_1001492 = 2131233103;
    public static int event_1001493 = 2131233104;
    public static int event_1001494 = 2131233105;
    public static int event_1001495 = 2131233106;
    public static int event_1001496 = 2131233107;
    public static int event_1001500 = 2131233108;
    public static int event_1001501 = 2131233109;
    public static int event_1001502 = 2131233110;
    public static int event_1001503 = 2131233111;
    public static int event_1001504 = 2131233112;
    public static int event_1001505 = 2131233113;
    public static int event_1001506 = 2131233114;
    public static int event_1001507 = 2131233115;
    public static int event_1001508 = 2131233116;
    public static int event_1001509 = 2131233117;
    public static int event_1001510 = 2131233118;
    public static int event_1001511 = 2131233119;
    public static int event_1001522 = 2131233120;
    public static int event_1001523 = 2131233121;
    public static int event_1001524 = 2131233122;
    /**
     * The name jumps from event_1001524 to event_1011470 while the id still steps from 2131233122
     * to 2131233123. The gap in the name leaves no gap in the id.
     */
    public static int event_1011470 = 2131233123;
    public static int event_1011471 = 2131233124;
    public static int event_1900001 = 2131233125;
    public static int event_1900002 = 2131233126;
    public static int event_1900003 = 2131233127;
    public static int event_1900004 = 2131233128;
    public static int event_1900005 = 2131233129;
    public static int event_1900006 = 2131233130;
    public static int event_1900007 = 2131233131;
    public static int event_1900008 = 2131233132;
    public static int event_1900009 = 2131233133;
    public static int event_1900010 = 2131233134;
    public static int event_1900011 = 2131233135;
    public static int event_1900012 = 2131233136;
    public static int event_1900013 = 2131233137;
    public static int event_1900014 = 2131233138;
    public static int event_1900015 = 2131233139;
    public static int event_1900016 = 2131233140;
    public static int event_1900017 = 2131233141;
    public static int event_1900018 = 2131233142;
    public static int event_1900019 = 2131233143;
    public static int event_1900020 = 2131233144;
    public static int event_1900021 = 2131233145;
    public static int event_1900022 = 2131233146;
    public static int event_1900023 = 2131233147;
    public static int event_1900024 = 2131233148;
    public static int event_1900025 = 2131233149;
    public static int event_1900026 = 2131233150;
    public static int event_1900027 = 2131233151;
    public static int event_1900028 = 2131233152;
    public static int event_1900029 = 2131233153;
    public static int event_1900030 = 2131233154;
    public static int event_1900031 = 2131233155;
    public static int event_1900032 = 2131233156;
    public static int event_1900033 = 2131233157;
    public static int event_1900034 = 2131233158;
    public static int event_1900035 = 2131233159;
    public static int event_1900036 = 2131233160;
    public static int event_1900037 = 2131233161;
    public static int event_1900038 = 2131233162;
    public static int event_1900039 = 2131233163;
    public static int event_1900040 = 2131233164;
    public static int event_1900041 = 2131233165;
    public static int event_1900042 = 2131233166;
    public static int event_1900043 = 2131233167;
    public static int event_1900044 = 2131233168;
    /**
     * Eight-digit names sort after event_19000xx because '9' follows '1' as the second digit. They
     * sort by character, not by numeric size.
     */
    public static int event_99981001 = 2131233169;
    public static int event_99981002 = 2131233170;
    public static int event_99981003 = 2131233171;
    public static int event_99981004 = 2131233172;
    public static int event_99981005 = 2131233173;
    public static int event_99981006 = 2131233174;
    public static int event_99981007 = 2131233175;
    public static int event_99981008 = 2131233176;
    public static int event_99981009 = 2131233177;
    public static int event_99981010 = 2131233178;
    public static int event_99981011 = 2131233179;
    public static int event_99991001 = 2131233180;
    public static int event_99991002 = 2131233181;
    public static int event_99991003 = 2131233182;
    public static int event_99991004 = 2131233183;
    public static int event_99991005 = 2131233184;
    public static int event_99991006 = 2131233185;
    public static int event_99991007 = 2131233186;
    public static int event_99991008 = 2131233187;
    public static int event_99991009 = 2131233188;
    public static int event_99991010 = 2131233189;
    public static int event_99991011 = 2131233190;
    /**
     * Names with letters after the underscore come after all the numbered event_ names because
     * digits sort before letters. event_99991011 (2131233190) is followed by event_big_top2
     * (2131233191).
     */
    public static int event_big_top2 = 2131233191;
    public static int event_condition_label = 2131233192;
    public static int event_empire1 = 2131233193;
    public static int event_empire2 = 2131233194;
    public static int event_empire3 = 2131233195;
    public static int event_empire4 = 2131233196;
    public static int event_empire5 = 2131233197;
    public static int event_menu_frame = 2131233198;
    public static int event_play_frame = 2131233199;
    public static int event_top_frame = 2131233200;
    /**
     * The ids jump here from 2131233200 to 2131233282, leaving 81 values unused in this class. The
     * values are not a dense index, so a position in the list cannot be worked out from an id.
     */
    public static int exp_full = 2131233282;
    public static int exp_prestige_empty = 2131233283;
    public static int extra_element1 = 2131233284;
    public static int extra_element2 = 2131233285;
    public static int extra_element3 = 2131233286;
    public static int extra_element4 = 2131233287;
    public static int extra_element5 = 2131233288;
    public static int game_bg = 2131233289;
    public static int gift_1 = 2131233290;
    /**
     * gift_10 sorts before gift_3 because names compare character by character. The list runs
     * gift_1, gift_10, gift_101 … gift_19, gift_20, gift_21, gift_3 … gift_9, and that is not
     * numeric order.
     */
    public static int gift_10 = 2131233291;
    public static int gift_101 = 2131233292;
    public static int gift_102 = 2131233293;
    public static int gift_103 = 2131233294;
    public static int gift_11 = 2131233295;
    public static int gift_12 = 2131233296;
    /**
     * gift_2 has no field. A number in a range may have no matching field, so code building a name
     * from a number cannot assume one exists.
     */
    public static int gift_1211 = 2131233297;
    public static int gift_1212 = 2131233298;
    public static int gift_1213 = 2131233299;
    public static int gift_1214 = 2131233300;
    public static int gift_1215 = 2131233301;
    public static int gift_13 = 2131233302;
    public static int gift_14 = 2131233303;
    public static int gift_15 = 2131233304;
    public static int gift_16 = 2131233305;
    public static int gift_17 = 2131233306;
    public static int gift_18 = 2131233307;
    public static int gift_19 = 2131233308;
    public static int gift_20 = 2131233309;
    public static int gift_21 = 2131233310;
    public static int gift_3 = 2131233311;
    public static int gift_4 = 2131233312;
    /**
     * The 4000x ids skip several numbers in the names (40015, 40016, 40018, 40019, 40021 and 40031
     * to 40034 are absent). The ids still run without a break from 2131233313 to 2131233338.
     */
    public static int gift_40001 = 2131233313;
    public static int gift_40002 = 2131233314;
    public static int gift_40003 = 2131233315;
    public static int gift_40004 = 2131233316;
    public static int gift_40005 = 2131233317;
    public static int gift_40006 = 2131233318;
    public static int gift_40007 = 2131233319;
    public static int gift_40008 = 2131233320;
    public static int gift_40009 = 2131233321;
    public static int gift_40010 = 2131233322;
    public static int gift_40011 = 2131233323;
    public static int gift_40012 = 2131233324;
    public static int gift_40013 = 2131233325;
    public static int gift_40014 = 2131233326;
    public static int gift_40017 = 2131233327;
    public static int gift_40020 = 2131233328;
    public static int gift_40022 = 2131233329;
    public static int gift_40023 = 2131233330;
    public static int gift_40024 = 2131233331;
    public static int gift_40025 = 2131233332;
    public static int gift_40026 = 2131233333;
    public static int gift_40027 = 2131233334;
    public static int gift_40028 = 2131233335;
    public static int gift_40029 = 2131233336;
    public static int gift_40030 = 2131233337;
    public static int gift_40035 = 2131233338;
    public static int gift_5 = 2131233339;
    public static int gift_6 = 2131233340;
    public static int gift_7 = 2131233341;
    public static int gift_8 = 2131233342;
    public static int gift_9 = 2131233343;
    /**
     * Named gift entries follow the numbered ones because '9' sorts before 'a'. gift_9 is
     * 2131233343 and gift_arthur is 2131233344.
     */
    public static int gift_arthur = 2131233344;
    public static int gift_egypt = 2131233345;
    public static int gift_greek = 2131233346;
    public static int gift_maurya = 2131233347;
    public static int gift_persia = 2131233348;
    public static int gift_qin = 2131233349;
    public static int gift_roman = 2131233350;
    public static int gift_spian = 2131233351;
    public static int gift_wei = 2131233352;
    /**
     * greek_1 to greek_5 form an unbroken set of five, like extra_element1 to 5, event_empire1 to
     * 5 and invade_1 to 5.
     */
    public static int greek_1 = 2131233353;
    public static int greek_2 = 2131233354;
    public static int greek_3 = 2131233355;
    public static int greek_4 = 2131233356;
    public static int greek_5 = 2131233357;
    public static int guide_icon = 2131233358;
    public static int guide_icon2 = 2131233359;
    public static int guide_text_frame = 2131233360;
    /**
     * guidesquare_1 to guidesquare_30 has a field for every number. It is listed in string order,
     * so guidesquare_2 comes after guidesquare_19 and guidesquare_30 comes between guidesquare_3
     * and guidesquare_4.
     */
    public static int guidesquare_1 = 2131233361;
    public static int guidesquare_10 = 2131233362;
    public static int guidesquare_11 = 2131233363;
    public static int guidesquare_12 = 2131233364;
    public static int guidesquare_13 = 2131233365;
    public static int guidesquare_14 = 2131233366;
    public static int guidesquare_15 = 2131233367;
    public static int guidesquare_16 = 2131233368;
    public static int guidesquare_17 = 2131233369;
    public static int guidesquare_18 = 2131233370;
    public static int guidesquare_19 = 2131233371;
    public static int guidesquare_2 = 2131233372;
    public static int guidesquare_20 = 2131233373;
    public static int guidesquare_21 = 2131233374;
    public static int guidesquare_22 = 2131233375;
    public static int guidesquare_23 = 2131233376;
    public static int guidesquare_24 = 2131233377;
    public static int guidesquare_25 = 2131233378;
    public static int guidesquare_26 = 2131233379;
    public static int guidesquare_27 = 2131233380;
    public static int guidesquare_28 = 2131233381;
    public static int guidesquare_29 = 2131233382;
    public static int guidesquare_3 = 2131233383;
    public static int guidesquare_30 = 2131233384;
    public static int guidesquare_4 = 2131233385;
    public static int guidesquare_5 = 2131233386;
    public static int guidesquare_6 = 2131233387;
    public static int guidesquare_7 = 2131233388;
    public static int guidesquare_8 = 2131233389;
    public static int guidesquare_9 = 2131233390;
    /**
     * heal_1 to heal_17 and holyshield_1 to holyshield_17 both have a field for every number.
     * hot_1 to hot_15 has one for every number up to 15.
     */
    public static int heal_1 = 2131233391;
    public static int heal_10 = 2131233392;
    public static int heal_11 = 2131233393;
    public static int heal_12 = 2131233394;
    public static int heal_13 = 2131233395;
    public static int heal_14 = 2131233396;
    public static int heal_15 = 2131233397;
    public static int heal_16 = 2131233398;
    public static int heal_17 = 2131233399;
    public static int heal_2 = 2131233400;
    public static int heal_3 = 2131233401;
    public static int heal_4 = 2131233402;
    public static int heal_5 = 2131233403;
    public static int heal_6 = 2131233404;
    public static int heal_7 = 2131233405;
    public static int heal_8 = 2131233406;
    public static int heal_9 = 2131233407;
    /**
     * A shorter name that is a prefix of a longer one sorts first, so hero_coupon comes before
     * hero_coupon_icon.
     */
    public static int hero_coupon = 2131233408;
    public static int hero_coupon_icon = 2131233409;
    public static int hero_icon_filter = 2131233410;
    public static int hero_icon_order = 2131233411;
    public static int hero_reward_frame = 2131233412;
    /**
     * The ids skip 2131233413 between hero_reward_frame and holiday_bg. Consecutive names do not
     * always mean consecutive ids.
     */
    public static int holiday_bg = 2131233414;
    public static int holiday_lottery_top = 2131233415;
    public static int holiday_lottery_ui = 2131233416;
    public static int holiday_money = 2131233417;
    public static int holyshield_1 = 2131233418;
    public static int holyshield_10 = 2131233419;
    public static int holyshield_11 = 2131233420;
    public static int holyshield_12 = 2131233421;
    public static int holyshield_13 = 2131233422;
    public static int holyshield_14 = 2131233423;
    public static int holyshield_15 = 2131233424;
    public static int holyshield_16 = 2131233425;
    public static int holyshield_17 = 2131233426;
    public static int holyshield_2 = 2131233427;
    public static int holyshield_3 = 2131233428;
    public static int holyshield_4 = 2131233429;
    public static int holyshield_5 = 2131233430;
    public static int holyshield_6 = 2131233431;
    public static int holyshield_7 = 2131233432;
    public static int holyshield_8 = 2131233433;
    public static int holyshield_9 = 2131233434;
    public static int hot_1 = 2131233435;
    public static int hot_10 = 2131233436;
    public static int hot_11 = 2131233437;
    public static int hot_12 = 2131233438;
    public static int hot_13 = 2131233439;
    public static int hot_14 = 2131233440;
    public static int hot_15 = 2131233441;
    public static int hot_2 = 2131233442;
    public static int hot_3 = 2131233443;
    public static int hot_4 = 2131233444;
    public static int hot_5 = 2131233445;
    public static int hot_6 = 2131233446;
    public static int hot_7 = 2131233447;
    public static int hot_8 = 2131233448;
    public static int hot_9 = 2131233449;
    /**
     * Another jump, from hot_9 (2131233449) to icon_condition_1 (2131233501), leaves 51 values
     * unused in this class.
     */
    public static int icon_condition_1 = 2131233501;
    public static int icon_condition_2 = 2131233502;
    public static int icon_condition_3 = 2131233503;
    public static int icon_launcher = 2131233504;
    public static int icon_sign = 2131233505;
    public static int icon_unequip = 2131233506;
    public static int invade_1 = 2131233507;
    public static int invade_2 = 2131233508;
    public static int invade_3 = 2131233509;
    public static int invade_4 = 2131233510;
    public static int invade_5 = 2131233511;
    /**
     * item_11 has no field; the list goes from item_10 straight to item_12. item_1 to item_16 is
     * therefore not a complete run.
     */
    public static int item_1 = 2131233512;
    public static int item_10 = 2131233513;
    public static int item_12 = 2131233514;
    public static int item_13 = 2131233515;
    public static int item_14 = 2131233516;
    public static int item_15 = 2131233517;
    public static int item_16 = 2131233518;
    public static int item_2 = 2131233519;
    public static int item_3 = 2131233520;
    public static int item_4 = 2131233521;
    public static int item_5 = 2131233522;
    public static int item_6 = 2131233523;
    public static int item_7 = 2131233524;
    public static int item_8 = 2131233525;
    public static int item_9 = 2131233526;
    public static int item_lorvidor_exp = 2131233527;
    /**
     * The quality entries start at 0, not 1, so item_quality_0 to item_quality_3 gives four
     * values.
     */
    public static int item_quality_0 = 2131233528;
    public static int item_quality_1 = 2131233529;
    public static int item_quality_2 = 2131233530;
    public static int item_quality_3 = 2131233531;
    public static int logo = 2131233532;
    /**
     * lottery1_icon and lottery2_icon come before lottery_decor_1 because '1' and '2' sort before
     * '_'.
     */
    public static int lottery1_icon = 2131233533;
    public static int lottery2_icon = 2131233534;
    public static int lottery_decor_1 = 2131233535;
    public static int lottery_decor_2 = 2131233536;
    public static int lottery_icon = 2131233537;
    /**
     * This is the largest value here. It is still 16250109 below Integer.MAX_VALUE (2147483647),
     * so all these ids are positive ints.
     */
    public static int lottery_money = 2131233538;
  }
}
