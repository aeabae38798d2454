package com.pelsalio.chuanqirensheng;

/**
 * Table of Android resource ids. Each value follows the 0xPPTTEEEE layout: package byte, type
 * byte, then a 16-bit entry index. For example, 0x7f080077 splits into package 0x7f, type 0x08 and
 * entry 0x0077. A value must match an entry in the packaged resource table. An id that matches
 * nothing makes Resources lookups throw Resources.NotFoundException.
 */
public final class AppResources {
	/**
	 * Every id in this class shares type byte 0x08, so ids in this type run from 0x7f080000 up to
	 * 0x7f08ffff. Ids from another nested class must never be passed where a drawable id is
	 * expected, since they point into a different type.
	 */
	public static final class drawable {
		/**
		 * These fields are not final, so they are not compile-time constants. They cannot be used
		 * as switch case labels, and callers read them at run time rather than having the value
		 * inlined.
		 */
		public static int ad_chest = 0x7f080077;
		public static int ad_frame = 0x7f080078;
		public static int ad_icon = 0x7f080079;
		public static int ad_index = 0x7f08007a;
		public static int ad_line = 0x7f08007b;
		public static int ad_value_icon = 0x7f08007c;
		public static int age_warning = 0x7f08007d;
		public static int arthur_1 = 0x7f08007e;
		public static int arthur_2 = 0x7f08007f;
		public static int arthur_3 = 0x7f080080;
		public static int arthur_4 = 0x7f080081;
		public static int arthur_5 = 0x7f080082;
		public static int attack1_1 = 0x7f080083;
		public static int attack1_2 = 0x7f080084;
		public static int attack1_3 = 0x7f080085;
		public static int attack1_4 = 0x7f080086;
		public static int attack1_5 = 0x7f080087;
		public static int attack1_6 = 0x7f080088;
		public static int attack2_1 = 0x7f080089;
		/**
		 * Ids follow the string sort of the names, not the numeric suffix. attack2_1 is
		 * 0x7f080089, attack2_10 is 0x7f08008a, and attack2_2 is 0x7f080094. An animation frame's
		 * id therefore cannot be computed as the base id plus the frame number; each frame has to
		 * be looked up by its own field.
		 */
		public static int attack2_10 = 0x7f08008a;
		public static int attack2_11 = 0x7f08008b;
		public static int attack2_12 = 0x7f08008c;
		public static int attack2_13 = 0x7f08008d;
		public static int attack2_14 = 0x7f08008e;
		public static int attack2_15 = 0x7f08008f;
		public static int attack2_16 = 0x7f080090;
		public static int attack2_17 = 0x7f080091;
		public static int attack2_18 = 0x7f080092;
		public static int attack2_19 = 0x7f080093;
		public static int attack2_2 = 0x7f080094;
		public static int attack2_20 = 0x7f080095;
		public static int attack2_21 = 0x7f080096;
		public static int attack2_22 = 0x7f080097;
		public static int attack2_3 = 0x7f080098;
		public static int attack2_4 = 0x7f080099;
		public static int attack2_5 = 0x7f08009a;
		public static int attack2_6 = 0x7f08009b;
		public static int attack2_7 = 0x7f08009c;
		public static int attack2_8 = 0x7f08009d;
		public static int attack2_9 = 0x7f08009e;
		public static int attack3_1 = 0x7f08009f;
		public static int attack3_10 = 0x7f0800a0;
		public static int attack3_11 = 0x7f0800a1;
		public static int attack3_12 = 0x7f0800a2;
		public static int attack3_13 = 0x7f0800a3;
		public static int attack3_14 = 0x7f0800a4;
		public static int attack3_15 = 0x7f0800a5;
		public static int attack3_16 = 0x7f0800a6;
		public static int attack3_17 = 0x7f0800a7;
		public static int attack3_18 = 0x7f0800a8;
		public static int attack3_2 = 0x7f0800a9;
		public static int attack3_3 = 0x7f0800aa;
		public static int attack3_4 = 0x7f0800ab;
		public static int attack3_5 = 0x7f0800ac;
		public static int attack3_6 = 0x7f0800ad;
		public static int attack3_7 = 0x7f0800ae;
		public static int attack3_8 = 0x7f0800af;
		public static int attack3_9 = 0x7f0800b0;
		public static int attack4_1 = 0x7f0800b1;
		public static int attack4_10 = 0x7f0800b2;
		public static int attack4_11 = 0x7f0800b3;
		public static int attack4_12 = 0x7f0800b4;
		public static int attack4_2 = 0x7f0800b5;
		public static int attack4_3 = 0x7f0800b6;
		public static int attack4_4 = 0x7f0800b7;
		public static int attack4_5 = 0x7f0800b8;
		public static int attack4_6 = 0x7f0800b9;
		public static int attack4_7 = 0x7f0800ba;
		public static int attack4_8 = 0x7f0800bb;
		public static int attack4_9 = 0x7f0800bc;
		public static int attack5_1 = 0x7f0800bd;
		public static int attack5_10 = 0x7f0800be;
		public static int attack5_2 = 0x7f0800bf;
		public static int attack5_3 = 0x7f0800c0;
		public static int attack5_4 = 0x7f0800c1;
		public static int attack5_5 = 0x7f0800c2;
		public static int attack5_6 = 0x7f0800c3;
		public static int attack5_7 = 0x7f0800c4;
		public static int attack5_8 = 0x7f0800c5;
		public static int attack5_9 = 0x7f0800c6;
		/**
		 * attack_1 sorts after attack5_9 because '_' (0x5F) comes after every digit (0x30 to 0x39)
		 * in ASCII. This is why the unnumbered family gets higher ids than attack1 through
		 * attack5.
		 */
		public static int attack_1 = 0x7f0800c7;
		public static int attack_2 = 0x7f0800c8;
		public static int attack_3 = 0x7f0800c9;
		public static int attack_4 = 0x7f0800ca;
		public static int attribute_frame2 = 0x7f0800cb;
		/**
		 * This id is 0x7f0800ce while the previous field is 0x7f0800cb. Ids in this table are not
		 * contiguous, so code must not walk from one field to the next by adding 1.
		 */
		public static int barracks_1 = 0x7f0800ce;
		public static int barracks_2 = 0x7f0800cf;
		public static int barracks_3 = 0x7f0800d0;
		public static int barracks_4 = 0x7f0800d1;
		public static int barracks_5 = 0x7f0800d2;
		public static int battle_4 = 0x7f0800d3;
		public static int battle_5 = 0x7f0800d4;
		public static int battle_attribute_1 = 0x7f0800d5;
		public static int battle_attribute_2 = 0x7f0800d6;
		public static int battle_attribute_3 = 0x7f0800d7;
		public static int battle_attribute_4 = 0x7f0800d8;
		public static int battle_attribute_5 = 0x7f0800d9;
		public static int battle_attribute_6 = 0x7f0800da;
		public static int battle_attribute_7 = 0x7f0800db;
		public static int battle_attribute_8 = 0x7f0800dc;
		public static int battle_attribute_9 = 0x7f0800dd;
		public static int battle_blood_empty = 0x7f0800de;
		public static int battle_blood_full = 0x7f0800df;
		public static int battle_blood_shield_line = 0x7f0800e0;
		public static int battle_buff_frame = 0x7f0800e1;
		public static int battle_debuff_frame = 0x7f0800e2;
		public static int battle_icon1 = 0x7f0800e3;
		public static int battle_icon2 = 0x7f0800e4;
		public static int battle_icon3 = 0x7f0800e5;
		public static int battle_icon4 = 0x7f0800e6;
		public static int battle_icon5 = 0x7f0800e7;
		public static int battle_icon6 = 0x7f0800e8;
		public static int battle_icon_continue = 0x7f0800e9;
		public static int battle_icon_musicoff = 0x7f0800ea;
		public static int battle_icon_musicon = 0x7f0800eb;
		public static int battle_icon_pause = 0x7f0800ec;
		public static int battle_icon_report = 0x7f0800ed;
		public static int battle_icon_soundoff = 0x7f0800ee;
		public static int battle_icon_soundon = 0x7f0800ef;
		public static int battle_icon_tutorial = 0x7f0800f0;
		/**
		 * The same string sort puts x10 ahead of x2, x3 and x5. Any order built from these ids is
		 * alphabetical, not by multiplier.
		 */
		public static int battle_icon_x10 = 0x7f0800f1;
		public static int battle_icon_x2 = 0x7f0800f2;
		public static int battle_icon_x3 = 0x7f0800f3;
		public static int battle_icon_x5 = 0x7f0800f4;
		public static int battle_menu_chain = 0x7f0800f5;
		public static int battle_pass2 = 0x7f0800f6;
		public static int battle_pass4 = 0x7f0800f7;
		public static int battle_race1 = 0x7f0800f8;
		public static int battle_race2 = 0x7f0800f9;
		public static int battle_race3 = 0x7f0800fa;
		public static int battle_race4 = 0x7f0800fb;
		public static int battle_race5 = 0x7f0800fc;
		public static int battle_turn_frame = 0x7f0800fd;
		public static int lorvidor1 = 0x7f0800fe;
		public static int lorvidor2 = 0x7f0800ff;
		public static int lorvidor_decoration = 0x7f080100;
		public static int lorvidor_frame = 0x7f080101;
		public static int lorvidor_get = 0x7f080102;
		public static int lorvidor_get_reward = 0x7f080103;
		public static int lorvidor_level_frame = 0x7f080104;
		public static int lorvidor_level_line = 0x7f080105;
		public static int bg_pvp = 0x7f080106;
		public static int bg_pvp_battle = 0x7f080107;
		public static int bg_pvp_quest = 0x7f080108;
		public static int blood_1 = 0x7f080109;
		public static int blood_2 = 0x7f08010a;
		public static int blood_3 = 0x7f08010b;
		public static int blood_4 = 0x7f08010c;
		public static int blood_5 = 0x7f08010d;
		public static int blood_6 = 0x7f08010e;
		public static int blood_7 = 0x7f08010f;
		public static int bottom_menu1 = 0x7f080110;
		public static int bottom_menu2 = 0x7f080111;
		public static int bottom_menu3 = 0x7f080112;
		public static int bottom_menu4 = 0x7f080113;
		public static int bottom_menu5 = 0x7f080114;
		public static int bottom_menu6 = 0x7f080115;
		/**
		 * The id jumps from 0x7f080115 to 0x7f08011e. Ranges between two fields can therefore hold
		 * ids that no field in this class names.
		 */
		public static int buff_continue_icon = 0x7f08011e;
		public static int buff_layer_icon = 0x7f08011f;
		public static int buff_value_icon = 0x7f080120;
		public static int build_1 = 0x7f080121;
		public static int build_2 = 0x7f080122;
		public static int build_3 = 0x7f080123;
		public static int build_4 = 0x7f080124;
		public static int build_5 = 0x7f080125;
		public static int card_adventure_type_1 = 0x7f080126;
		public static int card_adventure_type_2 = 0x7f080127;
		public static int card_adventure_type_3 = 0x7f080128;
		public static int card_adventure_type_4 = 0x7f080129;
		public static int card_adventure_type_5 = 0x7f08012a;
		public static int card_adventure_type_6 = 0x7f08012b;
		public static int card_adventure_type_7 = 0x7f08012c;
		public static int card_attribute_frame = 0x7f08012d;
		public static int card_attribute_frame2 = 0x7f08012e;
		public static int card_back = 0x7f08012f;
		public static int card_frame_blue = 0x7f080130;
		public static int card_frame_green = 0x7f080131;
		public static int card_frame_orange = 0x7f080132;
		public static int card_icon = 0x7f080133;
		public static int card_label = 0x7f080134;
		public static int card_race_1 = 0x7f080135;
		public static int card_race_2 = 0x7f080136;
		public static int card_race_3 = 0x7f080137;
		public static int card_race_4 = 0x7f080138;
		public static int card_race_5 = 0x7f080139;
		public static int card_skill_type_1 = 0x7f08013a;
		public static int card_skill_type_2 = 0x7f08013b;
		public static int card_skill_type_3 = 0x7f08013c;
		public static int card_skill_type_4 = 0x7f08013d;
		public static int card_skill_type_5 = 0x7f08013e;
		/**
		 * This sequence is numbered from 0, while the other numbered sets here start at 1. It
		 * gives six entries, card_star0 through card_star5, so a value from 0 to 5 matches a
		 * suffix directly.
		 */
		public static int card_star0 = 0x7f08013f;
		public static int card_star1 = 0x7f080140;
		public static int card_star2 = 0x7f080141;
		public static int card_star3 = 0x7f080142;
		public static int card_star4 = 0x7f080143;
		public static int card_star5 = 0x7f080144;
		public static int card_type = 0x7f080145;
		public static int cardeat_1 = 0x7f080146;
		public static int cardeat_2 = 0x7f080147;
		public static int cardeat_3 = 0x7f080148;
		public static int cardeat_4 = 0x7f080149;
		public static int cardeat_5 = 0x7f08014a;
		public static int cardeat_6 = 0x7f08014b;
		public static int cardeat_7 = 0x7f08014c;
		/**
		 * The cbuff sets have different lengths: 10001 has 17 frames, 10004 has 12, 10006 has 8
		 * and 10009 has 7. A frame count cannot be shared between sets; it has to be taken per
		 * set.
		 */
		public static int cbuff10001_1 = 0x7f08014d;
		public static int cbuff10001_10 = 0x7f08014e;
		public static int cbuff10001_11 = 0x7f08014f;
		public static int cbuff10001_12 = 0x7f080150;
		public static int cbuff10001_13 = 0x7f080151;
		public static int cbuff10001_14 = 0x7f080152;
		public static int cbuff10001_15 = 0x7f080153;
		public static int cbuff10001_16 = 0x7f080154;
		public static int cbuff10001_17 = 0x7f080155;
		public static int cbuff10001_2 = 0x7f080156;
		public static int cbuff10001_3 = 0x7f080157;
		public static int cbuff10001_4 = 0x7f080158;
		public static int cbuff10001_5 = 0x7f080159;
		public static int cbuff10001_6 = 0x7f08015a;
		public static int cbuff10001_7 = 0x7f08015b;
		public static int cbuff10001_8 = 0x7f08015c;
		public static int cbuff10001_9 = 0x7f08015d;
		public static int cbuff10002_1 = 0x7f08015e;
		public static int cbuff10002_10 = 0x7f08015f;
		public static int cbuff10002_11 = 0x7f080160;
		public static int cbuff10002_12 = 0x7f080161;
		public static int cbuff10002_13 = 0x7f080162;
		public static int cbuff10002_14 = 0x7f080163;
		public static int cbuff10002_15 = 0x7f080164;
		public static int cbuff10002_16 = 0x7f080165;
		public static int cbuff10002_17 = 0x7f080166;
		public static int cbuff10002_2 = 0x7f080167;
		public static int cbuff10002_3 = 0x7f080168;
		public static int cbuff10002_4 = 0x7f080169;
		public static int cbuff10002_5 = 0x7f08016a;
		public static int cbuff10002_6 = 0x7f08016b;
		public static int cbuff10002_7 = 0x7f08016c;
		public static int cbuff10002_8 = 0x7f08016d;
		public static int cbuff10002_9 = 0x7f08016e;
		public static int cbuff10003_1 = 0x7f08016f;
		public static int cbuff10003_10 = 0x7f080170;
		public static int cbuff10003_11 = 0x7f080171;
		public static int cbuff10003_12 = 0x7f080172;
		public static int cbuff10003_13 = 0x7f080173;
		public static int cbuff10003_14 = 0x7f080174;
		public static int cbuff10003_15 = 0x7f080175;
		public static int cbuff10003_16 = 0x7f080176;
		public static int cbuff10003_17 = 0x7f080177;
		public static int cbuff10003_2 = 0x7f080178;
		public static int cbuff10003_3 = 0x7f080179;
		public static int cbuff10003_4 = 0x7f08017a;
		public static int cbuff10003_5 = 0x7f08017b;
		public static int cbuff10003_6 = 0x7f08017c;
		public static int cbuff10003_7 = 0x7f08017d;
		public static int cbuff10003_8 = 0x7f08017e;
		public static int cbuff10003_9 = 0x7f08017f;
		public static int cbuff10004_1 = 0x7f080180;
		public static int cbuff10004_10 = 0x7f080181;
		public static int cbuff10004_11 = 0x7f080182;
		public static int cbuff10004_12 = 0x7f080183;
		public static int cbuff10004_2 = 0x7f080184;
		public static int cbuff10004_3 = 0x7f080185;
		public static int cbuff10004_4 = 0x7f080186;
		public static int cbuff10004_5 = 0x7f080187;
		public static int cbuff10004_6 = 0x7f080188;
		public static int cbuff10004_7 = 0x7f080189;
		public static int cbuff10004_8 = 0x7f08018a;
		public static int cbuff10004_9 = 0x7f08018b;
		/**
		 * The cbuff group numbers are not consecutive, since 10004 is followed by 10006. Looping
		 * over group numbers by adding 1 would reach a name that has no field here.
		 */
		public static int cbuff10006_1 = 0x7f08018c;
		public static int cbuff10006_2 = 0x7f08018d;
		public static int cbuff10006_3 = 0x7f08018e;
		public static int cbuff10006_4 = 0x7f08018f;
		public static int cbuff10006_5 = 0x7f080190;
		public static int cbuff10006_6 = 0x7f080191;
		public static int cbuff10006_7 = 0x7f080192;
		public static int cbuff10006_8 = 0x7f080193;
		public static int cbuff10007_1 = 0x7f080194;
		public static int cbuff10007_10 = 0x7f080195;
		public static int cbuff10007_11 = 0x7f080196;
		public static int cbuff10007_2 = 0x7f080197;
		public static int cbuff10007_3 = 0x7f080198;
		public static int cbuff10007_4 = 0x7f080199;
		public static int cbuff10007_5 = 0x7f08019a;
		public static int cbuff10007_6 = 0x7f08019b;
		public static int cbuff10007_7 = 0x7f08019c;
		public static int cbuff10007_8 = 0x7f08019d;
		public static int cbuff10007_9 = 0x7f08019e;
		public static int cbuff10008_1 = 0x7f08019f;
		public static int cbuff10008_10 = 0x7f0801a0;
		public static int cbuff10008_11 = 0x7f0801a1;
		public static int cbuff10008_12 = 0x7f0801a2;
		public static int cbuff10008_13 = 0x7f0801a3;
		public static int cbuff10008_14 = 0x7f0801a4;
		public static int cbuff10008_15 = 0x7f0801a5;
		public static int cbuff10008_16 = 0x7f0801a6;
		public static int cbuff10008_17 = 0x7f0801a7;
		public static int cbuff10008_18 = 0x7f0801a8;
		public static int cbuff10008_19 = 0x7f0801a9;
		public static int cbuff10008_2 = 0x7f0801aa;
		public static int cbuff10008_20 = 0x7f0801ab;
		public static int cbuff10008_21 = 0x7f0801ac;
		public static int cbuff10008_22 = 0x7f0801ad;
		public static int cbuff10008_23 = 0x7f0801ae;
		public static int cbuff10008_24 = 0x7f0801af;
		public static int cbuff10008_3 = 0x7f0801b0;
		public static int cbuff10008_4 = 0x7f0801b1;
		public static int cbuff10008_5 = 0x7f0801b2;
		public static int cbuff10008_6 = 0x7f0801b3;
		public static int cbuff10008_7 = 0x7f0801b4;
		public static int cbuff10008_8 = 0x7f0801b5;
		public static int cbuff10008_9 = 0x7f0801b6;
		public static int cbuff10009_1 = 0x7f0801b7;
		public static int cbuff10009_2 = 0x7f0801b8;
		public static int cbuff10009_3 = 0x7f0801b9;
		public static int cbuff10009_4 = 0x7f0801ba;
		public static int cbuff10009_5 = 0x7f0801bb;
		public static int cbuff10009_6 = 0x7f0801bc;
		public static int cbuff10009_7 = 0x7f0801bd;
		public static int cbuff10010_1 = 0x7f0801be;
		public static int cbuff10010_10 = 0x7f0801bf;
		public static int cbuff10010_2 = 0x7f0801c0;
		public static int cbuff10010_3 = 0x7f0801c1;
		public static int cbuff10010_4 = 0x7f0801c2;
		public static int cbuff10010_5 = 0x7f0801c3;
		public static int cbuff10010_6 = 0x7f0801c4;
		public static int cbuff10010_7 = 0x7f0801c5;
		public static int cbuff10010_8 = 0x7f0801c6;
		public static int cbuff10010_9 = 0x7f0801c7;
		public static int cbuff10011_1 = 0x7f0801c8;
		public static int cbuff10011_2 = 0x7f0801c9;
		public static int cbuff10011_3 = 0x7f0801ca;
		public static int cbuff10011_4 = 0x7f0801cb;
		public static int cbuff10011_5 = 0x7f0801cc;
		public static int cbuff10011_6 = 0x7f0801cd;
		public static int cbuff10011_7 = 0x7f0801ce;
		public static int cbuff10012_1 = 0x7f0801cf;
		public static int cbuff10012_2 = 0x7f0801d0;
		public static int cbuff10012_3 = 0x7f0801d1;
		public static int cbuff10012_4 = 0x7f0801d2;
		public static int cbuff10012_5 = 0x7f0801d3;
		public static int cbuff10012_6 = 0x7f0801d4;
		public static int cbuff10012_7 = 0x7f0801d5;
		/**
		 * The change sets also vary in length, from 6 frames (change2, change3) to 12 (change1).
		 * As with the attack sets, 10 and higher sort between 1 and 2 in id order.
		 */
		public static int change1_1 = 0x7f0801d6;
		public static int change1_10 = 0x7f0801d7;
		public static int change1_11 = 0x7f0801d8;
		public static int change1_12 = 0x7f0801d9;
		public static int change1_2 = 0x7f0801da;
		public static int change1_3 = 0x7f0801db;
		public static int change1_4 = 0x7f0801dc;
		public static int change1_5 = 0x7f0801dd;
		public static int change1_6 = 0x7f0801de;
		public static int change1_7 = 0x7f0801df;
		public static int change1_8 = 0x7f0801e0;
		public static int change1_9 = 0x7f0801e1;
		public static int change2_1 = 0x7f0801e2;
		public static int change2_2 = 0x7f0801e3;
		public static int change2_3 = 0x7f0801e4;
		public static int change2_4 = 0x7f0801e5;
		public static int change2_5 = 0x7f0801e6;
		public static int change2_6 = 0x7f0801e7;
		public static int change3_1 = 0x7f0801e8;
		public static int change3_2 = 0x7f0801e9;
		public static int change3_3 = 0x7f0801ea;
		public static int change3_4 = 0x7f0801eb;
		public static int change3_5 = 0x7f0801ec;
		public static int change3_6 = 0x7f0801ed;
		public static int change4_1 = 0x7f0801ee;
		public static int change4_10 = 0x7f0801ef;
		public static int change4_2 = 0x7f0801f0;
		public static int change4_3 = 0x7f0801f1;
		public static int change4_4 = 0x7f0801f2;
		public static int change4_5 = 0x7f0801f3;
		public static int change4_6 = 0x7f0801f4;
		public static int change4_7 = 0x7f0801f5;
		public static int change4_8 = 0x7f0801f6;
		public static int change4_9 = 0x7f0801f7;
		public static int change5_1 = 0x7f0801f8;
		public static int change5_10 = 0x7f0801f9;
		public static int change5_2 = 0x7f0801fa;
		public static int change5_3 = 0x7f0801fb;
		public static int change5_4 = 0x7f0801fc;
		public static int change5_5 = 0x7f0801fd;
		public static int change5_6 = 0x7f0801fe;
		public static int change5_7 = 0x7f0801ff;
		public static int change5_8 = 0x7f080200;
		public static int change5_9 = 0x7f080201;
		public static int cheat_level_frame = 0x7f080202;
		public static int cheat_level_line = 0x7f080203;
		public static int chest_1001 = 0x7f080204;
		public static int chest_1002 = 0x7f080205;
		public static int chest_1003 = 0x7f080206;
		public static int chest_1004 = 0x7f080207;
		public static int chest_1005 = 0x7f080208;
		public static int chest_1101 = 0x7f080209;
		public static int chest_1102 = 0x7f08020a;
		public static int chest_1103 = 0x7f08020b;
		public static int chest_1104 = 0x7f08020c;
		public static int chest_1201 = 0x7f08020d;
		public static int chest_1202 = 0x7f08020e;
		public static int chest_1203 = 0x7f08020f;
		public static int chest_1301 = 0x7f080210;
		public static int chest_1302 = 0x7f080211;
		public static int chest_1303 = 0x7f080212;
		public static int code_frame = 0x7f080213;
		public static int college_1 = 0x7f080214;
		public static int college_2 = 0x7f080215;
		public static int college_3 = 0x7f080216;
		public static int college_4 = 0x7f080217;
		public static int college_5 = 0x7f080218;
		public static int common_arrow_right = 0x7f080219;
		public static int common_big_frame = 0x7f08021a;
		public static int common_big_pad2 = 0x7f08021b;
		public static int common_button_1_blue = 0x7f08021c;
		public static int common_button_1_new = 0x7f08021d;
		public static int common_button_2 = 0x7f08021e;
		public static int common_button_2_darkblue = 0x7f08021f;
		public static int common_button_3 = 0x7f080220;
		public static int common_button_grey = 0x7f080221;
		public static int common_button_orange = 0x7f080222;
		public static int common_button_red = 0x7f080223;
		public static int common_charge = 0x7f080224;
		public static int common_choose = 0x7f080225;
		public static int common_exit = 0x7f080226;
		public static int common_exp = 0x7f080227;
		public static int common_frame3 = 0x7f080228;
		public static int common_frame_focus = 0x7f080229;
		public static int common_frame_focus2 = 0x7f08022a;
		public static int common_frame_focus_big = 0x7f08022b;
		public static int common_frame_long = 0x7f08022c;
		public static int common_information = 0x7f08022d;
		public static int common_key = 0x7f08022e;
		public static int common_label = 0x7f08022f;
		public static int common_large_button = 0x7f080230;
		public static int common_lock = 0x7f080231;
		public static int common_long_button1 = 0x7f080232;
		public static int common_long_tag = 0x7f080233;
		public static int common_long_tag2 = 0x7f080234;
		public static int common_medal = 0x7f080235;
		public static int common_menu_vote = 0x7f080236;
		public static int common_page_frame = 0x7f080237;
		public static int common_plus = 0x7f080238;
		public static int common_question = 0x7f080239;
		public static int common_tab = 0x7f08023a;
		public static int common_tab_focus = 0x7f08023b;
		public static int common_tag1 = 0x7f08023c;
		public static int common_tag2 = 0x7f08023d;
		public static int common_tips_frame = 0x7f08023e;
		public static int common_window = 0x7f08023f;
		public static int common_window_small = 0x7f080240;
		public static int commonbuff_1 = 0x7f080241;
		public static int commonbuff_10 = 0x7f080242;
		public static int commonbuff_11 = 0x7f080243;
		public static int commonbuff_12 = 0x7f080244;
		public static int commonbuff_13 = 0x7f080245;
		public static int commonbuff_14 = 0x7f080246;
		public static int commonbuff_15 = 0x7f080247;
		public static int commonbuff_16 = 0x7f080248;
		public static int commonbuff_17 = 0x7f080249;
		public static int commonbuff_18 = 0x7f08024a;
		public static int commonbuff_2 = 0x7f08024b;
		public static int commonbuff_3 = 0x7f08024c;
		public static int commonbuff_4 = 0x7f08024d;
		public static int commonbuff_5 = 0x7f08024e;
		public static int commonbuff_6 = 0x7f08024f;
		public static int commonbuff_7 = 0x7f080250;
		public static int commonbuff_8 = 0x7f080251;
		public static int commonbuff_9 = 0x7f080252;
		public static int commondebuff_1 = 0x7f080253;
		public static int commondebuff_2 = 0x7f080254;
		public static int commondebuff_3 = 0x7f080255;
		public static int commondebuff_4 = 0x7f080256;
		public static int commondebuff_5 = 0x7f080257;
		public static int commondebuff_6 = 0x7f080258;
		public static int commondebuff_7 = 0x7f080259;
		public static int commondebuff_8 = 0x7f08025a;
		public static int commondebuff_9 = 0x7f08025b;
		public static int commondefend_1 = 0x7f08025c;
		public static int commondefend_10 = 0x7f08025d;
		public static int commondefend_11 = 0x7f08025e;
		public static int commondefend_12 = 0x7f08025f;
	}

	/**
	 * Every id in this class has type byte 0x05. A field here holds only the resource id. The true
	 * or false value is read at run time, for example with Resources.getBoolean, and may differ
	 * between resource configurations.
	 */
	public static final class bool {
		/**
		 * These ids are not final either, so the same run-time read and the same switch
		 * restriction apply as in the drawable ids.
		 */
		public static int can_share = 0x7f050002;
		public static int has_billing = 0x7f050003;
		public static int has_google_service = 0x7f050004;
		public static int luntan_activity = 0x7f050005;
		/**
		 * This id is 0x7f050007 and the previous one is 0x7f050005. As in the drawable table, bool
		 * ids are not contiguous and must not be derived from a neighbour.
		 */
		public static int need_anti_addict_check = 0x7f050007;
		public static int need_permission_check = 0x7f050008;
		public static int need_privacy_check = 0x7f050009;

		/**
		 * The private constructor blocks instantiation, since this class only serves as a holder
		 * for static ids.
		 */
		private bool() {
		}
	}
}
