package com.pelsalio.chuanqirensheng;

/**
 * Holds only static members and is final; nothing here creates an instance, so every value is read
 * as AppResources.drawable.name and whatever is stored in the field at that moment is what the
 * reader gets.
 */
public final class AppResources {

    /**
     * 图片资源
     */
    public static final class drawable {
        /**
         * These fields are public static but not final, so any code can overwrite an id at run
         * time and every later reader sees the new value. Because they are not compile-time
         * constants, they cannot appear as case labels in a switch; compare them with if/else or
         * look them up in a map instead. Names are sorted as plain text, not by the number after
         * the underscore. Values climb by exactly one along that sorted order, and no two fields
         * share a value.
         */
        public static int commondefend_13 = 2131231328;
        public static int commondefend_14 = 2131231329;
        public static int commondefend_15 = 2131231330;
        public static int commondefend_16 = 2131231331;
        public static int commondefend_17 = 2131231332;
        public static int commondefend_18 = 2131231333;
        public static int commondefend_19 = 2131231334;
        /**
         * Text order puts commondefend_2 after commondefend_19, so the suffix is not an offset.
         * commondefend_14 is one above commondefend_13 (2131231328), but commondefend_2 is
         * 2131231335, seven above it.
         */
        public static int commondefend_2 = 2131231335;
        public static int commondefend_20 = 2131231336;
        public static int commondefend_21 = 2131231337;
        public static int commondefend_3 = 2131231338;
        public static int commondefend_4 = 2131231339;
        public static int commondefend_5 = 2131231340;
        public static int commondefend_6 = 2131231341;
        public static int commondefend_7 = 2131231342;
        public static int commondefend_8 = 2131231343;
        public static int commondefend_9 = 2131231344;
        public static int complete_1 = 2131231345;
        public static int complete_2 = 2131231346;
        public static int complete_3 = 2131231347;
        public static int complete_4 = 2131231348;
        public static int complete_5 = 2131231349;
        public static int complete_6 = 2131231350;
        public static int complete_7 = 2131231351;
        public static int conscription_1 = 2131231352;
        public static int conscription_2 = 2131231353;
        public static int conscription_3 = 2131231354;
        /**
         * The same text sort places every control10_ entry ahead of control1_1, so the groups do
         * not follow the number after "control". Walking a group by adding its frame index to a
         * base value lands on the wrong images; a lookup has to go through the named fields. Group
         * sizes differ: control1 has 15, control2 21, control3 12, control4 29, control5 17,
         * control6 12, control7 9, control8 19, control9 12 and control10 12.
         */
        public static int control10_1 = 2131231355;
        public static int control10_10 = 2131231356;
        public static int control10_11 = 2131231357;
        public static int control10_12 = 2131231358;
        public static int control10_2 = 2131231359;
        public static int control10_3 = 2131231360;
        public static int control10_4 = 2131231361;
        public static int control10_5 = 2131231362;
        public static int control10_6 = 2131231363;
        public static int control10_7 = 2131231364;
        public static int control10_8 = 2131231365;
        public static int control10_9 = 2131231366;
        /**
         * Worked case: control1_1 is 2131231367 but control1_2 is 2131231374, seven higher,
         * because control1_10 to control1_15 sit between them. Adding (n - 1) to control1_1 only
         * reaches the right field for n = 1; n = 2 gives 2131231368, which is control1_10.
         */
        public static int control1_1 = 2131231367;
        public static int control1_10 = 2131231368;
        public static int control1_11 = 2131231369;
        public static int control1_12 = 2131231370;
        public static int control1_13 = 2131231371;
        public static int control1_14 = 2131231372;
        public static int control1_15 = 2131231373;
        public static int control1_2 = 2131231374;
        public static int control1_3 = 2131231375;
        public static int control1_4 = 2131231376;
        public static int control1_5 = 2131231377;
        public static int control1_6 = 2131231378;
        public static int control1_7 = 2131231379;
        public static int control1_8 = 2131231380;
        public static int control1_9 = 2131231381;
        public static int control2_1 = 2131231382;
        public static int control2_10 = 2131231383;
        public static int control2_11 = 2131231384;
        public static int control2_12 = 2131231385;
        public static int control2_13 = 2131231386;
        public static int control2_14 = 2131231387;
        public static int control2_15 = 2131231388;
        public static int control2_16 = 2131231389;
        public static int control2_17 = 2131231390;
        public static int control2_18 = 2131231391;
        public static int control2_19 = 2131231392;
        public static int control2_2 = 2131231393;
        public static int control2_20 = 2131231394;
        public static int control2_21 = 2131231395;
        public static int control2_3 = 2131231396;
        public static int control2_4 = 2131231397;
        public static int control2_5 = 2131231398;
        public static int control2_6 = 2131231399;
        public static int control2_7 = 2131231400;
        public static int control2_8 = 2131231401;
        public static int control2_9 = 2131231402;
        public static int control3_1 = 2131231403;
        public static int control3_10 = 2131231404;
        public static int control3_11 = 2131231405;
        public static int control3_12 = 2131231406;
        public static int control3_2 = 2131231407;
        public static int control3_3 = 2131231408;
        public static int control3_4 = 2131231409;
        public static int control3_5 = 2131231410;
        public static int control3_6 = 2131231411;
        public static int control3_7 = 2131231412;
        public static int control3_8 = 2131231413;
        public static int control3_9 = 2131231414;
        public static int control4_1 = 2131231415;
        public static int control4_10 = 2131231416;
        public static int control4_11 = 2131231417;
        public static int control4_12 = 2131231418;
        public static int control4_13 = 2131231419;
        public static int control4_14 = 2131231420;
        public static int control4_15 = 2131231421;
        public static int control4_16 = 2131231422;
        public static int control4_17 = 2131231423;
        public static int control4_18 = 2131231424;
        public static int control4_19 = 2131231425;
        public static int control4_2 = 2131231426;
        public static int control4_20 = 2131231427;
        public static int control4_21 = 2131231428;
        public static int control4_22 = 2131231429;
        public static int control4_23 = 2131231430;
        public static int control4_24 = 2131231431;
        public static int control4_25 = 2131231432;
        public static int control4_26 = 2131231433;
        public static int control4_27 = 2131231434;
        public static int control4_28 = 2131231435;
        public static int control4_29 = 2131231436;
        public static int control4_3 = 2131231437;
        public static int control4_4 = 2131231438;
        public static int control4_5 = 2131231439;
        public static int control4_6 = 2131231440;
        public static int control4_7 = 2131231441;
        public static int control4_8 = 2131231442;
        public static int control4_9 = 2131231443;
        public static int control5_1 = 2131231444;
        public static int control5_10 = 2131231445;
        public static int control5_11 = 2131231446;
        public static int control5_12 = 2131231447;
        public static int control5_13 = 2131231448;
        public static int control5_14 = 2131231449;
        public static int control5_15 = 2131231450;
        public static int control5_16 = 2131231451;
        public static int control5_17 = 2131231452;
        public static int control5_2 = 2131231453;
        public static int control5_3 = 2131231454;
        public static int control5_4 = 2131231455;
        public static int control5_5 = 2131231456;
        public static int control5_6 = 2131231457;
        public static int control5_7 = 2131231458;
        public static int control5_8 = 2131231459;
        public static int control5_9 = 2131231460;
        public static int control6_1 = 2131231461;
        public static int control6_10 = 2131231462;
        public static int control6_11 = 2131231463;
        public static int control6_12 = 2131231464;
        public static int control6_2 = 2131231465;
        public static int control6_3 = 2131231466;
        public static int control6_4 = 2131231467;
        public static int control6_5 = 2131231468;
        public static int control6_6 = 2131231469;
        public static int control6_7 = 2131231470;
        public static int control6_8 = 2131231471;
        public static int control6_9 = 2131231472;
        /**
         * control7 has only single-digit suffixes, so its text order and suffix order agree and
         * control7_n is 2131231473 + (n - 1), e.g. control7_5 is 2131231477. The same holds for
         * every group here that stops at 9 or below, such as complete, dead, dot2 and dot3, but
         * not for any group that reaches 10.
         */
        public static int control7_1 = 2131231473;
        public static int control7_2 = 2131231474;
        public static int control7_3 = 2131231475;
        public static int control7_4 = 2131231476;
        public static int control7_5 = 2131231477;
        public static int control7_6 = 2131231478;
        public static int control7_7 = 2131231479;
        public static int control7_8 = 2131231480;
        public static int control7_9 = 2131231481;
        public static int control8_1 = 2131231482;
        public static int control8_10 = 2131231483;
        public static int control8_11 = 2131231484;
        public static int control8_12 = 2131231485;
        public static int control8_13 = 2131231486;
        public static int control8_14 = 2131231487;
        public static int control8_15 = 2131231488;
        public static int control8_16 = 2131231489;
        public static int control8_17 = 2131231490;
        public static int control8_18 = 2131231491;
        public static int control8_19 = 2131231492;
        public static int control8_2 = 2131231493;
        public static int control8_3 = 2131231494;
        public static int control8_4 = 2131231495;
        public static int control8_5 = 2131231496;
        public static int control8_6 = 2131231497;
        public static int control8_7 = 2131231498;
        public static int control8_8 = 2131231499;
        public static int control8_9 = 2131231500;
        public static int control9_1 = 2131231501;
        public static int control9_10 = 2131231502;
        public static int control9_11 = 2131231503;
        public static int control9_12 = 2131231504;
        public static int control9_2 = 2131231505;
        public static int control9_3 = 2131231506;
        public static int control9_4 = 2131231507;
        public static int control9_5 = 2131231508;
        public static int control9_6 = 2131231509;
        public static int control9_7 = 2131231510;
        public static int control9_8 = 2131231511;
        public static int control9_9 = 2131231512;
        public static int coupon_ally = 2131231513;
        public static int coupon_skill = 2131231514;
        public static int crisis_1 = 2131231515;
        public static int crisis_2 = 2131231516;
        public static int crisis_3 = 2131231517;
        public static int crisis_4 = 2131231518;
        public static int crisis_5 = 2131231519;
        /**
         * damage_num_0 to damage_num_9 form a run where suffix order and value order agree, since
         * single digits sort the same as text. Digit d maps to 2131231520 + d; for 7 that gives
         * 2131231527, which is damage_num_7.
         */
        public static int damage_num_0 = 2131231520;
        public static int damage_num_1 = 2131231521;
        public static int damage_num_2 = 2131231522;
        public static int damage_num_3 = 2131231523;
        public static int damage_num_4 = 2131231524;
        public static int damage_num_5 = 2131231525;
        public static int damage_num_6 = 2131231526;
        public static int damage_num_7 = 2131231527;
        public static int damage_num_8 = 2131231528;
        public static int damage_num_9 = 2131231529;
        /**
         * The two sign images follow directly after the digits: minus is 2131231530 and plus is
         * 2131231531. An offset of 10 or 11 from damage_num_0 reaches them, and an offset of 12
         * already gives 2131231532, which is dead_1.
         */
        public static int damage_num_minus = 2131231530;
        public static int damage_num_plus = 2131231531;
        public static int dead_1 = 2131231532;
        public static int dead_2 = 2131231533;
        public static int dead_3 = 2131231534;
        public static int dead_4 = 2131231535;
        public static int dead_5 = 2131231536;
        public static int dead_6 = 2131231537;
        public static int dead_7 = 2131231538;
        public static int dead_8 = 2131231539;
        /**
         * After deafult_head at 2131231540 the next value is 2131231546 on develop_1; no field in
         * this class holds 2131231541 to 2131231545. Code that walks a numeric range of these
         * values must expect numbers with no field behind them.
         */
        public static int deafult_head = 2131231540;
        public static int develop_1 = 2131231546;
        public static int develop_2 = 2131231547;
        public static int develop_3 = 2131231548;
        public static int develop_4 = 2131231549;
        public static int develop_5 = 2131231550;
        public static int dialog_frame = 2131231551;
        /**
         * dice_1 to dice_19 are interleaved with other text-sorted entries. dice_1_1, dice_1_2 and
         * dice_1_3 sit between dice_19 and dice_2, so dice_2 is 2131231566, fourteen above dice_1
         * at 2131231552.
         */
        public static int dice_1 = 2131231552;
        public static int dice_10 = 2131231553;
        public static int dice_11 = 2131231554;
        public static int dice_12 = 2131231555;
        public static int dice_13 = 2131231556;
        public static int dice_14 = 2131231557;
        public static int dice_15 = 2131231558;
        public static int dice_16 = 2131231559;
        public static int dice_17 = 2131231560;
        public static int dice_18 = 2131231561;
        public static int dice_19 = 2131231562;
        /**
         * Two-part names dice_N_1 to dice_N_3 exist here only for N from 1 to 6. Each group of
         * three comes directly after its dice_N; for example, dice_3 is 2131231570 and dice_3_1 to
         * dice_3_3 are 2131231571 to 2131231573.
         */
        public static int dice_1_1 = 2131231563;
        public static int dice_1_2 = 2131231564;
        public static int dice_1_3 = 2131231565;
        public static int dice_2 = 2131231566;
        public static int dice_2_1 = 2131231567;
        public static int dice_2_2 = 2131231568;
        public static int dice_2_3 = 2131231569;
        public static int dice_3 = 2131231570;
        public static int dice_3_1 = 2131231571;
        public static int dice_3_2 = 2131231572;
        public static int dice_3_3 = 2131231573;
        public static int dice_4 = 2131231574;
        public static int dice_4_1 = 2131231575;
        public static int dice_4_2 = 2131231576;
        public static int dice_4_3 = 2131231577;
        public static int dice_5 = 2131231578;
        public static int dice_5_1 = 2131231579;
        public static int dice_5_2 = 2131231580;
        public static int dice_5_3 = 2131231581;
        public static int dice_6 = 2131231582;
        public static int dice_6_1 = 2131231583;
        public static int dice_6_2 = 2131231584;
        public static int dice_6_3 = 2131231585;
        public static int dice_7 = 2131231586;
        public static int dice_8 = 2131231587;
        public static int dice_9 = 2131231588;
        public static int dice_icon = 2131231589;
        public static int disarm_1 = 2131231590;
        public static int disarm_2 = 2131231591;
        public static int disarm_3 = 2131231592;
        public static int disarm_4 = 2131231593;
        public static int disarm_5 = 2131231594;
        public static int disarm_6 = 2131231595;
        public static int disarm_7 = 2131231596;
        public static int disarm_8 = 2131231597;
        public static int disarm_9 = 2131231598;
        public static int disaster_1 = 2131231599;
        public static int disaster_2 = 2131231600;
        public static int disaster_3 = 2131231601;
        public static int disaster_4 = 2131231602;
        public static int dispel_1 = 2131231603;
        public static int dispel_2 = 2131231604;
        public static int dispel_3 = 2131231605;
        public static int dispel_4 = 2131231606;
        public static int dispel_5 = 2131231607;
        public static int dispel_6 = 2131231608;
        /**
         * The dot groups differ in length: dot1 has 10 entries, dot2 8, dot3 9, dot4 28 and dot5
         * 11. A frame index must stay within its own group's count, because the value just past
         * the end belongs to the next group. dot2_8 is 2131231626, and 2131231627 is dot3_1.
         */
        public static int dot1_1 = 2131231609;
        public static int dot1_10 = 2131231610;
        public static int dot1_2 = 2131231611;
        public static int dot1_3 = 2131231612;
        public static int dot1_4 = 2131231613;
        public static int dot1_5 = 2131231614;
        public static int dot1_6 = 2131231615;
        public static int dot1_7 = 2131231616;
        public static int dot1_8 = 2131231617;
        public static int dot1_9 = 2131231618;
        public static int dot2_1 = 2131231619;
        public static int dot2_2 = 2131231620;
        public static int dot2_3 = 2131231621;
        public static int dot2_4 = 2131231622;
        public static int dot2_5 = 2131231623;
        public static int dot2_6 = 2131231624;
        public static int dot2_7 = 2131231625;
        public static int dot2_8 = 2131231626;
        public static int dot3_1 = 2131231627;
        public static int dot3_2 = 2131231628;
        public static int dot3_3 = 2131231629;
        public static int dot3_4 = 2131231630;
        public static int dot3_5 = 2131231631;
        public static int dot3_6 = 2131231632;
        public static int dot3_7 = 2131231633;
        public static int dot3_8 = 2131231634;
        public static int dot3_9 = 2131231635;
        public static int dot4_1 = 2131231636;
        public static int dot4_10 = 2131231637;
        public static int dot4_11 = 2131231638;
        public static int dot4_12 = 2131231639;
        public static int dot4_13 = 2131231640;
        public static int dot4_14 = 2131231641;
        public static int dot4_15 = 2131231642;
        public static int dot4_16 = 2131231643;
        public static int dot4_17 = 2131231644;
        public static int dot4_18 = 2131231645;
        public static int dot4_19 = 2131231646;
        public static int dot4_2 = 2131231647;
        public static int dot4_20 = 2131231648;
        public static int dot4_21 = 2131231649;
        public static int dot4_22 = 2131231650;
        public static int dot4_23 = 2131231651;
        public static int dot4_24 = 2131231652;
        public static int dot4_25 = 2131231653;
        public static int dot4_26 = 2131231654;
        public static int dot4_27 = 2131231655;
        public static int dot4_28 = 2131231656;
        public static int dot4_3 = 2131231657;
        public static int dot4_4 = 2131231658;
        public static int dot4_5 = 2131231659;
        public static int dot4_6 = 2131231660;
        public static int dot4_7 = 2131231661;
        public static int dot4_8 = 2131231662;
        public static int dot4_9 = 2131231663;
        public static int dot5_1 = 2131231664;
        public static int dot5_10 = 2131231665;
        public static int dot5_11 = 2131231666;
        public static int dot5_2 = 2131231667;
        public static int dot5_3 = 2131231668;
        public static int dot5_4 = 2131231669;
        public static int dot5_5 = 2131231670;
        public static int dot5_6 = 2131231671;
        public static int dot5_7 = 2131231672;
        public static int dot5_8 = 2131231673;
        public static int dot5_9 = 2131231674;
        /**
         * draw_1 to draw_63 cover the 63 values from 2131231675 to 2131231737, but not in suffix
         * order. draw_2 is 2131231686, eleven above draw_1, and draw_9 holds the last value of the
         * run. draw_icon and draw_label follow at 2131231738 and 2131231739.
         */
        public static int draw_1 = 2131231675;
        public static int draw_10 = 2131231676;
        public static int draw_11 = 2131231677;
        public static int draw_12 = 2131231678;
        public static int draw_13 = 2131231679;
        public static int draw_14 = 2131231680;
        public static int draw_15 = 2131231681;
        public static int draw_16 = 2131231682;
        public static int draw_17 = 2131231683;
        public static int draw_18 = 2131231684;
        public static int draw_19 = 2131231685;
        public static int draw_2 = 2131231686;
        public static int draw_20 = 2131231687;
        public static int draw_21 = 2131231688;
        public static int draw_22 = 2131231689;
        public static int draw_23 = 2131231690;
        public static int draw_24 = 2131231691;
        public static int draw_25 = 2131231692;
        public static int draw_26 = 2131231693;
        public static int draw_27 = 2131231694;
        public static int draw_28 = 2131231695;
        public static int draw_29 = 2131231696;
        public static int draw_3 = 2131231697;
        public static int draw_30 = 2131231698;
        public static int draw_31 = 2131231699;
        public static int draw_32 = 2131231700;
        public static int draw_33 = 2131231701;
        public static int draw_34 = 2131231702;
        public static int draw_35 = 2131231703;
        public static int draw_36 = 2131231704;
        public static int draw_37 = 2131231705;
        public static int draw_38 = 2131231706;
        public static int draw_39 = 2131231707;
        public static int draw_4 = 2131231708;
        public static int draw_40 = 2131231709;
        public static int draw_41 = 2131231710;
        public static int draw_42 = 2131231711;
        public static int draw_43 = 2131231712;
        public static int draw_44 = 2131231713;
        public static int draw_45 = 2131231714;
        public static int draw_46 = 2131231715;
        public static int draw_47 = 2131231716;
        public static int draw_48 = 2131231717;
        public static int draw_49 = 2131231718;
        public static int draw_5 = 2131231719;
        public static int draw_50 = 2131231720;
        public static int draw_51 = 2131231721;
        public static int draw_52 = 2131231722;
        public static int draw_53 = 2131231723;
        public static int draw_54 = 2131231724;
        public static int draw_55 = 2131231725;
        public static int draw_56 = 2131231726;
        public static int draw_57 = 2131231727;
        public static int draw_58 = 2131231728;
        public static int draw_59 = 2131231729;
        public static int draw_6 = 2131231730;
        public static int draw_60 = 2131231731;
        public static int draw_61 = 2131231732;
        public static int draw_62 = 2131231733;
        public static int draw_63 = 2131231734;
        public static int draw_7 = 2131231735;
        public static int draw_8 = 2131231736;
        public static int draw_9 = 2131231737;
        public static int draw_icon = 2131231738;
        public static int draw_label = 2131231739;
        /**
         * The effect groups run effect10, effect11, then effect1 through effect8, again in text
         * order. effect10_1 at 2131231740 comes before effect1_1 at 2131231762.
         */
        public static int effect10_1 = 2131231740;
        public static int effect10_10 = 2131231741;
        public static int effect10_11 = 2131231742;
        public static int effect10_12 = 2131231743;
        public static int effect10_13 = 2131231744;
        public static int effect10_14 = 2131231745;
        public static int effect10_15 = 2131231746;
        public static int effect10_16 = 2131231747;
        public static int effect10_2 = 2131231748;
        public static int effect10_3 = 2131231749;
        public static int effect10_4 = 2131231750;
        public static int effect10_5 = 2131231751;
        public static int effect10_6 = 2131231752;
        public static int effect10_7 = 2131231753;
        public static int effect10_8 = 2131231754;
        public static int effect10_9 = 2131231755;
        public static int effect11_1 = 2131231756;
        public static int effect11_2 = 2131231757;
        public static int effect11_3 = 2131231758;
        public static int effect11_4 = 2131231759;
        public static int effect11_5 = 2131231760;
        public static int effect11_6 = 2131231761;
        public static int effect1_1 = 2131231762;
        public static int effect1_10 = 2131231763;
        public static int effect1_2 = 2131231764;
        public static int effect1_3 = 2131231765;
        public static int effect1_4 = 2131231766;
        public static int effect1_5 = 2131231767;
        public static int effect1_6 = 2131231768;
        public static int effect1_7 = 2131231769;
        public static int effect1_8 = 2131231770;
        public static int effect1_9 = 2131231771;
        public static int effect2_1 = 2131231772;
        public static int effect2_2 = 2131231773;
        public static int effect2_3 = 2131231774;
        public static int effect2_4 = 2131231775;
        public static int effect2_5 = 2131231776;
        public static int effect2_6 = 2131231777;
        public static int effect2_7 = 2131231778;
        public static int effect3_1 = 2131231779;
        public static int effect3_2 = 2131231780;
        public static int effect3_3 = 2131231781;
        public static int effect3_4 = 2131231782;
        public static int effect3_5 = 2131231783;
        public static int effect3_6 = 2131231784;
        public static int effect3_7 = 2131231785;
        public static int effect3_8 = 2131231786;
        /**
         * effect4 is the largest group, with 33 entries spanning 2131231787 to 2131231819.
         * effect4_2 sits at 2131231798, eleven above effect4_1, because effect4_10 to effect4_19
         * sort between them.
         */
        public static int effect4_1 = 2131231787;
        public static int effect4_10 = 2131231788;
        public static int effect4_11 = 2131231789;
        public static int effect4_12 = 2131231790;
        public static int effect4_13 = 2131231791;
        public static int effect4_14 = 2131231792;
        public static int effect4_15 = 2131231793;
        public static int effect4_16 = 2131231794;
        public static int effect4_17 = 2131231795;
        public static int effect4_18 = 2131231796;
        public static int effect4_19 = 2131231797;
        public static int effect4_2 = 2131231798;
        public static int effect4_20 = 2131231799;
        public static int effect4_21 = 2131231800;
        public static int effect4_22 = 2131231801;
        public static int effect4_23 = 2131231802;
        public static int effect4_24 = 2131231803;
        public static int effect4_25 = 2131231804;
        public static int effect4_26 = 2131231805;
        public static int effect4_27 = 2131231806;
        public static int effect4_28 = 2131231807;
        public static int effect4_29 = 2131231808;
        public static int effect4_3 = 2131231809;
        public static int effect4_30 = 2131231810;
        public static int effect4_31 = 2131231811;
        public static int effect4_32 = 2131231812;
        public static int effect4_33 = 2131231813;
        public static int effect4_4 = 2131231814;
        public static int effect4_5 = 2131231815;
        public static int effect4_6 = 2131231816;
        public static int effect4_7 = 2131231817;
        public static int effect4_8 = 2131231818;
        public static int effect4_9 = 2131231819;
        public static int effect5_1 = 2131231820;
        public static int effect5_10 = 2131231821;
        public static int effect5_2 = 2131231822;
        public static int effect5_3 = 2131231823;
        public static int effect5_4 = 2131231824;
        public static int effect5_5 = 2131231825;
        public static int effect5_6 = 2131231826;
        public static int effect5_7 = 2131231827;
        public static int effect5_8 = 2131231828;
        public static int effect5_9 = 2131231829;
        public static int effect6_1 = 2131231830;
        public static int effect6_10 = 2131231831;
        public static int effect6_11 = 2131231832;
        public static int effect6_12 = 2131231833;
        public static int effect6_13 = 2131231834;
        public static int effect6_14 = 2131231835;
        public static int effect6_15 = 2131231836;
        public static int effect6_2 = 2131231837;
        public static int effect6_3 = 2131231838;
        public static int effect6_4 = 2131231839;
        public static int effect6_5 = 2131231840;
        public static int effect6_6 = 2131231841;
        public static int effect6_7 = 2131231842;
        public static int effect6_8 = 2131231843;
        public static int effect6_9 = 2131231844;
        public static int effect7_1 = 2131231845;
        public static int effect7_2 = 2131231846;
        public static int effect7_3 = 2131231847;
        public static int effect7_4 = 2131231848;
        public static int effect7_5 = 2131231849;
        public static int effect7_6 = 2131231850;
        public static int effect7_7 = 2131231851;
        public static int effect7_8 = 2131231852;
        public static int effect7_9 = 2131231853;
        public static int effect8_1 = 2131231854;
        public static int effect8_2 = 2131231855;
        public static int effect8_3 = 2131231856;
        public static int effect8_4 = 2131231857;
        public static int effect8_5 = 2131231858;
        public static int effect8_6 = 2131231859;
        /**
         * effect8_7 at 2131231860 is the highest value in this class. effect8 has seven entries,
         * 2131231854 to 2131231860, in suffix order.
         */
        public static int effect8_7 = 2131231860;
    }
}
