/*
 * Holds integer identifiers for images, flags, the launcher icon, audio, text, XML files and
 * themes as public static int fields, grouped into nested holder classes by resource kind. Callers
 * read a value by its qualified name, such as AppResources.drawable.attack2_1, and hand it to code
 * outside this file; nothing here loads or checks a resource. No field is final, so every read
 * happens at runtime, any class can reassign a field, and every later reader sees the new value.
 * For the same reason the values are not constant expressions and cannot be used as switch case
 * labels or annotation arguments. Within each nested class the values share one hex prefix and
 * rise in declaration order, but the numbers in the names are often not a usable offset from the
 * first value.
 */
package com.pelsalio.chuanqirensheng;

/**
 * Final, so no subclass can be declared. The body declares no fields of its own, so every
 * identifier is reached through a nested class, for example AppResources.string.about. The same
 * simple name can appear in two nested classes with unrelated values: game_bg is 2131233289 under
 * drawable and 0x7f110006 under raw, and star is 2131234883 under drawable and 2131887385 under
 * string. The nested class name is what selects the resource.
 */
public final class AppResources {

	/**
	 * 图片资源
	 */
	public static final class drawable {
		/**
		 * This is the lowest value in drawable. No drawable field holds 0x7f080000 through
		 * 0x7f080076. From here the values climb by one per field, except at several places below
		 * where a run of values is held by no field, so the number of fields between two names is
		 * not always their value difference. The six ad_ entries run from 0x7f080077 to 0x7f08007c
		 * with no break.
		 */
		public static int ad_chest = 0x7f080077;
		public static int ad_frame = 0x7f080078;
		public static int ad_icon = 0x7f080079;
		public static int ad_index = 0x7f08007a;
		public static int ad_line = 0x7f08007b;
		public static int ad_value_icon = 0x7f08007c;
		public static int age_warning = 0x7f08007d;
		/**
		 * Five frames with single-digit suffixes sit at 0x7f08007e through 0x7f080082, so arthur_1
		 * + (n - 1) gives arthur_n for n from 1 to 5. For example, 0x7f08007e + 4 = 0x7f080082,
		 * the value of arthur_5. This offset rule holds only while every suffix in a run has one
		 * digit, as the attack2_ run below shows.
		 */
		public static int arthur_1 = 0x7f08007e;
		public static int arthur_2 = 0x7f08007f;
		public static int arthur_3 = 0x7f080080;
		public static int arthur_4 = 0x7f080081;
		public static int arthur_5 = 0x7f080082;
		/**
		 * Six single-digit frames run from 0x7f080083 to 0x7f080088, so attack1_1 + 5 = 0x7f080088
		 * = attack1_6, and the offset rule from arthur_ applies.
		 */
		public static int attack1_1 = 0x7f080083;
		public static int attack1_2 = 0x7f080084;
		public static int attack1_3 = 0x7f080085;
		public static int attack1_4 = 0x7f080086;
		public static int attack1_5 = 0x7f080087;
		public static int attack1_6 = 0x7f080088;
		/**
		 * Values follow the text order of the names, not the numeric order of the suffix. After
		 * attack2_1 (0x7f080089) come attack2_10 to attack2_19 (0x7f08008a to 0x7f080093), then
		 * attack2_2 (0x7f080094), attack2_20 to attack2_22, then attack2_3 to attack2_9. So
		 * attack2_1 + 1 is the value of attack2_10, not attack2_2. Playing these 22 frames in
		 * numeric order requires looking each one up by name, not adding the frame number to
		 * attack2_1.
		 */
		public static int attack2_1 = 0x7f080089;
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
		/**
		 * The 18 frames run from 0x7f08009f to 0x7f0800b0 in the same text order: attack3_1, then
		 * attack3_10 to attack3_18, then attack3_2 to attack3_9. attack3_2 is 0x7f0800a9, which is
		 * attack3_1 + 10.
		 */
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
		/**
		 * The 12 frames run from 0x7f0800b1 to 0x7f0800bc: attack4_1, attack4_10, attack4_11 and
		 * attack4_12 come first, then attack4_2 at 0x7f0800b5. So attack4_2 is attack4_1 + 4, and
		 * attack4_n is attack4_1 + n + 2 for n from 2 to 9.
		 */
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
		/**
		 * This run has ten frames, so only one name has two digits. attack5_10 sits at 0x7f0800be,
		 * right after attack5_1 (0x7f0800bd), and attack5_n = attack5_1 + n holds for n from 2 to
		 * 9. For example, 0x7f0800bd + 9 = 0x7f0800c6, the value of attack5_9.
		 */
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
		 * attack_ sorts after attack5_ because '_' comes after every digit in character order. The
		 * four single-digit frames are contiguous, from 0x7f0800c7 to 0x7f0800ca.
		 */
		public static int attack_1 = 0x7f0800c7;
		public static int attack_2 = 0x7f0800c8;
		public static int attack_3 = 0x7f0800c9;
		public static int attack_4 = 0x7f0800ca;
		/**
		 * No drawable field holds 0x7f0800cc or 0x7f0800cd, so the step from this value to
		 * barracks_1 is 3, not 1.
		 */
		public static int attribute_frame2 = 0x7f0800cb;
		/**
		 * The five frames are contiguous, from 0x7f0800ce to 0x7f0800d2, and barracks_1 + (n - 1)
		 * = barracks_n.
		 */
		public static int barracks_1 = 0x7f0800ce;
		public static int barracks_2 = 0x7f0800cf;
		public static int barracks_3 = 0x7f0800d0;
		public static int barracks_4 = 0x7f0800d1;
		public static int barracks_5 = 0x7f0800d2;
		/**
		 * Only the 4 and 5 variants are declared here. Nothing under drawable is named battle_1 to
		 * battle_3, so a name built from those numbers has no field in this class.
		 */
		public static int battle_4 = 0x7f0800d3;
		public static int battle_5 = 0x7f0800d4;
		/**
		 * The nine attribute images are contiguous, from 0x7f0800d5 to 0x7f0800dd, so
		 * battle_attribute_1 + (n - 1) = battle_attribute_n for n from 1 to 9.
		 */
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
		/**
		 * The six icons run from 0x7f0800e3 to 0x7f0800e8 with no break, so battle_icon1 + 5 =
		 * battle_icon6.
		 */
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
		 * Text order puts x10 (0x7f0800f1) before x2 (0x7f0800f2). There is no x4 variant, so x5
		 * (0x7f0800f4) is x3 + 1 and x2 + 2. Speed-labelled icons cannot be reached from the
		 * multiplier by arithmetic.
		 */
		public static int battle_icon_x10 = 0x7f0800f1;
		public static int battle_icon_x2 = 0x7f0800f2;
		public static int battle_icon_x3 = 0x7f0800f3;
		public static int battle_icon_x5 = 0x7f0800f4;
		public static int battle_menu_chain = 0x7f0800f5;
		public static int battle_pass2 = 0x7f0800f6;
		public static int battle_pass4 = 0x7f0800f7;
		/**
		 * The five race images are contiguous, from 0x7f0800f8 to 0x7f0800fc, so battle_race1 + (n
		 * - 1) = battle_racen.
		 */
		public static int battle_race1 = 0x7f0800f8;
		public static int battle_race2 = 0x7f0800f9;
		public static int battle_race3 = 0x7f0800fa;
		public static int battle_race4 = 0x7f0800fb;
		public static int battle_race5 = 0x7f0800fc;
		public static int battle_turn_frame = 0x7f0800fd;
		/**
		 * The eight lorvidor entries sit at 0x7f0800fe to 0x7f080105, between battle_turn_frame
		 * (0x7f0800fd) and bg_pvp (0x7f080106), although their names do not sort between those
		 * two. The values still climb by one across the block, so here value order and name order
		 * differ, and sorting these fields by name would not reproduce their value order.
		 */
		public static int lorvidor1 = 0x7f0800fe;
		public static int lorvidor2 = 0x7f0800ff;
		public static int lorvidor_decoration = 0x7f080100;
		public static int lorvidor_frame = 0x7f080101;
		public static int lorvidor_get = 0x7f080102;
		public static int lorvidor_get_reward = 0x7f080103;
		public static int lorvidor_level_frame = 0x7f080104;
		public static int lorvidor_level_line = 0x7f080105;
		/**
		 * bg_pvp resumes the name order that the lorvidor block interrupted, with the three bg_
		 * entries at 0x7f080106 to 0x7f080108.
		 */
		public static int bg_pvp = 0x7f080106;
		public static int bg_pvp_battle = 0x7f080107;
		public static int bg_pvp_quest = 0x7f080108;
		/**
		 * The seven frames are contiguous, from 0x7f080109 to 0x7f08010f, and blood_1 + (n - 1) =
		 * blood_n.
		 */
		public static int blood_1 = 0x7f080109;
		public static int blood_2 = 0x7f08010a;
		public static int blood_3 = 0x7f08010b;
		public static int blood_4 = 0x7f08010c;
		public static int blood_5 = 0x7f08010d;
		public static int blood_6 = 0x7f08010e;
		public static int blood_7 = 0x7f08010f;
		/**
		 * The six menu images run from 0x7f080110 to 0x7f080115 with no break.
		 */
		public static int bottom_menu1 = 0x7f080110;
		public static int bottom_menu2 = 0x7f080111;
		public static int bottom_menu3 = 0x7f080112;
		public static int bottom_menu4 = 0x7f080113;
		public static int bottom_menu5 = 0x7f080114;
		public static int bottom_menu6 = 0x7f080115;
		/**
		 * No drawable field holds the eight values 0x7f080116 through 0x7f08011d, so the step from
		 * bottom_menu6 to this entry is 9.
		 */
		public static int buff_continue_icon = 0x7f08011e;
		public static int buff_layer_icon = 0x7f08011f;
		public static int buff_value_icon = 0x7f080120;
		/**
		 * The five build frames are contiguous, from 0x7f080121 to 0x7f080125.
		 */
		public static int build_1 = 0x7f080121;
		public static int build_2 = 0x7f080122;
		public static int build_3 = 0x7f080123;
		public static int build_4 = 0x7f080124;
		public static int build_5 = 0x7f080125;
		/**
		 * The seven type images are contiguous, from 0x7f080126 to 0x7f08012c, so
		 * card_adventure_type_1 + (n - 1) = card_adventure_type_n for n from 1 to 7.
		 */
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
		/**
		 * The five race images run from 0x7f080135 to 0x7f080139, and the five skill-type images
		 * follow directly from 0x7f08013a. So card_skill_type_n = card_race_n + 5 for n from 1 to
		 * 5.
		 */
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
		 * The star images start at suffix 0, so a star count k maps straight onto an offset:
		 * card_star0 + k = card_stark for k from 0 to 5. For example, 0x7f08013f + 3 = 0x7f080142,
		 * the value of card_star3.
		 */
		public static int card_star0 = 0x7f08013f;
		public static int card_star1 = 0x7f080140;
		public static int card_star2 = 0x7f080141;
		public static int card_star3 = 0x7f080142;
		public static int card_star4 = 0x7f080143;
		public static int card_star5 = 0x7f080144;
		public static int card_type = 0x7f080145;
		/**
		 * The seven frames are contiguous, from 0x7f080146 to 0x7f08014c.
		 */
		public static int cardeat_1 = 0x7f080146;
		public static int cardeat_2 = 0x7f080147;
		public static int cardeat_3 = 0x7f080148;
		public static int cardeat_4 = 0x7f080149;
		public static int cardeat_5 = 0x7f08014a;
		public static int cardeat_6 = 0x7f08014b;
		public static int cardeat_7 = 0x7f08014c;
		/**
		 * The 17 frames run from 0x7f08014d to 0x7f08015d in text order: cbuff10001_1, then
		 * cbuff10001_10 to cbuff10001_17, then cbuff10001_2 to cbuff10001_9. So cbuff10001_2 is
		 * 0x7f080156, which is cbuff10001_1 + 9.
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
		/**
		 * This run has the same 17-frame layout as cbuff10001_ and starts right after it. So
		 * cbuff10002_k = cbuff10001_k + 0x11 for every suffix k. For example, 0x7f08014d + 0x11 =
		 * 0x7f08015e, and 0x7f08015d + 0x11 = 0x7f08016e.
		 */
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
		/**
		 * This is a third 17-frame block with the same layout, from 0x7f08016f to 0x7f08017f, so
		 * cbuff10003_k = cbuff10002_k + 0x11.
		 */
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
		/**
		 * The 12 frames run from 0x7f080180 to 0x7f08018b. The next block declared is cbuff10006_,
		 * because no cbuff10005_ name exists in this class.
		 */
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
		 * The eight single-digit frames are contiguous, from 0x7f08018c to 0x7f080193, so
		 * cbuff10006_1 + (n - 1) = cbuff10006_n.
		 */
		public static int cbuff10006_1 = 0x7f08018c;
		public static int cbuff10006_2 = 0x7f08018d;
		public static int cbuff10006_3 = 0x7f08018e;
		public static int cbuff10006_4 = 0x7f08018f;
		public static int cbuff10006_5 = 0x7f080190;
		public static int cbuff10006_6 = 0x7f080191;
		public static int cbuff10006_7 = 0x7f080192;
		public static int cbuff10006_8 = 0x7f080193;
		/**
		 * The 11 frames run from 0x7f080194 to 0x7f08019e: cbuff10007_1, cbuff10007_10 and
		 * cbuff10007_11 come first, so cbuff10007_2 is cbuff10007_1 + 3.
		 */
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
		/**
		 * The 24 frames run from 0x7f08019f to 0x7f0801b6 in text order: _1, then _10 to _19, then
		 * _2, then _20 to _24, then _3 to _9. So _3 sits at 0x7f0801b0, 17 above _1.
		 */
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
		/**
		 * The seven single-digit frames are contiguous, from 0x7f0801b7 to 0x7f0801bd.
		 */
		public static int cbuff10009_1 = 0x7f0801b7;
		public static int cbuff10009_2 = 0x7f0801b8;
		public static int cbuff10009_3 = 0x7f0801b9;
		public static int cbuff10009_4 = 0x7f0801ba;
		public static int cbuff10009_5 = 0x7f0801bb;
		public static int cbuff10009_6 = 0x7f0801bc;
		public static int cbuff10009_7 = 0x7f0801bd;
		/**
		 * The ten frames run from 0x7f0801be to 0x7f0801c7. Only _10 has two digits and it sits
		 * second, so cbuff10010_n = cbuff10010_1 + n for n from 2 to 9.
		 */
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
		/**
		 * cbuff10011_ and cbuff10012_ are both seven-frame single-digit runs, from 0x7f0801c8 and
		 * 0x7f0801cf, so cbuff10012_k = cbuff10011_k + 7.
		 */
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
		 * The 12 frames run from 0x7f0801d6 to 0x7f0801e1: _1, then _10 to _12, then _2 at
		 * 0x7f0801da. So change1_n = change1_1 + n + 2 for n from 2 to 9.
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
		/**
		 * change2_ and change3_ are six-frame single-digit runs, from 0x7f0801e2 and 0x7f0801e8,
		 * so change3_k = change2_k + 6.
		 */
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
		/**
		 * The ten frames run from 0x7f0801ee to 0x7f0801f7, with _10 second. change5_ below
		 * repeats this layout directly after it, so change5_k = change4_k + 10 for each suffix.
		 */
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
		/**
		 * The suffixes come in runs 1001-1005, 1101-1104, 1201-1203 and 1301-1303, but the values
		 * run on without a break from 0x7f080204 to 0x7f080212. So chest_1101 (0x7f080209) is
		 * chest_1005 + 1 even though the suffix jumps by 96. A chest number maps to a value only
		 * through its name, not by arithmetic on the number.
		 */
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
		/**
		 * The five college images are contiguous, from 0x7f080214 to 0x7f080218.
		 */
		public static int college_1 = 0x7f080214;
		public static int college_2 = 0x7f080215;
		public static int college_3 = 0x7f080216;
		public static int college_4 = 0x7f080217;
		public static int college_5 = 0x7f080218;
		/**
		 * The 40 common_ entries occupy 0x7f080219 to 0x7f080240 in name order, with no value
		 * skipped.
		 */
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
		/**
		 * The 18 frames run from 0x7f080241 to 0x7f080252 in text order, with _10 to _18 before
		 * _2. So commonbuff_2 is commonbuff_1 + 10.
		 */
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
		/**
		 * The nine single-digit frames are contiguous, from 0x7f080253 to 0x7f08025b, so
		 * commondebuff_1 + (n - 1) = commondebuff_n.
		 */
		public static int commondebuff_1 = 0x7f080253;
		public static int commondebuff_2 = 0x7f080254;
		public static int commondebuff_3 = 0x7f080255;
		public static int commondebuff_4 = 0x7f080256;
		public static int commondebuff_5 = 0x7f080257;
		public static int commondebuff_6 = 0x7f080258;
		public static int commondebuff_7 = 0x7f080259;
		public static int commondebuff_8 = 0x7f08025a;
		public static int commondebuff_9 = 0x7f08025b;
		/**
		 * The 21 frames run in text order: _1, then _10 to _19, then _2, then _20 and _21, then _3
		 * to _9. They end at commondefend_9 = 2131231344.
		 */
		public static int commondefend_1 = 0x7f08025c;
		public static int commondefend_10 = 0x7f08025d;
		public static int commondefend_11 = 0x7f08025e;
		public static int commondefend_12 = 0x7f08025f;
		/**
		 * The values switch from hex to decimal here, but the sequence does not break: 2131231328
		 * - 2131230720 (0x7f080000) = 608 = 0x260, one above commondefend_12 at 0x7f08025f. Java
		 * treats both literal forms as the same int, so the notation changes nothing at runtime.
		 * To compare neighbours across the switch, convert one form this way.
		 */
		public static int commondefend_13 = 2131231328;
		public static int commondefend_14 = 2131231329;
		public static int commondefend_15 = 2131231330;
		public static int commondefend_16 = 2131231331;
		public static int commondefend_17 = 2131231332;
		public static int commondefend_18 = 2131231333;
		public static int commondefend_19 = 2131231334;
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
		/**
		 * The seven frames are contiguous, from 2131231345 to 2131231351, that is 0x7f080271 to
		 * 0x7f080277.
		 */
		public static int complete_1 = 2131231345;
		public static int complete_2 = 2131231346;
		public static int complete_3 = 2131231347;
		public static int complete_4 = 2131231348;
		public static int complete_5 = 2131231349;
		public static int complete_6 = 2131231350;
		public static int complete_7 = 2131231351;
		/**
		 * The three conscription images take 2131231352 to 2131231354.
		 */
		public static int conscription_1 = 2131231352;
		public static int conscription_2 = 2131231353;
		public static int conscription_3 = 2131231354;
		/**
		 * control10_ comes before control1_ because the names first differ at their ninth
		 * character, '0' against '_', and '0' sorts first. control10_ has 12 frames, from
		 * 2131231355 to 2131231366. control1_ starts right after, at 2131231367.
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
		 * The 15 frames run from 2131231367 to 2131231381: _1, then _10 to _15, then _2 at
		 * 2131231374. So control1_2 is control1_1 + 7.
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
		/**
		 * The 21 frames run from 2131231382 to 2131231402 in the usual text order, with _2 after
		 * _19 and _20 and _21 after _2.
		 */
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
		/**
		 * The 12 frames run from 2131231403 to 2131231414, with _10 to _12 between _1 and _2.
		 */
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
		/**
		 * The 29 frames run from 2131231415 to 2131231443. control4_2 sits at 2131231426,
		 * control4_20 to control4_29 at 2131231427 to 2131231436, and control4_3 at 2131231437.
		 */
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
		/**
		 * The 17 frames run from 2131231444 to 2131231460, with _10 to _17 between _1 and _2.
		 */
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
		/**
		 * The 12 frames run from 2131231461 to 2131231472.
		 */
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
		 * The nine single-digit frames are contiguous, from 2131231473 to 2131231481, so
		 * control7_1 + (n - 1) = control7_n.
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
		/**
		 * The 19 frames run from 2131231482 to 2131231500, with _10 to _19 placed before _2.
		 */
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
		/**
		 * The 12 frames run from 2131231501 to 2131231512, the last control run.
		 */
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
		/**
		 * The five crisis images are contiguous, from 2131231515 to 2131231519.
		 */
		public static int crisis_1 = 2131231515;
		public static int crisis_2 = 2131231516;
		public static int crisis_3 = 2131231517;
		public static int crisis_4 = 2131231518;
		public static int crisis_5 = 2131231519;
		/**
		 * The digit images 0 to 9 take 2131231520 to 2131231529 in digit order, so damage_num_0 +
		 * d gives the image for digit d. For example, 2131231520 + 7 = 2131231527, which is
		 * damage_num_7. damage_num_minus (+10) and damage_num_plus (+11) follow directly. An
		 * offset of 12 already reaches dead_1 at 2131231532.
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
		public static int damage_num_minus = 2131231530;
		public static int damage_num_plus = 2131231531;
		/**
		 * The eight frames are contiguous, from 2131231532 to 2131231539.
		 */
		public static int dead_1 = 2131231532;
		public static int dead_2 = 2131231533;
		public static int dead_3 = 2131231534;
		public static int dead_4 = 2131231535;
		public static int dead_5 = 2131231536;
		public static int dead_6 = 2131231537;
		public static int dead_7 = 2131231538;
		public static int dead_8 = 2131231539;
		/**
		 * No drawable field holds 2131231541 through 2131231545, so the next entry, develop_1, is
		 * six above this one.
		 */
		public static int deafult_head = 2131231540;
		public static int develop_1 = 2131231546;
		public static int develop_2 = 2131231547;
		public static int develop_3 = 2131231548;
		public static int develop_4 = 2131231549;
		public static int develop_5 = 2131231550;
		public static int dialog_frame = 2131231551;
		/**
		 * The names mix dice_n, dice_1n and dice_n_k forms in text order: dice_1 (2131231552),
		 * dice_10 to dice_19 (2131231553 to 2131231562), dice_1_1 to dice_1_3, dice_2
		 * (2131231566), dice_2_1 to dice_2_3, and so on up to dice_6_3 (2131231585), then dice_7
		 * to dice_9. '_' sorts after every digit, which is why dice_1_1 follows dice_19. dice_2 is
		 * dice_1 + 14, not dice_1 + 1.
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
		/**
		 * The nine frames are contiguous, from 2131231590 to 2131231598, so disarm_1 + (n - 1) =
		 * disarm_n.
		 */
		public static int disarm_1 = 2131231590;
		public static int disarm_2 = 2131231591;
		public static int disarm_3 = 2131231592;
		public static int disarm_4 = 2131231593;
		public static int disarm_5 = 2131231594;
		public static int disarm_6 = 2131231595;
		public static int disarm_7 = 2131231596;
		public static int disarm_8 = 2131231597;
		public static int disarm_9 = 2131231598;
		/**
		 * disaster_ has four frames (2131231599 to 2131231602) and dispel_ has six (2131231603 to
		 * 2131231608), each contiguous.
		 */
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
		 * The ten frames run from 2131231609 to 2131231618, with _10 second, so dot1_n = dot1_1 +
		 * n for n from 2 to 9.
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
		/**
		 * dot2_ is an eight-frame single-digit run (2131231619 to 2131231626), and dot3_ a
		 * nine-frame one (2131231627 to 2131231635).
		 */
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
		/**
		 * The 28 frames run from 2131231636 to 2131231663, with _2 at 2131231647 and _3 at
		 * 2131231657.
		 */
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
		/**
		 * The 11 frames run from 2131231664 to 2131231674, with _10 and _11 between _1 and _2.
		 */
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
		 * The 63 frames run from 2131231675 to 2131231737 in text order: draw_1, draw_10 to
		 * draw_19, draw_2, draw_20 to draw_29, and so on, with draw_7, draw_8 and draw_9 last. The
		 * run is contiguous, so 2131231737 - 2131231675 + 1 = 63 matches the highest suffix, but
		 * only draw_1 sits at its numeric position.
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
		 * effect10_ (16 frames, 2131231740 to 2131231755) and effect11_ (6 frames, 2131231756 to
		 * 2131231761) come before effect1_, for the same reason control10_ precedes control1_.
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
		/**
		 * The ten frames of effect1_ start at 2131231762, with _10 second.
		 */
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
		/**
		 * effect2_ has seven frames (2131231772 to 2131231778) and effect3_ has eight (2131231779
		 * to 2131231786), both single-digit and contiguous.
		 */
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
		 * The 33 frames run from 2131231787 to 2131231819, with _2 at 2131231798 and _3 at
		 * 2131231809.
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
		/**
		 * effect5_ has ten frames (2131231820 to 2131231829) and effect6_ has fifteen (2131231830
		 * to 2131231844).
		 */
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
		/**
		 * effect7_ has nine single-digit frames, from 2131231845 to 2131231853.
		 */
		public static int effect7_1 = 2131231845;
		public static int effect7_2 = 2131231846;
		public static int effect7_3 = 2131231847;
		public static int effect7_4 = 2131231848;
		public static int effect7_5 = 2131231849;
		public static int effect7_6 = 2131231850;
		public static int effect7_7 = 2131231851;
		public static int effect7_8 = 2131231852;
		public static int effect7_9 = 2131231853;
		/**
		 * effect8_ has nine single-digit frames starting at 2131231854. The first seven are
		 * written in decimal.
		 */
		public static int effect8_1 = 2131231854;
		public static int effect8_2 = 2131231855;
		public static int effect8_3 = 2131231856;
		public static int effect8_4 = 2131231857;
		public static int effect8_5 = 2131231858;
		public static int effect8_6 = 2131231859;
		public static int effect8_7 = 2131231860;
		/**
		 * The notation returns to hex, and the extra spaces only align the column. 0x7f080475 =
		 * 2131230720 + 1141 = 2131231861, one above effect8_7 at 2131231860, so the run stays
		 * contiguous.
		 */
		public static int effect8_8               = 0x7f080475;
		public static int effect8_9               = 0x7f080476;
		/**
		 * The nine single-digit frames are contiguous, from 0x7f080477 to 0x7f08047f.
		 */
		public static int effect9_1               = 0x7f080477;
		public static int effect9_2               = 0x7f080478;
		public static int effect9_3               = 0x7f080479;
		public static int effect9_4               = 0x7f08047a;
		public static int effect9_5               = 0x7f08047b;
		public static int effect9_6               = 0x7f08047c;
		public static int effect9_7               = 0x7f08047d;
		public static int effect9_8               = 0x7f08047e;
		public static int effect9_9               = 0x7f08047f;
		/**
		 * effect_ names sort after effect9_ because '_' comes after '9'.
		 */
		public static int effect_big_reward       = 0x7f080480;
		/**
		 * The 11 frames run from 0x7f080481 to 0x7f08048b, with _10 and _11 before _2.
		 */
		public static int effect_lose_1           = 0x7f080481;
		public static int effect_lose_10          = 0x7f080482;
		public static int effect_lose_11          = 0x7f080483;
		public static int effect_lose_2           = 0x7f080484;
		public static int effect_lose_3           = 0x7f080485;
		public static int effect_lose_4           = 0x7f080486;
		public static int effect_lose_5           = 0x7f080487;
		public static int effect_lose_6           = 0x7f080488;
		public static int effect_lose_7           = 0x7f080489;
		public static int effect_lose_8           = 0x7f08048a;
		public static int effect_lose_9           = 0x7f08048b;
		/**
		 * The 15 frames run from 0x7f08048c to 0x7f08049a.
		 */
		public static int effect_reward_1         = 0x7f08048c;
		public static int effect_reward_10        = 0x7f08048d;
		public static int effect_reward_11        = 0x7f08048e;
		public static int effect_reward_12        = 0x7f08048f;
		public static int effect_reward_13        = 0x7f080490;
		public static int effect_reward_14        = 0x7f080491;
		public static int effect_reward_15        = 0x7f080492;
		public static int effect_reward_2         = 0x7f080493;
		public static int effect_reward_3         = 0x7f080494;
		public static int effect_reward_4         = 0x7f080495;
		public static int effect_reward_5         = 0x7f080496;
		public static int effect_reward_6         = 0x7f080497;
		public static int effect_reward_7         = 0x7f080498;
		public static int effect_reward_8         = 0x7f080499;
		public static int effect_reward_9         = 0x7f08049a;
		public static int effect_shine            = 0x7f08049b;
		/**
		 * The 20 frames run from 0x7f08049c to 0x7f0804af: _1, then _10 to _19, then _2 at
		 * 0x7f0804a7, _20 at 0x7f0804a8, and _3 to _9 at the end.
		 */
		public static int effect_win_1            = 0x7f08049c;
		public static int effect_win_10           = 0x7f08049d;
		public static int effect_win_11           = 0x7f08049e;
		public static int effect_win_12           = 0x7f08049f;
		public static int effect_win_13           = 0x7f0804a0;
		public static int effect_win_14           = 0x7f0804a1;
		public static int effect_win_15           = 0x7f0804a2;
		public static int effect_win_16           = 0x7f0804a3;
		public static int effect_win_17           = 0x7f0804a4;
		public static int effect_win_18           = 0x7f0804a5;
		public static int effect_win_19           = 0x7f0804a6;
		public static int effect_win_2            = 0x7f0804a7;
		public static int effect_win_20           = 0x7f0804a8;
		public static int effect_win_3            = 0x7f0804a9;
		public static int effect_win_4            = 0x7f0804aa;
		public static int effect_win_5            = 0x7f0804ab;
		public static int effect_win_6            = 0x7f0804ac;
		public static int effect_win_7            = 0x7f0804ad;
		public static int effect_win_8            = 0x7f0804ae;
		public static int effect_win_9            = 0x7f0804af;
		/**
		 * egypt_, element_ and encounter_ are three five-frame runs placed one after another from
		 * 0x7f0804b0. So element_n = egypt_n + 5 and encounter_n = egypt_n + 10.
		 */
		public static int egypt_1                 = 0x7f0804b0;
		public static int egypt_2                 = 0x7f0804b1;
		public static int egypt_3                 = 0x7f0804b2;
		public static int egypt_4                 = 0x7f0804b3;
		public static int egypt_5                 = 0x7f0804b4;
		public static int element_1               = 0x7f0804b5;
		public static int element_2               = 0x7f0804b6;
		public static int element_3               = 0x7f0804b7;
		public static int element_4               = 0x7f0804b8;
		public static int element_5               = 0x7f0804b9;
		public static int encounter_1             = 0x7f0804ba;
		public static int encounter_2             = 0x7f0804bb;
		public static int encounter_3             = 0x7f0804bc;
		public static int encounter_4             = 0x7f0804bd;
		public static int encounter_5             = 0x7f0804be;
		/**
		 * The eight frames are contiguous, from 0x7f0804bf to 0x7f0804c6.
		 */
		public static int equipon_1               = 0x7f0804bf;
		public static int equipon_2               = 0x7f0804c0;
		public static int equipon_3               = 0x7f0804c1;
		public static int equipon_4               = 0x7f0804c2;
		public static int equipon_5               = 0x7f0804c3;
		public static int equipon_6               = 0x7f0804c4;
		public static int equipon_7               = 0x7f0804c5;
		public static int equipon_8               = 0x7f0804c6;
		public static int error_bill              = 0x7f0804c7;
		/**
		 * The event images are keyed by a long number. From event_1000001 (0x7f0804c8) to
		 * event_1000135 (0x7f08054e) every number is present, so in that range the value is
		 * 0x7f0804c8 + (number - 1000001). For 1000100 that gives 0x7f0804c8 + 99 = 0x7f08052b,
		 * the value declared for event_1000100.
		 */
		public static int event_1000001           = 0x7f0804c8;
		public static int event_1000002           = 0x7f0804c9;
		public static int event_1000003           = 0x7f0804ca;
		public static int event_1000004           = 0x7f0804cb;
		public static int event_1000005           = 0x7f0804cc;
		public static int event_1000006           = 0x7f0804cd;
		public static int event_1000007           = 0x7f0804ce;
		public static int event_1000008           = 0x7f0804cf;
		public static int event_1000009           = 0x7f0804d0;
		public static int event_1000010           = 0x7f0804d1;
		public static int event_1000011           = 0x7f0804d2;
		public static int event_1000012           = 0x7f0804d3;
		public static int event_1000013           = 0x7f0804d4;
		public static int event_1000014           = 0x7f0804d5;
		public static int event_1000015           = 0x7f0804d6;
		public static int event_1000016           = 0x7f0804d7;
		public static int event_1000017           = 0x7f0804d8;
		public static int event_1000018           = 0x7f0804d9;
		public static int event_1000019           = 0x7f0804da;
		public static int event_1000020           = 0x7f0804db;
		public static int event_1000021           = 0x7f0804dc;
		public static int event_1000022           = 0x7f0804dd;
		public static int event_1000023           = 0x7f0804de;
		public static int event_1000024           = 0x7f0804df;
		public static int event_1000025           = 0x7f0804e0;
		public static int event_1000026           = 0x7f0804e1;
		public static int event_1000027           = 0x7f0804e2;
		public static int event_1000028           = 0x7f0804e3;
		public static int event_1000029           = 0x7f0804e4;
		public static int event_1000030           = 0x7f0804e5;
		public static int event_1000031           = 0x7f0804e6;
		public static int event_1000032           = 0x7f0804e7;
		public static int event_1000033           = 0x7f0804e8;
		public static int event_1000034           = 0x7f0804e9;
		public static int event_1000035           = 0x7f0804ea;
		public static int event_1000036           = 0x7f0804eb;
		public static int event_1000037           = 0x7f0804ec;
		public static int event_1000038           = 0x7f0804ed;
		public static int event_1000039           = 0x7f0804ee;
		public static int event_1000040           = 0x7f0804ef;
		public static int event_1000041           = 0x7f0804f0;
		public static int event_1000042           = 0x7f0804f1;
		public static int event_1000043           = 0x7f0804f2;
		public static int event_1000044           = 0x7f0804f3;
		public static int event_1000045           = 0x7f0804f4;
		public static int event_1000046           = 0x7f0804f5;
		public static int event_1000047           = 0x7f0804f6;
		public static int event_1000048           = 0x7f0804f7;
		public static int event_1000049           = 0x7f0804f8;
		public static int event_1000050           = 0x7f0804f9;
		public static int event_1000051           = 0x7f0804fa;
		public static int event_1000052           = 0x7f0804fb;
		public static int event_1000053           = 0x7f0804fc;
		public static int event_1000054           = 0x7f0804fd;
		public static int event_1000055           = 0x7f0804fe;
		public static int event_1000056           = 0x7f0804ff;
		public static int event_1000057           = 0x7f080500;
		public static int event_1000058           = 0x7f080501;
		public static int event_1000059           = 0x7f080502;
		public static int event_1000060           = 0x7f080503;
		public static int event_1000061           = 0x7f080504;
		public static int event_1000062           = 0x7f080505;
		public static int event_1000063           = 0x7f080506;
		public static int event_1000064           = 0x7f080507;
		public static int event_1000065           = 0x7f080508;
		public static int event_1000066           = 0x7f080509;
		public static int event_1000067           = 0x7f08050a;
		public static int event_1000068           = 0x7f08050b;
		public static int event_1000069           = 0x7f08050c;
		public static int event_1000070           = 0x7f08050d;
		public static int event_1000071           = 0x7f08050e;
		public static int event_1000072           = 0x7f08050f;
		public static int event_1000073           = 0x7f080510;
		public static int event_1000074           = 0x7f080511;
		public static int event_1000075           = 0x7f080512;
		public static int event_1000076           = 0x7f080513;
		public static int event_1000077           = 0x7f080514;
		public static int event_1000078           = 0x7f080515;
		public static int event_1000079           = 0x7f080516;
		public static int event_1000080           = 0x7f080517;
		public static int event_1000081           = 0x7f080518;
		public static int event_1000082           = 0x7f080519;
		public static int event_1000083           = 0x7f08051a;
		public static int event_1000084           = 0x7f08051b;
		public static int event_1000085           = 0x7f08051c;
		public static int event_1000086           = 0x7f08051d;
		public static int event_1000087           = 0x7f08051e;
		public static int event_1000088           = 0x7f08051f;
		public static int event_1000089           = 0x7f080520;
		public static int event_1000090           = 0x7f080521;
		public static int event_1000091           = 0x7f080522;
		public static int event_1000092           = 0x7f080523;
		public static int event_1000093           = 0x7f080524;
		public static int event_1000094           = 0x7f080525;
		public static int event_1000095           = 0x7f080526;
		public static int event_1000096           = 0x7f080527;
		public static int event_1000097           = 0x7f080528;
		public static int event_1000098           = 0x7f080529;
		public static int event_1000099           = 0x7f08052a;
		public static int event_1000100           = 0x7f08052b;
		public static int event_1000101           = 0x7f08052c;
		public static int event_1000102           = 0x7f08052d;
		public static int event_1000103           = 0x7f08052e;
		public static int event_1000104           = 0x7f08052f;
		public static int event_1000105           = 0x7f080530;
		public static int event_1000106           = 0x7f080531;
		public static int event_1000107           = 0x7f080532;
		public static int event_1000108           = 0x7f080533;
		public static int event_1000109           = 0x7f080534;
		public static int event_1000110           = 0x7f080535;
		public static int event_1000111           = 0x7f080536;
		public static int event_1000112           = 0x7f080537;
		public static int event_1000113           = 0x7f080538;
		public static int event_1000114           = 0x7f080539;
		public static int event_1000115           = 0x7f08053a;
		public static int event_1000116           = 0x7f08053b;
		public static int event_1000117           = 0x7f08053c;
		public static int event_1000118           = 0x7f08053d;
		public static int event_1000119           = 0x7f08053e;
		public static int event_1000120           = 0x7f08053f;
		public static int event_1000121           = 0x7f080540;
		public static int event_1000122           = 0x7f080541;
		public static int event_1000123           = 0x7f080542;
		public static int event_1000124           = 0x7f080543;
		public static int event_1000125           = 0x7f080544;
		public static int event_1000126           = 0x7f080545;
		public static int event_1000127           = 0x7f080546;
		public static int event_1000128           = 0x7f080547;
		public static int event_1000129           = 0x7f080548;
		public static int event_1000130           = 0x7f080549;
		public static int event_1000131           = 0x7f08054a;
		public static int event_1000132           = 0x7f08054b;
		public static int event_1000133           = 0x7f08054c;
		public static int event_1000134           = 0x7f08054d;
		public static int event_1000135           = 0x7f08054e;
		/**
		 * Numbers 1000136 and 1000137 have no field, so from here the values run two behind the
		 * formula above: event_1000138 is 0x7f08054f, only one above event_1000135. More numbers
		 * are skipped at 1000144-1000145 and 1000241-1000242, and the difference keeps growing.
		 */
		public static int event_1000138           = 0x7f08054f;
		public static int event_1000139           = 0x7f080550;
		public static int event_1000140           = 0x7f080551;
		public static int event_1000141           = 0x7f080552;
		public static int event_1000142           = 0x7f080553;
		public static int event_1000143           = 0x7f080554;
		public static int event_1000146           = 0x7f080555;
		public static int event_1000147           = 0x7f080556;
		public static int event_1000148           = 0x7f080557;
		public static int event_1000149           = 0x7f080558;
		public static int event_1000150           = 0x7f080559;
		public static int event_1000151           = 0x7f08055a;
		public static int event_1000152           = 0x7f08055b;
		public static int event_1000153           = 0x7f08055c;
		public static int event_1000154           = 0x7f08055d;
		public static int event_1000155           = 0x7f08055e;
		public static int event_1000156           = 0x7f08055f;
		public static int event_1000157           = 0x7f080560;
		public static int event_1000158           = 0x7f080561;
		public static int event_1000159           = 0x7f080562;
		public static int event_1000160           = 0x7f080563;
		public static int event_1000161           = 0x7f080564;
		public static int event_1000162           = 0x7f080565;
		public static int event_1000163           = 0x7f080566;
		public static int event_1000164           = 0x7f080567;
		public static int event_1000165           = 0x7f080568;
		public static int event_1000166           = 0x7f080569;
		public static int event_1000167           = 0x7f08056a;
		public static int event_1000168           = 0x7f08056b;
		public static int event_1000169           = 0x7f08056c;
		public static int event_1000170           = 0x7f08056d;
		public static int event_1000171           = 0x7f08056e;
		public static int event_1000172           = 0x7f08056f;
		public static int event_1000173           = 0x7f080570;
		public static int event_1000174           = 0x7f080571;
		public static int event_1000175           = 0x7f080572;
		public static int event_1000176           = 0x7f080573;
		public static int event_1000177           = 0x7f080574;
		public static int event_1000178           = 0x7f080575;
		public static int event_1000179           = 0x7f080576;
		public static int event_1000180           = 0x7f080577;
		public static int event_1000181           = 0x7f080578;
		public static int event_1000182           = 0x7f080579;
		public static int event_1000183           = 0x7f08057a;
		public static int event_1000184           = 0x7f08057b;
		public static int event_1000185           = 0x7f08057c;
		public static int event_1000186           = 0x7f08057d;
		public static int event_1000187           = 0x7f08057e;
		public static int event_1000188           = 0x7f08057f;
		public static int event_1000189           = 0x7f080580;
		public static int event_1000190           = 0x7f080581;
		public static int event_1000191           = 0x7f080582;
		public static int event_1000192           = 0x7f080583;
		public static int event_1000193           = 0x7f080584;
		public static int event_1000194           = 0x7f080585;
		public static int event_1000195           = 0x7f080586;
		public static int event_1000196           = 0x7f080587;
		public static int event_1000197           = 0x7f080588;
		public static int event_1000198           = 0x7f080589;
		public static int event_1000199           = 0x7f08058a;
		public static int event_1000200           = 0x7f08058b;
		public static int event_1000201           = 0x7f08058c;
		public static int event_1000202           = 0x7f08058d;
		public static int event_1000203           = 0x7f08058e;
		public static int event_1000204           = 0x7f08058f;
		public static int event_1000205           = 0x7f080590;
		public static int event_1000206           = 0x7f080591;
		public static int event_1000207           = 0x7f080592;
		public static int event_1000208           = 0x7f080593;
		public static int event_1000209           = 0x7f080594;
		public static int event_1000210           = 0x7f080595;
		public static int event_1000211           = 0x7f080596;
		public static int event_1000212           = 0x7f080597;
		public static int event_1000213           = 0x7f080598;
		public static int event_1000214           = 0x7f080599;
		public static int event_1000215           = 0x7f08059a;
		public static int event_1000216           = 0x7f08059b;
		public static int event_1000217           = 0x7f08059c;
		public static int event_1000218           = 0x7f08059d;
		public static int event_1000219           = 0x7f08059e;
		public static int event_1000220           = 0x7f08059f;
		public static int event_1000221           = 0x7f0805a0;
		public static int event_1000222           = 0x7f0805a1;
		public static int event_1000223           = 0x7f0805a2;
		public static int event_1000224           = 0x7f0805a3;
		public static int event_1000225           = 0x7f0805a4;
		public static int event_1000226           = 0x7f0805a5;
		public static int event_1000227           = 0x7f0805a6;
		public static int event_1000228           = 0x7f0805a7;
		public static int event_1000229           = 0x7f0805a8;
		public static int event_1000230           = 0x7f0805a9;
		public static int event_1000231           = 0x7f0805aa;
		public static int event_1000232           = 0x7f0805ab;
		public static int event_1000233           = 0x7f0805ac;
		public static int event_1000234           = 0x7f0805ad;
		public static int event_1000235           = 0x7f0805ae;
		public static int event_1000236           = 0x7f0805af;
		public static int event_1000237           = 0x7f0805b0;
		public static int event_1000238           = 0x7f0805b1;
		public static int event_1000239           = 0x7f0805b2;
		public static int event_1000240           = 0x7f0805b3;
		/**
		 * After event_1000240 (0x7f0805b3) the present numbers thin out, 1000243, 1000244, 1000246
		 * and 1000248, but each still takes the next value, up to 0x7f0805b7.
		 */
		public static int event_1000243           = 0x7f0805b4;
		public static int event_1000244           = 0x7f0805b5;
		public static int event_1000246           = 0x7f0805b6;
		public static int event_1000248           = 0x7f0805b7;
		public static int event_1000251           = 0x7f0805b8;
		public static int event_1000252           = 0x7f0805b9;
		public static int event_1000253           = 0x7f0805ba;
		public static int event_1000254           = 0x7f0805bb;
		public static int event_1000255           = 0x7f0805bc;
		public static int event_1000256           = 0x7f0805bd;
		public static int event_1000257           = 0x7f0805be;
		public static int event_1000258           = 0x7f0805bf;
		public static int event_1000259           = 0x7f0805c0;
		public static int event_1000260           = 0x7f0805c1;
		public static int event_1000261           = 0x7f0805c2;
		public static int event_1000262           = 0x7f0805c3;
		public static int event_1000263           = 0x7f0805c4;
		public static int event_1000264           = 0x7f0805c5;
		public static int event_1000265           = 0x7f0805c6;
		public static int event_1000266           = 0x7f0805c7;
		public static int event_1000267           = 0x7f0805c8;
		public static int event_1000268           = 0x7f0805c9;
		public static int event_1000269           = 0x7f0805ca;
		public static int event_1000270           = 0x7f0805cb;
		public static int event_1000271           = 0x7f0805cc;
		public static int event_1000272           = 0x7f0805cd;
		public static int event_1000273           = 0x7f0805ce;
		public static int event_1000274           = 0x7f0805cf;
		public static int event_1000275           = 0x7f0805d0;
		public static int event_1000276           = 0x7f0805d1;
		public static int event_1000277           = 0x7f0805d2;
		public static int event_1000278           = 0x7f0805d3;
		public static int event_1000279           = 0x7f0805d4;
		public static int event_1000280           = 0x7f0805d5;
		public static int event_1000281           = 0x7f0805d6;
		public static int event_1000282           = 0x7f0805d7;
		public static int event_1000283           = 0x7f0805d8;
		public static int event_1000284           = 0x7f0805d9;
		public static int event_1000285           = 0x7f0805da;
		public static int event_1000286           = 0x7f0805db;
		public static int event_1000287           = 0x7f0805dc;
		public static int event_1000288           = 0x7f0805dd;
		public static int event_1000289           = 0x7f0805de;
		public static int event_1000290           = 0x7f0805df;
		public static int event_1000291           = 0x7f0805e0;
		public static int event_1000292           = 0x7f0805e1;
		public static int event_1000293           = 0x7f0805e2;
		public static int event_1000294           = 0x7f0805e3;
		public static int event_1000295           = 0x7f0805e4;
		public static int event_1000296           = 0x7f0805e5;
		public static int event_1000297           = 0x7f0805e6;
		public static int event_1000298           = 0x7f0805e7;
		public static int event_1000299           = 0x7f0805e8;
		public static int event_1000300           = 0x7f0805e9;
		public static int event_1000301           = 0x7f0805ea;
		public static int event_1000302           = 0x7f0805eb;
		public static int event_1000303           = 0x7f0805ec;
		public static int event_1000304           = 0x7f0805ed;
		public static int event_1000305           = 0x7f0805ee;
		public static int event_1000306           = 0x7f0805ef;
		public static int event_1000307           = 0x7f0805f0;
		public static int event_1000308           = 0x7f0805f1;
		public static int event_1000309           = 0x7f0805f2;
		public static int event_1000310           = 0x7f0805f3;
		public static int event_1000311           = 0x7f0805f4;
		public static int event_1000312           = 0x7f0805f5;
		public static int event_1000313           = 0x7f0805f6;
		public static int event_1000314           = 0x7f0805f7;
		public static int event_1000315           = 0x7f0805f8;
		public static int event_1000316           = 0x7f0805f9;
		public static int event_1000317           = 0x7f0805fa;
		public static int event_1000318           = 0x7f0805fb;
		public static int event_1000319           = 0x7f0805fc;
		public static int event_1000320           = 0x7f0805fd;
		public static int event_1000321           = 0x7f0805fe;
		public static int event_1000322           = 0x7f0805ff;
		public static int event_1000323           = 0x7f080600;
		public static int event_1000324           = 0x7f080601;
		public static int event_1000325           = 0x7f080602;
		public static int event_1000326           = 0x7f080603;
		public static int event_1000327           = 0x7f080604;
		public static int event_1000328           = 0x7f080605;
		public static int event_1000329           = 0x7f080606;
		public static int event_1000330           = 0x7f080607;
		public static int event_1000331           = 0x7f080608;
		public static int event_1000332           = 0x7f080609;
		public static int event_1000333           = 0x7f08060a;
		public static int event_1000334           = 0x7f08060b;
		public static int event_1000335           = 0x7f08060c;
		public static int event_1000336           = 0x7f08060d;
		public static int event_1000337           = 0x7f08060e;
		public static int event_1000338           = 0x7f08060f;
		public static int event_1000339           = 0x7f080610;
		public static int event_1000340           = 0x7f080611;
		public static int event_1000341           = 0x7f080612;
		public static int event_1000342           = 0x7f080613;
		public static int event_1000343           = 0x7f080614;
		public static int event_1000344           = 0x7f080615;
		public static int event_1000345           = 0x7f080616;
		/**
		 * After event_1000345 (0x7f080616) the next numbers present are 1000349, 1000354 and
		 * 1000357, at 0x7f080617, 0x7f080618 and 0x7f080619.
		 */
		public static int event_1000349           = 0x7f080617;
		public static int event_1000354           = 0x7f080618;
		public static int event_1000357           = 0x7f080619;
		public static int event_1000358           = 0x7f08061a;
		public static int event_1000359           = 0x7f08061b;
		public static int event_1000360           = 0x7f08061c;
		public static int event_1000361           = 0x7f08061d;
		public static int event_1000362           = 0x7f08061e;
		public static int event_1000363           = 0x7f08061f;
		public static int event_1000364           = 0x7f080620;
		public static int event_1000365           = 0x7f080621;
		public static int event_1000366           = 0x7f080622;
		public static int event_1000367           = 0x7f080623;
		public static int event_1000368           = 0x7f080624;
		public static int event_1000369           = 0x7f080625;
		public static int event_1000370           = 0x7f080626;
		public static int event_1000371           = 0x7f080627;
		public static int event_1000372           = 0x7f080628;
		public static int event_1000373           = 0x7f080629;
		public static int event_1000374           = 0x7f08062a;
		public static int event_1000375           = 0x7f08062b;
		public static int event_1000376           = 0x7f08062c;
		public static int event_1000377           = 0x7f08062d;
		public static int event_1000378           = 0x7f08062e;
		public static int event_1000379           = 0x7f08062f;
		public static int event_1000380           = 0x7f080630;
		public static int event_1000381           = 0x7f080631;
		public static int event_1000382           = 0x7f080632;
		public static int event_1000383           = 0x7f080633;
		public static int event_1000384           = 0x7f080634;
		public static int event_1000385           = 0x7f080635;
		public static int event_1000386           = 0x7f080636;
		public static int event_1000387           = 0x7f080637;
		public static int event_1000388           = 0x7f080638;
		public static int event_1000389           = 0x7f080639;
		public static int event_1000390           = 0x7f08063a;
		public static int event_1000391           = 0x7f08063b;
		public static int event_1000392           = 0x7f08063c;
		public static int event_1000393           = 0x7f08063d;
		public static int event_1000394           = 0x7f08063e;
		public static int event_1000395           = 0x7f08063f;
		public static int event_1000396           = 0x7f080640;
		public static int event_1000397           = 0x7f080641;
		public static int event_1000398           = 0x7f080642;
		public static int event_1000399           = 0x7f080643;
		public static int event_1000400           = 0x7f080644;
		public static int event_1000401           = 0x7f080645;
		public static int event_1000402           = 0x7f080646;
		public static int event_1000403           = 0x7f080647;
		public static int event_1000404           = 0x7f080648;
		public static int event_1000405           = 0x7f080649;
		public static int event_1000406           = 0x7f08064a;
		public static int event_1000407           = 0x7f08064b;
		public static int event_1000408           = 0x7f08064c;
		public static int event_1000409           = 0x7f08064d;
		public static int event_1000410           = 0x7f08064e;
		public static int event_1000411           = 0x7f08064f;
		public static int event_1000412           = 0x7f080650;
		public static int event_1000413           = 0x7f080651;
		public static int event_1000414           = 0x7f080652;
		public static int event_1000415           = 0x7f080653;
		public static int event_1000416           = 0x7f080654;
		public static int event_1000417           = 0x7f080655;
		public static int event_1000418           = 0x7f080656;
		public static int event_1000419           = 0x7f080657;
		public static int event_1000420           = 0x7f080658;
		public static int event_1000421           = 0x7f080659;
		public static int event_1000422           = 0x7f08065a;
		public static int event_1000423           = 0x7f08065b;
		public static int event_1000424           = 0x7f08065c;
		public static int event_1000425           = 0x7f08065d;
		public static int event_1000426           = 0x7f08065e;
		public static int event_1000427           = 0x7f08065f;
		public static int event_1000428           = 0x7f080660;
		public static int event_1000429           = 0x7f080661;
		public static int event_1000430           = 0x7f080662;
		public static int event_1000431           = 0x7f080663;
		public static int event_1000432           = 0x7f080664;
		public static int event_1000433           = 0x7f080665;
		public static int event_1000434           = 0x7f080666;
		public static int event_1000435           = 0x7f080667;
		public static int event_1000436           = 0x7f080668;
		public static int event_1000437           = 0x7f080669;
		public static int event_1000438           = 0x7f08066a;
		public static int event_1000439           = 0x7f08066b;
		public static int event_1000440           = 0x7f08066c;
		public static int event_1000441           = 0x7f08066d;
		public static int event_1000442           = 0x7f08066e;
		public static int event_1000443           = 0x7f08066f;
		public static int event_1000444           = 0x7f080670;
		public static int event_1000445           = 0x7f080671;
		public static int event_1000446           = 0x7f080672;
		public static int event_1000447           = 0x7f080673;
		public static int event_1000448           = 0x7f080674;
		public static int event_1000449           = 0x7f080675;
		/**
		 * Only the spacing changes here. After event_1000450 (0x7f080676) come event_1000454
		 * (0x7f080677) and event_1000462 (0x7f080678), each one value up despite the jumps in
		 * number.
		 */
		public static int event_1000450 = 0x7f080676;
		public static int event_1000454 = 0x7f080677;
		public static int event_1000462 = 0x7f080678;
		public static int event_1000463 = 0x7f080679;
		public static int event_1000464 = 0x7f08067a;
		public static int event_1000465 = 0x7f08067b;
		public static int event_1000466 = 0x7f08067c;
		public static int event_1000467 = 0x7f08067d;
		public static int event_1000468 = 0x7f08067e;
		public static int event_1000469 = 0x7f08067f;
		public static int event_1000470 = 0x7f080680;
		public static int event_1000471 = 0x7f080681;
		public static int event_1000472 = 0x7f080682;
		public static int event_1000473 = 0x7f080683;
		public static int event_1000474 = 0x7f080684;
		public static int event_1000475 = 0x7f080685;
		public static int event_1000476 = 0x7f080686;
		public static int event_1000477 = 0x7f080687;
		public static int event_1000478 = 0x7f080688;
		public static int event_1000479 = 0x7f080689;
		public static int event_1000480 = 0x7f08068a;
		public static int event_1000481 = 0x7f08068b;
		public static int event_1000482 = 0x7f08068c;
		public static int event_1000483 = 0x7f08068d;
		public static int event_1000484 = 0x7f08068e;
		public static int event_1000485 = 0x7f08068f;
		public static int event_1000486 = 0x7f080690;
		/**
		 * Numbers 1000487 to 1000491 have no field, so event_1000492 (0x7f080691) directly follows
		 * event_1000486 (0x7f080690).
		 */
		public static int event_1000492 = 0x7f080691;
		public static int event_1000493 = 0x7f080692;
		public static int event_1000494 = 0x7f080693;
		public static int event_1000495 = 0x7f080694;
		public static int event_1000496 = 0x7f080695;
		public static int event_1000497 = 0x7f080696;
		public static int event_1000498 = 0x7f080697;
		public static int event_1000499 = 0x7f080698;
		public static int event_1000500 = 0x7f080699;
		public static int event_1000501 = 0x7f08069a;
		public static int event_1000502 = 0x7f08069b;
		public static int event_1000503 = 0x7f08069c;
		public static int event_1000504 = 0x7f08069d;
		public static int event_1000505 = 0x7f08069e;
		public static int event_1000506 = 0x7f08069f;
		public static int event_1000507 = 0x7f0806a0;
		public static int event_1000508 = 0x7f0806a1;
		public static int event_1000509 = 0x7f0806a2;
		public static int event_1000510 = 0x7f0806a3;
		public static int event_1000511 = 0x7f0806a4;
		public static int event_1000512 = 0x7f0806a5;
		public static int event_1000513 = 0x7f0806a6;
		public static int event_1000514 = 0x7f0806a7;
		public static int event_1000515 = 0x7f0806a8;
		public static int event_1000516 = 0x7f0806a9;
		public static int event_1000517 = 0x7f0806aa;
		public static int event_1000518 = 0x7f0806ab;
		public static int event_1000519 = 0x7f0806ac;
		public static int event_1000520 = 0x7f0806ad;
		public static int event_1000521 = 0x7f0806ae;
		public static int event_1000522 = 0x7f0806af;
		public static int event_1000523 = 0x7f0806b0;
		public static int event_1000524 = 0x7f0806b1;
		public static int event_1000525 = 0x7f0806b2;
		public static int event_1000526 = 0x7f0806b3;
		public static int event_1000527 = 0x7f0806b4;
		public static int event_1000528 = 0x7f0806b5;
		public static int event_1000529 = 0x7f0806b6;
		public static int event_1000530 = 0x7f0806b7;
		public static int event_1000531 = 0x7f0806b8;
		public static int event_1000532 = 0x7f0806b9;
		public static int event_1000533 = 0x7f0806ba;
		public static int event_1000534 = 0x7f0806bb;
		public static int event_1000535 = 0x7f0806bc;
		public static int event_1000536 = 0x7f0806bd;
		public static int event_1000537 = 0x7f0806be;
		public static int event_1000538 = 0x7f0806bf;
		public static int event_1000539 = 0x7f0806c0;
		public static int event_1000540 = 0x7f0806c1;
		public static int event_1000541 = 0x7f0806c2;
		public static int event_1000542 = 0x7f0806c3;
		public static int event_1000543 = 0x7f0806c4;
		public static int event_1000544 = 0x7f0806c5;
		public static int event_1000545 = 0x7f0806c6;
		public static int event_1000546 = 0x7f0806c7;
		public static int event_1000547 = 0x7f0806c8;
		public static int event_1000548 = 0x7f0806c9;
		public static int event_1000549 = 0x7f0806ca;
		public static int event_1000550 = 0x7f0806cb;
		public static int event_1000551 = 0x7f0806cc;
		public static int event_1000552 = 0x7f0806cd;
		public static int event_1000553 = 0x7f0806ce;
		public static int event_1000554 = 0x7f0806cf;
		public static int event_1000555 = 0x7f0806d0;
		/**
		 * From event_1000564 the present numbers come in small clusters: 1000564, 1000567 to
		 * 1000572, 1000582 to 1000591, then 1000597. The values still step by one, from 0x7f0806d1
		 * to 0x7f0806e2.
		 */
		public static int event_1000564 = 0x7f0806d1;
		public static int event_1000567 = 0x7f0806d2;
		public static int event_1000568 = 0x7f0806d3;
		public static int event_1000569 = 0x7f0806d4;
		public static int event_1000570 = 0x7f0806d5;
		public static int event_1000571 = 0x7f0806d6;
		public static int event_1000572 = 0x7f0806d7;
		public static int event_1000582 = 0x7f0806d8;
		public static int event_1000583 = 0x7f0806d9;
		public static int event_1000584 = 0x7f0806da;
		public static int event_1000585 = 0x7f0806db;
		public static int event_1000586 = 0x7f0806dc;
		public static int event_1000587 = 0x7f0806dd;
		public static int event_1000588 = 0x7f0806de;
		public static int event_1000589 = 0x7f0806df;
		public static int event_1000590 = 0x7f0806e0;
		public static int event_1000591 = 0x7f0806e1;
		public static int event_1000597 = 0x7f0806e2;
		public static int event_1000598 = 0x7f0806e3;
		public static int event_1000599 = 0x7f0806e4;
		public static int event_1000600 = 0x7f0806e5;
		public static int event_1000601 = 0x7f0806e6;
		public static int event_1000602 = 0x7f0806e7;
		public static int event_1000603 = 0x7f0806e8;
		public static int event_1000604 = 0x7f0806e9;
		public static int event_1000605 = 0x7f0806ea;
		public static int event_1000606 = 0x7f0806eb;
		public static int event_1000607 = 0x7f0806ec;
		public static int event_1000608 = 0x7f0806ed;
		public static int event_1000609 = 0x7f0806ee;
		public static int event_1000610 = 0x7f0806ef;
		public static int event_1000611 = 0x7f0806f0;
		public static int event_1000612 = 0x7f0806f1;
		public static int event_1000613 = 0x7f0806f2;
		public static int event_1000614 = 0x7f0806f3;
		public static int event_1000615 = 0x7f0806f4;
		public static int event_1000616 = 0x7f0806f5;
		public static int event_1000617 = 0x7f0806f6;
		public static int event_1000618 = 0x7f0806f7;
		public static int event_1000619 = 0x7f0806f8;
		public static int event_1000620 = 0x7f0806f9;
		public static int event_1000621 = 0x7f0806fa;
		public static int event_1000622 = 0x7f0806fb;
		public static int event_1000623 = 0x7f0806fc;
		public static int event_1000624 = 0x7f0806fd;
		public static int event_1000625 = 0x7f0806fe;
		public static int event_1000626 = 0x7f0806ff;
		public static int event_1000627 = 0x7f080700;
		public static int event_1000628 = 0x7f080701;
		public static int event_1000629 = 0x7f080702;
		public static int event_1000630 = 0x7f080703;
		public static int event_1000631 = 0x7f080704;
		public static int event_1000632 = 0x7f080705;
		public static int event_1000633 = 0x7f080706;
		public static int event_1000634 = 0x7f080707;
		public static int event_1000635 = 0x7f080708;
		public static int event_1000636 = 0x7f080709;
		public static int event_1000637 = 0x7f08070a;
		public static int event_1000638 = 0x7f08070b;
		public static int event_1000639 = 0x7f08070c;
		public static int event_1000640 = 0x7f08070d;
		public static int event_1000641 = 0x7f08070e;
		public static int event_1000642 = 0x7f08070f;
		public static int event_1000643 = 0x7f080710;
		public static int event_1000644 = 0x7f080711;
		public static int event_1000645 = 0x7f080712;
		public static int event_1000646 = 0x7f080713;
		public static int event_1000647 = 0x7f080714;
		public static int event_1000648 = 0x7f080715;
		public static int event_1000649 = 0x7f080716;
		public static int event_1000650 = 0x7f080717;
		public static int event_1000651 = 0x7f080718;
		public static int event_1000652 = 0x7f080719;
		public static int event_1000653 = 0x7f08071a;
		public static int event_1000654 = 0x7f08071b;
		public static int event_1000655 = 0x7f08071c;
		/**
		 * Another cluster pattern starts here: 1000664, 1000666 to 1000672, 1000682 to 1000691,
		 * 1000697, then a run from 1000701. The values go from 0x7f08071d to 0x7f080730.
		 */
		public static int event_1000664 = 0x7f08071d;
		public static int event_1000666 = 0x7f08071e;
		public static int event_1000667 = 0x7f08071f;
		public static int event_1000668 = 0x7f080720;
		public static int event_1000669 = 0x7f080721;
		public static int event_1000670 = 0x7f080722;
		public static int event_1000671 = 0x7f080723;
		public static int event_1000672 = 0x7f080724;
		public static int event_1000682 = 0x7f080725;
		public static int event_1000683 = 0x7f080726;
		public static int event_1000684 = 0x7f080727;
		public static int event_1000685 = 0x7f080728;
		public static int event_1000686 = 0x7f080729;
		public static int event_1000687 = 0x7f08072a;
		public static int event_1000688 = 0x7f08072b;
		public static int event_1000689 = 0x7f08072c;
		public static int event_1000690 = 0x7f08072d;
		public static int event_1000691 = 0x7f08072e;
		public static int event_1000697 = 0x7f08072f;
		public static int event_1000701 = 0x7f080730;
		public static int event_1000702 = 0x7f080731;
		public static int event_1000703 = 0x7f080732;
		public static int event_1000704 = 0x7f080733;
		public static int event_1000705 = 0x7f080734;
		public static int event_1000706 = 0x7f080735;
		public static int event_1000707 = 0x7f080736;
		public static int event_1000708 = 0x7f080737;
		public static int event_1000709 = 0x7f080738;
		public static int event_1000710 = 0x7f080739;
		public static int event_1000711 = 0x7f08073a;
		public static int event_1000712 = 0x7f08073b;
		public static int event_1000713 = 0x7f08073c;
		public static int event_1000714 = 0x7f08073d;
		public static int event_1000715 = 0x7f08073e;
		public static int event_1000716 = 0x7f08073f;
		public static int event_1000717 = 0x7f080740;
		public static int event_1000718 = 0x7f080741;
		public static int event_1000719 = 0x7f080742;
		public static int event_1000720 = 0x7f080743;
		public static int event_1000721 = 0x7f080744;
		public static int event_1000722 = 0x7f080745;
		public static int event_1000723 = 0x7f080746;
		public static int event_1000724 = 0x7f080747;
		public static int event_1000725 = 0x7f080748;
		public static int event_1000726 = 0x7f080749;
		public static int event_1000727 = 0x7f08074a;
		public static int event_1000728 = 0x7f08074b;
		public static int event_1000729 = 0x7f08074c;
		public static int event_1000730 = 0x7f08074d;
		public static int event_1000731 = 0x7f08074e;
		public static int event_1000732 = 0x7f08074f;
		public static int event_1000733 = 0x7f080750;
		public static int event_1000734 = 0x7f080751;
		public static int event_1000735 = 0x7f080752;
		public static int event_1000736 = 0x7f080753;
		public static int event_1000737 = 0x7f080754;
		public static int event_1000738 = 0x7f080755;
		public static int event_1000739 = 0x7f080756;
		public static int event_1000740 = 0x7f080757;
		public static int event_1000741 = 0x7f080758;
		public static int event_1000742 = 0x7f080759;
		public static int event_1000743 = 0x7f08075a;
		public static int event_1000744 = 0x7f08075b;
		public static int event_1000745 = 0x7f08075c;
		public static int event_1000746 = 0x7f08075d;
		public static int event_1000747 = 0x7f08075e;
		public static int event_1000748 = 0x7f08075f;
		public static int event_1000749 = 0x7f080760;
		public static int event_1000750 = 0x7f080761;
		public static int event_1000751 = 0x7f080762;
		public static int event_1000752 = 0x7f080763;
		public static int event_1000753 = 0x7f080764;
		public static int event_1000754 = 0x7f080765;
		public static int event_1000755 = 0x7f080766;
		/**
		 * The cluster 1000766 to 1000772 is followed by 1000782 to 1000791, then a run from
		 * 1000801 at 0x7f080778.
		 */
		public static int event_1000766 = 0x7f080767;
		public static int event_1000767 = 0x7f080768;
		public static int event_1000768 = 0x7f080769;
		public static int event_1000769 = 0x7f08076a;
		public static int event_1000770 = 0x7f08076b;
		public static int event_1000771 = 0x7f08076c;
		public static int event_1000772 = 0x7f08076d;
		public static int event_1000782 = 0x7f08076e;
		public static int event_1000783 = 0x7f08076f;
		public static int event_1000784 = 0x7f080770;
		public static int event_1000785 = 0x7f080771;
		public static int event_1000786 = 0x7f080772;
		public static int event_1000787 = 0x7f080773;
		public static int event_1000788 = 0x7f080774;
		public static int event_1000789 = 0x7f080775;
		public static int event_1000790 = 0x7f080776;
		public static int event_1000791 = 0x7f080777;
		public static int event_1000801 = 0x7f080778;
		public static int event_1000802 = 0x7f080779;
		public static int event_1000803 = 0x7f08077a;
		public static int event_1000804 = 0x7f08077b;
		public static int event_1000805 = 0x7f08077c;
		public static int event_1000806 = 0x7f08077d;
		public static int event_1000807 = 0x7f08077e;
		public static int event_1000808 = 0x7f08077f;
		public static int event_1000809 = 0x7f080780;
		public static int event_1000810 = 0x7f080781;
		public static int event_1000811 = 0x7f080782;
		public static int event_1000812 = 0x7f080783;
		public static int event_1000813 = 0x7f080784;
		public static int event_1000814 = 0x7f080785;
		public static int event_1000815 = 0x7f080786;
		public static int event_1000816 = 0x7f080787;
		public static int event_1000817 = 0x7f080788;
		public static int event_1000818 = 0x7f080789;
		public static int event_1000819 = 0x7f08078a;
		public static int event_1000820 = 0x7f08078b;
		public static int event_1000821 = 0x7f08078c;
		public static int event_1000822 = 0x7f08078d;
		public static int event_1000823 = 0x7f08078e;
		public static int event_1000824 = 0x7f08078f;
		public static int event_1000825 = 0x7f080790;
		public static int event_1000826 = 0x7f080791;
		public static int event_1000827 = 0x7f080792;
		public static int event_1000828 = 0x7f080793;
		public static int event_1000829 = 0x7f080794;
		public static int event_1000830 = 0x7f080795;
		public static int event_1000831 = 0x7f080796;
		public static int event_1000832 = 0x7f080797;
		public static int event_1000833 = 0x7f080798;
		public static int event_1000834 = 0x7f080799;
		public static int event_1000835 = 0x7f08079a;
		public static int event_1000836 = 0x7f08079b;
		public static int event_1000837 = 0x7f08079c;
		public static int event_1000838 = 0x7f08079d;
		public static int event_1000839 = 0x7f08079e;
		public static int event_1000840 = 0x7f08079f;
		public static int event_1000841 = 0x7f0807a0;
		public static int event_1000842 = 0x7f0807a1;
		public static int event_1000843 = 0x7f0807a2;
		public static int event_1000844 = 0x7f0807a3;
		public static int event_1000845 = 0x7f0807a4;
		public static int event_1000846 = 0x7f0807a5;
		public static int event_1000847 = 0x7f0807a6;
		public static int event_1000848 = 0x7f0807a7;
		public static int event_1000849 = 0x7f0807a8;
		public static int event_1000850 = 0x7f0807a9;
		public static int event_1000851 = 0x7f0807aa;
		public static int event_1000852 = 0x7f0807ab;
		public static int event_1000853 = 0x7f0807ac;
		public static int event_1000854 = 0x7f0807ad;
		public static int event_1000855 = 0x7f0807ae;
		/**
		 * The cluster 1000867 to 1000872 is followed by 1000882 to 1000891, then a run from
		 * 1000901 at 0x7f0807bf.
		 */
		public static int event_1000867 = 0x7f0807af;
		public static int event_1000868 = 0x7f0807b0;
		public static int event_1000869 = 0x7f0807b1;
		public static int event_1000870 = 0x7f0807b2;
		public static int event_1000871 = 0x7f0807b3;
		public static int event_1000872 = 0x7f0807b4;
		public static int event_1000882 = 0x7f0807b5;
		public static int event_1000883 = 0x7f0807b6;
		public static int event_1000884 = 0x7f0807b7;
		public static int event_1000885 = 0x7f0807b8;
		public static int event_1000886 = 0x7f0807b9;
		public static int event_1000887 = 0x7f0807ba;
		public static int event_1000888 = 0x7f0807bb;
		public static int event_1000889 = 0x7f0807bc;
		public static int event_1000890 = 0x7f0807bd;
		public static int event_1000891 = 0x7f0807be;
		public static int event_1000901 = 0x7f0807bf;
		public static int event_1000902 = 0x7f0807c0;
		public static int event_1000903 = 0x7f0807c1;
		public static int event_1000904 = 0x7f0807c2;
		public static int event_1000905 = 0x7f0807c3;
		public static int event_1000906 = 0x7f0807c4;
		public static int event_1000907 = 0x7f0807c5;
		public static int event_1000908 = 0x7f0807c6;
		public static int event_1000909 = 0x7f0807c7;
		public static int event_1000910 = 0x7f0807c8;
		public static int event_1000911 = 0x7f0807c9;
		public static int event_1000912 = 0x7f0807ca;
		public static int event_1000913 = 0x7f0807cb;
		public static int event_1000914 = 0x7f0807cc;
		public static int event_1000915 = 0x7f0807cd;
		public static int event_1000916 = 0x7f0807ce;
		public static int event_1000917 = 0x7f0807cf;
		public static int event_1000918 = 0x7f0807d0;
		public static int event_1000919 = 0x7f0807d1;
		public static int event_1000920 = 0x7f0807d2;
		public static int event_1000921 = 0x7f0807d3;
		public static int event_1000922 = 0x7f0807d4;
		public static int event_1000923 = 0x7f0807d5;
		public static int event_1000924 = 0x7f0807d6;
		public static int event_1000925 = 0x7f0807d7;
		public static int event_1000926 = 0x7f0807d8;
		public static int event_1000927 = 0x7f0807d9;
		public static int event_1000928 = 0x7f0807da;
		public static int event_1000929 = 0x7f0807db;
		public static int event_1000930 = 0x7f0807dc;
		public static int event_1000931 = 0x7f0807dd;
		public static int event_1000932 = 0x7f0807de;
		public static int event_1000933 = 0x7f0807df;
		public static int event_1000934 = 0x7f0807e0;
		public static int event_1000935 = 0x7f0807e1;
		public static int event_1000936 = 0x7f0807e2;
		public static int event_1000937 = 0x7f0807e3;
		public static int event_1000938 = 0x7f0807e4;
		public static int event_1000939 = 0x7f0807e5;
		public static int event_1000940 = 0x7f0807e6;
		public static int event_1000941 = 0x7f0807e7;
		public static int event_1000942 = 0x7f0807e8;
		public static int event_1000943 = 0x7f0807e9;
		public static int event_1000944 = 0x7f0807ea;
		public static int event_1000945 = 0x7f0807eb;
		public static int event_1000946 = 0x7f0807ec;
		public static int event_1000947 = 0x7f0807ed;
		public static int event_1000948 = 0x7f0807ee;
		public static int event_1000949 = 0x7f0807ef;
		public static int event_1000950 = 0x7f0807f0;
		public static int event_1000951 = 0x7f0807f1;
		public static int event_1000952 = 0x7f0807f2;
		public static int event_1000953 = 0x7f0807f3;
		public static int event_1000954 = 0x7f0807f4;
		public static int event_1000955 = 0x7f0807f5;
		/**
		 * event_1000972 stands alone at 0x7f0807f6, then 1000982 to 1000991 take 0x7f0807f7 to
		 * 0x7f080800.
		 */
		public static int event_1000972 = 0x7f0807f6;
		public static int event_1000982 = 0x7f0807f7;
		public static int event_1000983 = 0x7f0807f8;
		public static int event_1000984 = 0x7f0807f9;
		public static int event_1000985 = 0x7f0807fa;
		public static int event_1000986 = 0x7f0807fb;
		public static int event_1000987 = 0x7f0807fc;
		public static int event_1000988 = 0x7f0807fd;
		public static int event_1000989 = 0x7f0807fe;
		public static int event_1000990 = 0x7f0807ff;
		public static int event_1000991 = 0x7f080800;
		/**
		 * event_1001001 takes 0x7f080801, one above event_1000991. The runs continue with breaks
		 * after 1001034, 1001054 and 1001091.
		 */
		public static int event_1001001 = 0x7f080801;
		public static int event_1001002 = 0x7f080802;
		public static int event_1001003 = 0x7f080803;
		public static int event_1001004 = 0x7f080804;
		public static int event_1001005 = 0x7f080805;
		public static int event_1001006 = 0x7f080806;
		public static int event_1001007 = 0x7f080807;
		public static int event_1001008 = 0x7f080808;
		public static int event_1001009 = 0x7f080809;
		public static int event_1001010 = 0x7f08080a;
		public static int event_1001011 = 0x7f08080b;
		public static int event_1001012 = 0x7f08080c;
		public static int event_1001013 = 0x7f08080d;
		public static int event_1001014 = 0x7f08080e;
		public static int event_1001015 = 0x7f08080f;
		public static int event_1001016 = 0x7f080810;
		public static int event_1001017 = 0x7f080811;
		public static int event_1001018 = 0x7f080812;
		public static int event_1001019 = 0x7f080813;
		public static int event_1001020 = 0x7f080814;
		public static int event_1001021 = 0x7f080815;
		public static int event_1001022 = 0x7f080816;
		public static int event_1001023 = 0x7f080817;
		public static int event_1001024 = 0x7f080818;
		public static int event_1001025 = 0x7f080819;
		public static int event_1001026 = 0x7f08081a;
		public static int event_1001027 = 0x7f08081b;
		public static int event_1001028 = 0x7f08081c;
		public static int event_1001029 = 0x7f08081d;
		public static int event_1001030 = 0x7f08081e;
		public static int event_1001031 = 0x7f08081f;
		public static int event_1001032 = 0x7f080820;
		public static int event_1001033 = 0x7f080821;
		public static int event_1001034 = 0x7f080822;
		public static int event_1001045 = 0x7f080823;
		public static int event_1001046 = 0x7f080824;
		public static int event_1001047 = 0x7f080825;
		public static int event_1001048 = 0x7f080826;
		public static int event_1001049 = 0x7f080827;
		public static int event_1001050 = 0x7f080828;
		public static int event_1001051 = 0x7f080829;
		public static int event_1001052 = 0x7f08082a;
		public static int event_1001053 = 0x7f08082b;
		public static int event_1001054 = 0x7f08082c;
		public static int event_1001065 = 0x7f08082d;
		public static int event_1001066 = 0x7f08082e;
		public static int event_1001067 = 0x7f08082f;
		public static int event_1001068 = 0x7f080830;
		public static int event_1001069 = 0x7f080831;
		public static int event_1001070 = 0x7f080832;
		public static int event_1001071 = 0x7f080833;
		public static int event_1001072 = 0x7f080834;
		public static int event_1001073 = 0x7f080835;
		public static int event_1001074 = 0x7f080836;
		public static int event_1001075 = 0x7f080837;
		public static int event_1001076 = 0x7f080838;
		public static int event_1001077 = 0x7f080839;
		public static int event_1001078 = 0x7f08083a;
		public static int event_1001079 = 0x7f08083b;
		public static int event_1001080 = 0x7f08083c;
		public static int event_1001081 = 0x7f08083d;
		public static int event_1001082 = 0x7f08083e;
		public static int event_1001083 = 0x7f08083f;
		public static int event_1001084 = 0x7f080840;
		public static int event_1001085 = 0x7f080841;
		public static int event_1001086 = 0x7f080842;
		public static int event_1001087 = 0x7f080843;
		public static int event_1001088 = 0x7f080844;
		public static int event_1001089 = 0x7f080845;
		public static int event_1001090 = 0x7f080846;
		public static int event_1001091 = 0x7f080847;
		/**
		 * Numbers 1001092 through 1001164, 73 in all, have no field, yet this value, 0x7f080848,
		 * is only one above event_1001091 at 0x7f080847.
		 */
		public static int event_1001165 = 0x7f080848;
		public static int event_1001166 = 0x7f080849;
		public static int event_1001167 = 0x7f08084a;
		public static int event_1001168 = 0x7f08084b;
		public static int event_1001169 = 0x7f08084c;
		public static int event_1001170 = 0x7f08084d;
		public static int event_1001171 = 0x7f08084e;
		public static int event_1001172 = 0x7f08084f;
		public static int event_1001173 = 0x7f080850;
		public static int event_1001174 = 0x7f080851;
		public static int event_1001175 = 0x7f080852;
		public static int event_1001176 = 0x7f080853;
		public static int event_1001177 = 0x7f080854;
		public static int event_1001178 = 0x7f080855;
		public static int event_1001179 = 0x7f080856;
		public static int event_1001180 = 0x7f080857;
		public static int event_1001181 = 0x7f080858;
		public static int event_1001182 = 0x7f080859;
		public static int event_1001183 = 0x7f08085a;
		public static int event_1001184 = 0x7f08085b;
		public static int event_1001188 = 0x7f08085c;
		public static int event_1001189 = 0x7f08085d;
		public static int event_1001190 = 0x7f08085e;
		public static int event_1001191 = 0x7f08085f;
		public static int event_1001192 = 0x7f080860;
		public static int event_1001193 = 0x7f080861;
		public static int event_1001194 = 0x7f080862;
		public static int event_1001195 = 0x7f080863;
		public static int event_1001196 = 0x7f080864;
		/**
		 * This run from event_1001202 (0x7f080865) to event_1001222 (0x7f080879) is contiguous in
		 * both number and value.
		 */
		public static int event_1001202 = 0x7f080865;
		public static int event_1001203 = 0x7f080866;
		public static int event_1001204 = 0x7f080867;
		public static int event_1001205 = 0x7f080868;
		public static int event_1001206 = 0x7f080869;
		public static int event_1001207 = 0x7f08086a;
		public static int event_1001208 = 0x7f08086b;
		public static int event_1001209 = 0x7f08086c;
		public static int event_1001210 = 0x7f08086d;
		public static int event_1001211 = 0x7f08086e;
		public static int event_1001212 = 0x7f08086f;
		public static int event_1001213 = 0x7f080870;
		public static int event_1001214 = 0x7f080871;
		public static int event_1001215 = 0x7f080872;
		public static int event_1001216 = 0x7f080873;
		public static int event_1001217 = 0x7f080874;
		public static int event_1001218 = 0x7f080875;
		public static int event_1001219 = 0x7f080876;
		public static int event_1001220 = 0x7f080877;
		public static int event_1001221 = 0x7f080878;
		public static int event_1001222 = 0x7f080879;
		/**
		 * Decimal resumes here. 2131232890 - 2131230720 = 2170 = 0x87a, one above event_1001222 at
		 * 0x7f080879.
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
		 * Numbers 1001242 to 1001251 and 1001254 to 1001256 have no field, so 1001252, 1001253 and
		 * 1001257 take 2131232905, 2131232906 and 2131232907.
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
		/**
		 * The 65 numbers 1001377 to 1001441 are all present, so event_n = 2131233001 + (n -
		 * 1001377) across that span. For example, 1001441 gives 2131233001 + 64 = 2131233065.
		 */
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
		 * The suffix jumps from 1001524 to 1011470, yet the value only steps from 2131233122 to
		 * 2131233123.
		 */
		public static int event_1011470 = 2131233123;
		public static int event_1011471 = 2131233124;
		/**
		 * The 44 numbers 1900001 to 1900044 are all present, so event_n = 2131233125 + (n -
		 * 1900001). For example, 1900044 gives 2131233125 + 43 = 2131233168.
		 */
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
		 * The eight-digit numbers sort after the seven-digit ones here because they start with 9.
		 * event_99981001 to event_99981011 take 2131233169 to 2131233179.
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
		/**
		 * The second eleven-entry block repeats the suffixes 1001 to 1011, so event_99991k =
		 * event_99981k + 11.
		 */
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
		 * The word-named event_ entries sort after all the numbered ones because letters come
		 * after digits. They take 2131233191 to 2131233200.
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
		 * No drawable field holds 2131233201 through 2131233281, 81 values in all, so exp_full is
		 * 82 above event_top_frame.
		 */
		public static int exp_full = 2131233282;
		public static int exp_prestige_empty = 2131233283;
		/**
		 * The five extra_element images are contiguous, from 2131233284 to 2131233288.
		 */
		public static int extra_element1 = 2131233284;
		public static int extra_element2 = 2131233285;
		public static int extra_element3 = 2131233286;
		public static int extra_element4 = 2131233287;
		public static int extra_element5 = 2131233288;
		public static int game_bg = 2131233289;
		/**
		 * The suffixes are unevenly spaced numbers and words, placed in text order: gift_1,
		 * gift_10, gift_101 to gift_103, gift_11, gift_12, gift_1211 to gift_1215, gift_13 to
		 * gift_21, gift_3, gift_4, the gift_400xx block, gift_5 to gift_9, then the word-named
		 * ones. There is no gift_2. The values run without a break from 2131233290 to 2131233352,
		 * so a gift's value can only be found by its name.
		 */
		public static int gift_1 = 2131233290;
		public static int gift_10 = 2131233291;
		public static int gift_101 = 2131233292;
		public static int gift_102 = 2131233293;
		public static int gift_103 = 2131233294;
		public static int gift_11 = 2131233295;
		public static int gift_12 = 2131233296;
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
		 * Within the 400xx block, 40001 to 40014 are contiguous (2131233313 to 2131233326). Then
		 * come 40017, 40020, 40022 to 40030, and 40035, each one value above the last.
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
		 * The five greek images are contiguous, from 2131233353 to 2131233357.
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
		 * The 30 frames run from 2131233361 to 2131233390 in text order: _1, _10 to _19, _2, _20
		 * to _29, _3, _30, then _4 to _9.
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
		 * The 17 frames run from 2131233391 to 2131233407. holyshield_ below repeats this layout,
		 * so holyshield_k = heal_k + 27 for every suffix k. For example, 2131233391 + 27 =
		 * 2131233418.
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
		public static int hero_coupon = 2131233408;
		public static int hero_coupon_icon = 2131233409;
		public static int hero_icon_filter = 2131233410;
		public static int hero_icon_order = 2131233411;
		public static int hero_reward_frame = 2131233412;
		/**
		 * No drawable field holds 2131233413, so holiday_bg is two above hero_reward_frame.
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
		/**
		 * The 15 frames run from 2131233435 to 2131233449.
		 */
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
		 * No drawable field holds 2131233450 through 2131233500, 51 values in all, so this entry
		 * is 52 above hot_9.
		 */
		public static int icon_condition_1 = 2131233501;
		public static int icon_condition_2 = 2131233502;
		public static int icon_condition_3 = 2131233503;
		public static int icon_launcher = 2131233504;
		public static int icon_sign = 2131233505;
		public static int icon_unequip = 2131233506;
		/**
		 * The five invade frames are contiguous, from 2131233507 to 2131233511.
		 */
		public static int invade_1 = 2131233507;
		public static int invade_2 = 2131233508;
		public static int invade_3 = 2131233509;
		public static int invade_4 = 2131233510;
		public static int invade_5 = 2131233511;
		/**
		 * There is no item_11, so after item_1 (2131233512) and item_10 (2131233513) the next
		 * entry is item_12 (2131233514). The single digits start at item_2 (2131233519), so item_n
		 * = item_1 + n + 5 for n from 2 to 9. For example, 2131233512 + 14 = 2131233526, which is
		 * item_9.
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
		 * The quality images start at suffix 0, so item_quality_0 + q gives quality q for q from 0
		 * to 3.
		 */
		public static int item_quality_0 = 2131233528;
		public static int item_quality_1 = 2131233529;
		public static int item_quality_2 = 2131233530;
		public static int item_quality_3 = 2131233531;
		public static int logo = 2131233532;
		public static int lottery1_icon = 2131233533;
		public static int lottery2_icon = 2131233534;
		public static int lottery_decor_1 = 2131233535;
		public static int lottery_decor_2 = 2131233536;
		public static int lottery_icon = 2131233537;
		public static int lottery_money = 2131233538;
		public static int lottery_top = 2131233539;
		public static int lottery_ui = 2131233540;
		/**
		 * No drawable field holds 2131233541 through 2131233552. main_frame1 and main_frame_1 are
		 * separate fields, one apart, at 2131233553 and 2131233554.
		 */
		public static int main_frame1 = 2131233553;
		public static int main_frame_1 = 2131233554;
		public static int main_name_frame = 2131233555;
		public static int map_base = 2131233556;
		/**
		 * No drawable field holds 2131233557 through 2131233566. maurya_ and maya_ are five-frame
		 * runs back to back, so maya_n = maurya_n + 5.
		 */
		public static int maurya_1 = 2131233567;
		public static int maurya_2 = 2131233568;
		public static int maurya_3 = 2131233569;
		public static int maurya_4 = 2131233570;
		public static int maurya_5 = 2131233571;
		public static int maya_1 = 2131233572;
		public static int maya_2 = 2131233573;
		public static int maya_3 = 2131233574;
		public static int maya_4 = 2131233575;
		public static int maya_5 = 2131233576;
		/**
		 * menu1 to menu6 are contiguous, from 2131233577 to 2131233582. There is no menu7, and
		 * menu8_exit takes 2131233583. menu1 to menu3 also exist under string with different
		 * values.
		 */
		public static int menu1 = 2131233577;
		public static int menu2 = 2131233578;
		public static int menu3 = 2131233579;
		public static int menu4 = 2131233580;
		public static int menu5 = 2131233581;
		public static int menu6 = 2131233582;
		public static int menu8_exit = 2131233583;
		public static int menu_famous = 2131233584;
		public static int mini_battle_pass = 2131233585;
		public static int mini_battle_pass_exp = 2131233586;
		public static int monthly_activity1_frame = 2131233587;
		public static int monthly_rank_crown_1 = 2131233588;
		public static int monthly_rank_crown_2 = 2131233589;
		public static int monthly_rank_crown_3 = 2131233590;
		public static int monthly_rank_list_bg = 2131233591;
		public static int monthly_rank_rank_badge = 2131233592;
		public static int monthly_rank_reward_popup_bg = 2131233593;
		public static int monthly_rank_title = 2131233594;
		public static int monthly_rank_top_bg = 2131233595;
		public static int monthly_rank_top_label = 2131233596;
		public static int more_cloud_about = 2131233597;
		public static int more_code_input = 2131233598;
		public static int more_exchangecode_frame = 2131233599;
		public static int more_icon_about = 2131233600;
		public static int more_icon_challenge = 2131233601;
		public static int more_icon_moregame = 2131233602;
		public static int more_icon_rank = 2131233603;
		public static int more_icon_setup = 2131233604;
		public static int more_icon_teach = 2131233605;
		/**
		 * No drawable field holds 2131233606 through 2131233643, 38 values in all.
		 */
		public static int negotiations_1 = 2131233644;
		public static int negotiations_2 = 2131233645;
		public static int negotiations_3 = 2131233646;
		public static int negotiations_4 = 2131233647;
		public static int negotiations_5 = 2131233648;
		public static int new_about_icon = 2131233649;
		public static int new_ad_icon = 2131233650;
		public static int new_draw_icon = 2131233651;
		public static int new_gold_buy = 2131233652;
		public static int new_tutor_icon = 2131233653;
		/**
		 * The 11 frames run from 2131233654 to 2131233664, with _10 and _11 before _2.
		 */
		public static int next_1 = 2131233654;
		public static int next_10 = 2131233655;
		public static int next_11 = 2131233656;
		public static int next_2 = 2131233657;
		public static int next_3 = 2131233658;
		public static int next_4 = 2131233659;
		public static int next_5 = 2131233660;
		public static int next_6 = 2131233661;
		public static int next_7 = 2131233662;
		public static int next_8 = 2131233663;
		public static int next_9 = 2131233664;
		/**
		 * No drawable field holds 2131233665 through 2131233677. The 18 npc frames then run from
		 * 2131233678 to 2131233695, with _10 to _18 before _2.
		 */
		public static int npc_1 = 2131233678;
		public static int npc_10 = 2131233679;
		public static int npc_11 = 2131233680;
		public static int npc_12 = 2131233681;
		public static int npc_13 = 2131233682;
		public static int npc_14 = 2131233683;
		public static int npc_15 = 2131233684;
		public static int npc_16 = 2131233685;
		public static int npc_17 = 2131233686;
		public static int npc_18 = 2131233687;
		public static int npc_2 = 2131233688;
		public static int npc_3 = 2131233689;
		public static int npc_4 = 2131233690;
		public static int npc_5 = 2131233691;
		public static int npc_6 = 2131233692;
		public static int npc_7 = 2131233693;
		public static int npc_8 = 2131233694;
		public static int npc_9 = 2131233695;
		/**
		 * The digit images 0 to 9 are in digit order, so number_0 + d gives digit d. For example,
		 * 2131233696 + 4 = 2131233700. This set is 2176 above the damage_num_ digits, and number_0
		 * + 10 is already package_1.
		 */
		public static int number_0 = 2131233696;
		public static int number_1 = 2131233697;
		public static int number_2 = 2131233698;
		public static int number_3 = 2131233699;
		public static int number_4 = 2131233700;
		public static int number_5 = 2131233701;
		public static int number_6 = 2131233702;
		public static int number_7 = 2131233703;
		public static int number_8 = 2131233704;
		public static int number_9 = 2131233705;
		/**
		 * package_ and paralysis_ are nine-frame single-digit runs back to back, so paralysis_n =
		 * package_n + 9.
		 */
		public static int package_1 = 2131233706;
		public static int package_2 = 2131233707;
		public static int package_3 = 2131233708;
		public static int package_4 = 2131233709;
		public static int package_5 = 2131233710;
		public static int package_6 = 2131233711;
		public static int package_7 = 2131233712;
		public static int package_8 = 2131233713;
		public static int package_9 = 2131233714;
		public static int paralysis_1 = 2131233715;
		public static int paralysis_2 = 2131233716;
		public static int paralysis_3 = 2131233717;
		public static int paralysis_4 = 2131233718;
		public static int paralysis_5 = 2131233719;
		public static int paralysis_6 = 2131233720;
		public static int paralysis_7 = 2131233721;
		public static int paralysis_8 = 2131233722;
		public static int paralysis_9 = 2131233723;
		/**
		 * The seven pay frames are contiguous, from 2131233724 to 2131233730.
		 */
		public static int pay_1 = 2131233724;
		public static int pay_2 = 2131233725;
		public static int pay_3 = 2131233726;
		public static int pay_4 = 2131233727;
		public static int pay_5 = 2131233728;
		public static int pay_6 = 2131233729;
		public static int pay_7 = 2131233730;
		public static int persia_1 = 2131233731;
		public static int persia_2 = 2131233732;
		public static int persia_3 = 2131233733;
		public static int persia_4 = 2131233734;
		public static int persia_5 = 2131233735;
		/**
		 * play10_icon, play11_icon and play12_icon (2131233736 to 2131233738) come before
		 * play1_icon (2131233739). The single-digit icons then run to play9_icon at 2131233747, so
		 * playn_icon = play1_icon + (n - 1) for n from 1 to 9.
		 */
		public static int play10_icon = 2131233736;
		public static int play11_icon = 2131233737;
		public static int play12_icon = 2131233738;
		public static int play1_icon = 2131233739;
		public static int play2_icon = 2131233740;
		public static int play3_icon = 2131233741;
		public static int play4_icon = 2131233742;
		public static int play5_icon = 2131233743;
		public static int play6_icon = 2131233744;
		public static int play7_icon = 2131233745;
		public static int play8_icon = 2131233746;
		public static int play9_icon = 2131233747;
		/**
		 * The seven attribute images are contiguous, from 2131233748 to 2131233754.
		 */
		public static int player_attribute_1 = 2131233748;
		public static int player_attribute_2 = 2131233749;
		public static int player_attribute_3 = 2131233750;
		public static int player_attribute_4 = 2131233751;
		public static int player_attribute_5 = 2131233752;
		public static int player_attribute_6 = 2131233753;
		public static int player_attribute_7 = 2131233754;
		/**
		 * There is no policy_1, so the run starts at policy_2 and policy_n = 2131233755 + (n - 2)
		 * for n from 2 to 5.
		 */
		public static int policy_2 = 2131233755;
		public static int policy_3 = 2131233756;
		public static int policy_4 = 2131233757;
		public static int policy_5 = 2131233758;
		public static int prestige_frame = 2131233759;
		public static int pvp_diamond_icon = 2131233760;
		public static int pvp_entrance_icon = 2131233761;
		public static int pvp_icon = 2131233762;
		public static int pvp_logo = 2131233763;
		public static int pvp_quest_icon = 2131233764;
		public static int pvp_rank_icon = 2131233765;
		public static int pvp_score_icon = 2131233766;
		public static int pvp_shop_icon = 2131233767;
		public static int qin_1 = 2131233768;
		public static int qin_2 = 2131233769;
		public static int qin_3 = 2131233770;
		public static int qin_4 = 2131233771;
		public static int qin_5 = 2131233772;
		public static int random_ally_icon = 2131233773;
		public static int random_hero_icon = 2131233774;
		public static int random_skill_icon = 2131233775;
		/**
		 * rank_1 to rank_3 are contiguous, from 2131233776 to 2131233778.
		 */
		public static int rank_1 = 2131233776;
		public static int rank_2 = 2131233777;
		public static int rank_3 = 2131233778;
		public static int real_money_icon = 2131233779;
		public static int recruit_1 = 2131233780;
		public static int recruit_2 = 2131233781;
		public static int recruit_3 = 2131233782;
		public static int recruit_4 = 2131233783;
		public static int recruit_5 = 2131233784;
		public static int red_icon = 2131233785;
		/**
		 * There is no religion_2, so religion_3 (2131233787) is religion_1 + 1, and religion_n =
		 * religion_1 + (n - 2) for n from 3 to 5.
		 */
		public static int religion_1 = 2131233786;
		public static int religion_3 = 2131233787;
		public static int religion_4 = 2131233788;
		public static int religion_5 = 2131233789;
		/**
		 * reward_ has 16 frames (2131233790 to 2131233805) and rewarditem_ has 15 (2131233806 to
		 * 2131233820), each with the two-digit names before _2.
		 */
		public static int reward_1 = 2131233790;
		public static int reward_10 = 2131233791;
		public static int reward_11 = 2131233792;
		public static int reward_12 = 2131233793;
		public static int reward_13 = 2131233794;
		public static int reward_14 = 2131233795;
		public static int reward_15 = 2131233796;
		public static int reward_16 = 2131233797;
		public static int reward_2 = 2131233798;
		public static int reward_3 = 2131233799;
		public static int reward_4 = 2131233800;
		public static int reward_5 = 2131233801;
		public static int reward_6 = 2131233802;
		public static int reward_7 = 2131233803;
		public static int reward_8 = 2131233804;
		public static int reward_9 = 2131233805;
		public static int rewarditem_1 = 2131233806;
		public static int rewarditem_10 = 2131233807;
		public static int rewarditem_11 = 2131233808;
		public static int rewarditem_12 = 2131233809;
		public static int rewarditem_13 = 2131233810;
		public static int rewarditem_14 = 2131233811;
		public static int rewarditem_15 = 2131233812;
		public static int rewarditem_2 = 2131233813;
		public static int rewarditem_3 = 2131233814;
		public static int rewarditem_4 = 2131233815;
		public static int rewarditem_5 = 2131233816;
		public static int rewarditem_6 = 2131233817;
		public static int rewarditem_7 = 2131233818;
		public static int rewarditem_8 = 2131233819;
		public static int rewarditem_9 = 2131233820;
		public static int riot_1 = 2131233821;
		public static int riot_2 = 2131233822;
		public static int riot_3 = 2131233823;
		public static int riot_4 = 2131233824;
		public static int riot_5 = 2131233825;
		/**
		 * The 164 entries have no skipped number from 2131233826 to 2131233989. All suffixes have
		 * four digits, so text order equals numeric order and role_n = 2131233826 + (n - 1001).
		 * For role_1100 that gives 2131233826 + 99 = 2131233925, the value declared below. A
		 * number outside 1001 to 1164 has no field.
		 */
		public static int role_1001 = 2131233826;
		public static int role_1002 = 2131233827;
		public static int role_1003 = 2131233828;
		public static int role_1004 = 2131233829;
		public static int role_1005 = 2131233830;
		public static int role_1006 = 2131233831;
		public static int role_1007 = 2131233832;
		public static int role_1008 = 2131233833;
		public static int role_1009 = 2131233834;
		public static int role_1010 = 2131233835;
		public static int role_1011 = 2131233836;
		public static int role_1012 = 2131233837;
		public static int role_1013 = 2131233838;
		public static int role_1014 = 2131233839;
		public static int role_1015 = 2131233840;
		public static int role_1016 = 2131233841;
		public static int role_1017 = 2131233842;
		public static int role_1018 = 2131233843;
		public static int role_1019 = 2131233844;
		public static int role_1020 = 2131233845;
		public static int role_1021 = 2131233846;
		public static int role_1022 = 2131233847;
		public static int role_1023 = 2131233848;
		public static int role_1024 = 2131233849;
		public static int role_1025 = 2131233850;
		public static int role_1026 = 2131233851;
		public static int role_1027 = 2131233852;
		public static int role_1028 = 2131233853;
		public static int role_1029 = 2131233854;
		public static int role_1030 = 2131233855;
		public static int role_1031 = 2131233856;
		public static int role_1032 = 2131233857;
		public static int role_1033 = 2131233858;
		public static int role_1034 = 2131233859;
		public static int role_1035 = 2131233860;
		public static int role_1036 = 2131233861;
		public static int role_1037 = 2131233862;
		public static int role_1038 = 2131233863;
		public static int role_1039 = 2131233864;
		public static int role_1040 = 2131233865;
		public static int role_1041 = 2131233866;
		public static int role_1042 = 2131233867;
		public static int role_1043 = 2131233868;
		public static int role_1044 = 2131233869;
		public static int role_1045 = 2131233870;
		public static int role_1046 = 2131233871;
		public static int role_1047 = 2131233872;
		public static int role_1048 = 2131233873;
		public static int role_1049 = 2131233874;
		public static int role_1050 = 2131233875;
		public static int role_1051 = 2131233876;
		public static int role_1052 = 2131233877;
		public static int role_1053 = 2131233878;
		public static int role_1054 = 2131233879;
		public static int role_1055 = 2131233880;
		public static int role_1056 = 2131233881;
		public static int role_1057 = 2131233882;
		public static int role_1058 = 2131233883;
		public static int role_1059 = 2131233884;
		public static int role_1060 = 2131233885;
		public static int role_1061 = 2131233886;
		public static int role_1062 = 2131233887;
		public static int role_1063 = 2131233888;
		public static int role_1064 = 2131233889;
		public static int role_1065 = 2131233890;
		public static int role_1066 = 2131233891;
		public static int role_1067 = 2131233892;
		public static int role_1068 = 2131233893;
		public static int role_1069 = 2131233894;
		public static int role_1070 = 2131233895;
		public static int role_1071 = 2131233896;
		public static int role_1072 = 2131233897;
		public static int role_1073 = 2131233898;
		public static int role_1074 = 2131233899;
		public static int role_1075 = 2131233900;
		public static int role_1076 = 2131233901;
		public static int role_1077 = 2131233902;
		public static int role_1078 = 2131233903;
		public static int role_1079 = 2131233904;
		public static int role_1080 = 2131233905;
		public static int role_1081 = 2131233906;
		public static int role_1082 = 2131233907;
		public static int role_1083 = 2131233908;
		public static int role_1084 = 2131233909;
		public static int role_1085 = 2131233910;
		public static int role_1086 = 2131233911;
		public static int role_1087 = 2131233912;
		public static int role_1088 = 2131233913;
		public static int role_1089 = 2131233914;
		public static int role_1090 = 2131233915;
		public static int role_1091 = 2131233916;
		public static int role_1092 = 2131233917;
		public static int role_1093 = 2131233918;
		public static int role_1094 = 2131233919;
		public static int role_1095 = 2131233920;
		public static int role_1096 = 2131233921;
		public static int role_1097 = 2131233922;
		public static int role_1098 = 2131233923;
		public static int role_1099 = 2131233924;
		public static int role_1100 = 2131233925;
		public static int role_1101 = 2131233926;
		public static int role_1102 = 2131233927;
		public static int role_1103 = 2131233928;
		public static int role_1104 = 2131233929;
		public static int role_1105 = 2131233930;
		public static int role_1106 = 2131233931;
		public static int role_1107 = 2131233932;
		public static int role_1108 = 2131233933;
		public static int role_1109 = 2131233934;
		public static int role_1110 = 2131233935;
		public static int role_1111 = 2131233936;
		public static int role_1112 = 2131233937;
		public static int role_1113 = 2131233938;
		public static int role_1114 = 2131233939;
		public static int role_1115 = 2131233940;
		public static int role_1116 = 2131233941;
		public static int role_1117 = 2131233942;
		public static int role_1118 = 2131233943;
		public static int role_1119 = 2131233944;
		public static int role_1120 = 2131233945;
		public static int role_1121 = 2131233946;
		public static int role_1122 = 2131233947;
		public static int role_1123 = 2131233948;
		public static int role_1124 = 2131233949;
		public static int role_1125 = 2131233950;
		public static int role_1126 = 2131233951;
		public static int role_1127 = 2131233952;
		public static int role_1128 = 2131233953;
		public static int role_1129 = 2131233954;
		public static int role_1130 = 2131233955;
		public static int role_1131 = 2131233956;
		public static int role_1132 = 2131233957;
		public static int role_1133 = 2131233958;
		public static int role_1134 = 2131233959;
		public static int role_1135 = 2131233960;
		public static int role_1136 = 2131233961;
		public static int role_1137 = 2131233962;
		public static int role_1138 = 2131233963;
		public static int role_1139 = 2131233964;
		public static int role_1140 = 2131233965;
		public static int role_1141 = 2131233966;
		public static int role_1142 = 2131233967;
		public static int role_1143 = 2131233968;
		public static int role_1144 = 2131233969;
		public static int role_1145 = 2131233970;
		public static int role_1146 = 2131233971;
		public static int role_1147 = 2131233972;
		public static int role_1148 = 2131233973;
		public static int role_1149 = 2131233974;
		public static int role_1150 = 2131233975;
		public static int role_1151 = 2131233976;
		public static int role_1152 = 2131233977;
		public static int role_1153 = 2131233978;
		public static int role_1154 = 2131233979;
		public static int role_1155 = 2131233980;
		public static int role_1156 = 2131233981;
		public static int role_1157 = 2131233982;
		public static int role_1158 = 2131233983;
		public static int role_1159 = 2131233984;
		public static int role_1160 = 2131233985;
		public static int role_1161 = 2131233986;
		public static int role_1162 = 2131233987;
		public static int role_1163 = 2131233988;
		public static int role_1164 = 2131233989;
		/**
		 * There is no roman_4, so roman_5 (2131233993) directly follows roman_3.
		 */
		public static int roman_1 = 2131233990;
		public static int roman_2 = 2131233991;
		public static int roman_3 = 2131233992;
		public static int roman_5 = 2131233993;
		public static int scroll = 2131233994;
		/**
		 * The 20 frames run from 2131233995 to 2131234014: _1, _10 to _19, _2, _20, then _3 to _9.
		 */
		public static int seal_1 = 2131233995;
		public static int seal_10 = 2131233996;
		public static int seal_11 = 2131233997;
		public static int seal_12 = 2131233998;
		public static int seal_13 = 2131233999;
		public static int seal_14 = 2131234000;
		public static int seal_15 = 2131234001;
		public static int seal_16 = 2131234002;
		public static int seal_17 = 2131234003;
		public static int seal_18 = 2131234004;
		public static int seal_19 = 2131234005;
		public static int seal_2 = 2131234006;
		public static int seal_20 = 2131234007;
		public static int seal_3 = 2131234008;
		public static int seal_4 = 2131234009;
		public static int seal_5 = 2131234010;
		public static int seal_6 = 2131234011;
		public static int seal_7 = 2131234012;
		public static int seal_8 = 2131234013;
		public static int seal_9 = 2131234014;
		public static int sell_label = 2131234015;
		public static int sell_month_card_frame = 2131234016;
		public static int setting_icon_ingame = 2131234017;
		public static int setup_1 = 2131234018;
		public static int setup_2 = 2131234019;
		public static int seven_day_icon = 2131234020;
		public static int share_rewards = 2131234021;
		public static int share_rewards_icon = 2131234022;
		/**
		 * The five shieldN_ runs each have 11 frames in the layout _1, _10, _11, _2 to _9, placed
		 * back to back from 2131234023. So shieldN_k = shield1_k + 11 * (N - 1). For shield5_1
		 * that gives 2131234023 + 44 = 2131234067.
		 */
		public static int shield1_1 = 2131234023;
		public static int shield1_10 = 2131234024;
		public static int shield1_11 = 2131234025;
		public static int shield1_2 = 2131234026;
		public static int shield1_3 = 2131234027;
		public static int shield1_4 = 2131234028;
		public static int shield1_5 = 2131234029;
		public static int shield1_6 = 2131234030;
		public static int shield1_7 = 2131234031;
		public static int shield1_8 = 2131234032;
		public static int shield1_9 = 2131234033;
		public static int shield2_1 = 2131234034;
		public static int shield2_10 = 2131234035;
		public static int shield2_11 = 2131234036;
		public static int shield2_2 = 2131234037;
		public static int shield2_3 = 2131234038;
		public static int shield2_4 = 2131234039;
		public static int shield2_5 = 2131234040;
		public static int shield2_6 = 2131234041;
		public static int shield2_7 = 2131234042;
		public static int shield2_8 = 2131234043;
		public static int shield2_9 = 2131234044;
		public static int shield3_1 = 2131234045;
		public static int shield3_10 = 2131234046;
		public static int shield3_11 = 2131234047;
		public static int shield3_2 = 2131234048;
		public static int shield3_3 = 2131234049;
		public static int shield3_4 = 2131234050;
		public static int shield3_5 = 2131234051;
		public static int shield3_6 = 2131234052;
		public static int shield3_7 = 2131234053;
		public static int shield3_8 = 2131234054;
		public static int shield3_9 = 2131234055;
		public static int shield4_1 = 2131234056;
		public static int shield4_10 = 2131234057;
		public static int shield4_11 = 2131234058;
		public static int shield4_2 = 2131234059;
		public static int shield4_3 = 2131234060;
		public static int shield4_4 = 2131234061;
		public static int shield4_5 = 2131234062;
		public static int shield4_6 = 2131234063;
		public static int shield4_7 = 2131234064;
		public static int shield4_8 = 2131234065;
		public static int shield4_9 = 2131234066;
		public static int shield5_1 = 2131234067;
		public static int shield5_10 = 2131234068;
		public static int shield5_11 = 2131234069;
		public static int shield5_2 = 2131234070;
		public static int shield5_3 = 2131234071;
		public static int shield5_4 = 2131234072;
		public static int shield5_5 = 2131234073;
		public static int shield5_6 = 2131234074;
		public static int shield5_7 = 2131234075;
		public static int shield5_8 = 2131234076;
		public static int shield5_9 = 2131234077;
		/**
		 * shield_ sorts after shield5_ because '_' comes after '5'. Its 14 frames run from
		 * 2131234078 to 2131234091.
		 */
		public static int shield_1 = 2131234078;
		public static int shield_10 = 2131234079;
		public static int shield_11 = 2131234080;
		public static int shield_12 = 2131234081;
		public static int shield_13 = 2131234082;
		public static int shield_14 = 2131234083;
		public static int shield_2 = 2131234084;
		public static int shield_3 = 2131234085;
		public static int shield_4 = 2131234086;
		public static int shield_5 = 2131234087;
		public static int shield_6 = 2131234088;
		public static int shield_7 = 2131234089;
		public static int shield_8 = 2131234090;
		public static int shield_9 = 2131234091;
		public static int shop_discount = 2131234092;
		public static int shop_draw_frame = 2131234093;
		public static int shop_gift = 2131234094;
		public static int shop_icon_refresh = 2131234095;
		public static int shop_name_frame = 2131234096;
		public static int shop_title = 2131234097;
		/**
		 * The ten frames run from 2131234098 to 2131234107, with _10 second.
		 */
		public static int silent_1 = 2131234098;
		public static int silent_10 = 2131234099;
		public static int silent_2 = 2131234100;
		public static int silent_3 = 2131234101;
		public static int silent_4 = 2131234102;
		public static int silent_5 = 2131234103;
		public static int silent_6 = 2131234104;
		public static int silent_7 = 2131234105;
		public static int silent_8 = 2131234106;
		public static int silent_9 = 2131234107;
		/**
		 * skill_2000 to skill_2206 have no skipped number and four-digit suffixes, so skill_n =
		 * 2131234108 + (n - 2000) across the whole run. For skill_2206 that gives 2131234314,
		 * which is 0x7f080e0a, the hex value declared for it.
		 */
		public static int skill_2000 = 2131234108;
		public static int skill_2001 = 2131234109;
		public static int skill_2002 = 2131234110;
		public static int skill_2003 = 2131234111;
		public static int skill_2004 = 2131234112;
		public static int skill_2005 = 2131234113;
		public static int skill_2006 = 2131234114;
		public static int skill_2007 = 2131234115;
		public static int skill_2008 = 2131234116;
		public static int skill_2009 = 2131234117;
		public static int skill_2010 = 2131234118;
		public static int skill_2011 = 2131234119;
		public static int skill_2012 = 2131234120;
		public static int skill_2013 = 2131234121;
		public static int skill_2014 = 2131234122;
		public static int skill_2015 = 2131234123;
		public static int skill_2016 = 2131234124;
		public static int skill_2017 = 2131234125;
		public static int skill_2018 = 2131234126;
		public static int skill_2019 = 2131234127;
		public static int skill_2020 = 2131234128;
		public static int skill_2021 = 2131234129;
		public static int skill_2022 = 2131234130;
		public static int skill_2023 = 2131234131;
		public static int skill_2024 = 2131234132;
		public static int skill_2025 = 2131234133;
		public static int skill_2026 = 2131234134;
		public static int skill_2027 = 2131234135;
		public static int skill_2028 = 2131234136;
		public static int skill_2029 = 2131234137;
		public static int skill_2030 = 2131234138;
		public static int skill_2031 = 2131234139;
		/**
		 * Hex resumes here without a break: 0x7f080d5c = 2131230720 + 3420 = 2131234140, one above
		 * skill_2031 at 2131234139.
		 */
		public static int skill_2032 = 0x7f080d5c;
		public static int skill_2033 = 0x7f080d5d;
		public static int skill_2034 = 0x7f080d5e;
		public static int skill_2035 = 0x7f080d5f;
		public static int skill_2036 = 0x7f080d60;
		public static int skill_2037 = 0x7f080d61;
		public static int skill_2038 = 0x7f080d62;
		public static int skill_2039 = 0x7f080d63;
		public static int skill_2040 = 0x7f080d64;
		public static int skill_2041 = 0x7f080d65;
		public static int skill_2042 = 0x7f080d66;
		public static int skill_2043 = 0x7f080d67;
		public static int skill_2044 = 0x7f080d68;
		public static int skill_2045 = 0x7f080d69;
		public static int skill_2046 = 0x7f080d6a;
		public static int skill_2047 = 0x7f080d6b;
		public static int skill_2048 = 0x7f080d6c;
		public static int skill_2049 = 0x7f080d6d;
		public static int skill_2050 = 0x7f080d6e;
		public static int skill_2051 = 0x7f080d6f;
		public static int skill_2052 = 0x7f080d70;
		public static int skill_2053 = 0x7f080d71;
		public static int skill_2054 = 0x7f080d72;
		public static int skill_2055 = 0x7f080d73;
		public static int skill_2056 = 0x7f080d74;
		public static int skill_2057 = 0x7f080d75;
		public static int skill_2058 = 0x7f080d76;
		public static int skill_2059 = 0x7f080d77;
		public static int skill_2060 = 0x7f080d78;
		public static int skill_2061 = 0x7f080d79;
		public static int skill_2062 = 0x7f080d7a;
		public static int skill_2063 = 0x7f080d7b;
		public static int skill_2064 = 0x7f080d7c;
		public static int skill_2065 = 0x7f080d7d;
		public static int skill_2066 = 0x7f080d7e;
		public static int skill_2067 = 0x7f080d7f;
		public static int skill_2068 = 0x7f080d80;
		public static int skill_2069 = 0x7f080d81;
		public static int skill_2070 = 0x7f080d82;
		public static int skill_2071 = 0x7f080d83;
		public static int skill_2072 = 0x7f080d84;
		public static int skill_2073 = 0x7f080d85;
		public static int skill_2074 = 0x7f080d86;
		public static int skill_2075 = 0x7f080d87;
		public static int skill_2076 = 0x7f080d88;
		public static int skill_2077 = 0x7f080d89;
		public static int skill_2078 = 0x7f080d8a;
		public static int skill_2079 = 0x7f080d8b;
		public static int skill_2080 = 0x7f080d8c;
		public static int skill_2081 = 0x7f080d8d;
		public static int skill_2082 = 0x7f080d8e;
		public static int skill_2083 = 0x7f080d8f;
		public static int skill_2084 = 0x7f080d90;
		public static int skill_2085 = 0x7f080d91;
		public static int skill_2086 = 0x7f080d92;
		public static int skill_2087 = 0x7f080d93;
		public static int skill_2088 = 0x7f080d94;
		public static int skill_2089 = 0x7f080d95;
		public static int skill_2090 = 0x7f080d96;
		public static int skill_2091 = 0x7f080d97;
		public static int skill_2092 = 0x7f080d98;
		public static int skill_2093 = 0x7f080d99;
		public static int skill_2094 = 0x7f080d9a;
		public static int skill_2095 = 0x7f080d9b;
		public static int skill_2096 = 0x7f080d9c;
		public static int skill_2097 = 0x7f080d9d;
		public static int skill_2098 = 0x7f080d9e;
		public static int skill_2099 = 0x7f080d9f;
		public static int skill_2100 = 0x7f080da0;
		public static int skill_2101 = 0x7f080da1;
		public static int skill_2102 = 0x7f080da2;
		public static int skill_2103 = 0x7f080da3;
		public static int skill_2104 = 0x7f080da4;
		public static int skill_2105 = 0x7f080da5;
		public static int skill_2106 = 0x7f080da6;
		public static int skill_2107 = 0x7f080da7;
		public static int skill_2108 = 0x7f080da8;
		public static int skill_2109 = 0x7f080da9;
		public static int skill_2110 = 0x7f080daa;
		public static int skill_2111 = 0x7f080dab;
		public static int skill_2112 = 0x7f080dac;
		public static int skill_2113 = 0x7f080dad;
		public static int skill_2114 = 0x7f080dae;
		public static int skill_2115 = 0x7f080daf;
		public static int skill_2116 = 0x7f080db0;
		public static int skill_2117 = 0x7f080db1;
		public static int skill_2118 = 0x7f080db2;
		public static int skill_2119 = 0x7f080db3;
		public static int skill_2120 = 0x7f080db4;
		public static int skill_2121 = 0x7f080db5;
		public static int skill_2122 = 0x7f080db6;
		public static int skill_2123 = 0x7f080db7;
		public static int skill_2124 = 0x7f080db8;
		public static int skill_2125 = 0x7f080db9;
		public static int skill_2126 = 0x7f080dba;
		public static int skill_2127 = 0x7f080dbb;
		public static int skill_2128 = 0x7f080dbc;
		public static int skill_2129 = 0x7f080dbd;
		public static int skill_2130 = 0x7f080dbe;
		public static int skill_2131 = 0x7f080dbf;
		public static int skill_2132 = 0x7f080dc0;
		public static int skill_2133 = 0x7f080dc1;
		public static int skill_2134 = 0x7f080dc2;
		public static int skill_2135 = 0x7f080dc3;
		public static int skill_2136 = 0x7f080dc4;
		public static int skill_2137 = 0x7f080dc5;
		public static int skill_2138 = 0x7f080dc6;
		public static int skill_2139 = 0x7f080dc7;
		public static int skill_2140 = 0x7f080dc8;
		public static int skill_2141 = 0x7f080dc9;
		public static int skill_2142 = 0x7f080dca;
		public static int skill_2143 = 0x7f080dcb;
		public static int skill_2144 = 0x7f080dcc;
		public static int skill_2145 = 0x7f080dcd;
		public static int skill_2146 = 0x7f080dce;
		public static int skill_2147 = 0x7f080dcf;
		public static int skill_2148 = 0x7f080dd0;
		public static int skill_2149 = 0x7f080dd1;
		public static int skill_2150 = 0x7f080dd2;
		public static int skill_2151 = 0x7f080dd3;
		public static int skill_2152 = 0x7f080dd4;
		public static int skill_2153 = 0x7f080dd5;
		public static int skill_2154 = 0x7f080dd6;
		public static int skill_2155 = 0x7f080dd7;
		public static int skill_2156 = 0x7f080dd8;
		public static int skill_2157 = 0x7f080dd9;
		public static int skill_2158 = 0x7f080dda;
		public static int skill_2159 = 0x7f080ddb;
		public static int skill_2160 = 0x7f080ddc;
		public static int skill_2161 = 0x7f080ddd;
		public static int skill_2162 = 0x7f080dde;
		public static int skill_2163 = 0x7f080ddf;
		public static int skill_2164 = 0x7f080de0;
		public static int skill_2165 = 0x7f080de1;
		public static int skill_2166 = 0x7f080de2;
		public static int skill_2167 = 0x7f080de3;
		public static int skill_2168 = 0x7f080de4;
		public static int skill_2169 = 0x7f080de5;
		public static int skill_2170 = 0x7f080de6;
		public static int skill_2171 = 0x7f080de7;
		public static int skill_2172 = 0x7f080de8;
		public static int skill_2173 = 0x7f080de9;
		public static int skill_2174 = 0x7f080dea;
		public static int skill_2175 = 0x7f080deb;
		public static int skill_2176 = 0x7f080dec;
		public static int skill_2177 = 0x7f080ded;
		public static int skill_2178 = 0x7f080dee;
		public static int skill_2179 = 0x7f080def;
		public static int skill_2180 = 0x7f080df0;
		public static int skill_2181 = 0x7f080df1;
		public static int skill_2182 = 0x7f080df2;
		public static int skill_2183 = 0x7f080df3;
		public static int skill_2184 = 0x7f080df4;
		public static int skill_2185 = 0x7f080df5;
		public static int skill_2186 = 0x7f080df6;
		public static int skill_2187 = 0x7f080df7;
		public static int skill_2188 = 0x7f080df8;
		public static int skill_2189 = 0x7f080df9;
		public static int skill_2190 = 0x7f080dfa;
		public static int skill_2191 = 0x7f080dfb;
		public static int skill_2192 = 0x7f080dfc;
		public static int skill_2193 = 0x7f080dfd;
		public static int skill_2194 = 0x7f080dfe;
		public static int skill_2195 = 0x7f080dff;
		public static int skill_2196 = 0x7f080e00;
		public static int skill_2197 = 0x7f080e01;
		public static int skill_2198 = 0x7f080e02;
		public static int skill_2199 = 0x7f080e03;
		public static int skill_2200 = 0x7f080e04;
		public static int skill_2201 = 0x7f080e05;
		public static int skill_2202 = 0x7f080e06;
		public static int skill_2203 = 0x7f080e07;
		public static int skill_2204 = 0x7f080e08;
		public static int skill_2205 = 0x7f080e09;
		public static int skill_2206 = 0x7f080e0a;
		/**
		 * The 4000 series starts at 0x7f080e0b, right after skill_2206. Every number up to 4150 is
		 * present, so skill_n = 0x7f080e0b + (n - 4000). For 4150 that gives 0x7f080e0b + 0x96 =
		 * 0x7f080ea1.
		 */
		public static int skill_4000 = 0x7f080e0b;
		public static int skill_4001 = 0x7f080e0c;
		public static int skill_4002 = 0x7f080e0d;
		public static int skill_4003 = 0x7f080e0e;
		public static int skill_4004 = 0x7f080e0f;
		public static int skill_4005 = 0x7f080e10;
		public static int skill_4006 = 0x7f080e11;
		public static int skill_4007 = 0x7f080e12;
		public static int skill_4008 = 0x7f080e13;
		public static int skill_4009 = 0x7f080e14;
		public static int skill_4010 = 0x7f080e15;
		public static int skill_4011 = 0x7f080e16;
		public static int skill_4012 = 0x7f080e17;
		public static int skill_4013 = 0x7f080e18;
		public static int skill_4014 = 0x7f080e19;
		public static int skill_4015 = 0x7f080e1a;
		public static int skill_4016 = 0x7f080e1b;
		public static int skill_4017 = 0x7f080e1c;
		public static int skill_4018 = 0x7f080e1d;
		public static int skill_4019 = 0x7f080e1e;
		public static int skill_4020 = 0x7f080e1f;
		public static int skill_4021 = 0x7f080e20;
		public static int skill_4022 = 0x7f080e21;
		public static int skill_4023 = 0x7f080e22;
		public static int skill_4024 = 0x7f080e23;
		public static int skill_4025 = 0x7f080e24;
		public static int skill_4026 = 0x7f080e25;
		public static int skill_4027 = 0x7f080e26;
		public static int skill_4028 = 0x7f080e27;
		public static int skill_4029 = 0x7f080e28;
		public static int skill_4030 = 0x7f080e29;
		public static int skill_4031 = 0x7f080e2a;
		public static int skill_4032 = 0x7f080e2b;
		public static int skill_4033 = 0x7f080e2c;
		public static int skill_4034 = 0x7f080e2d;
		public static int skill_4035 = 0x7f080e2e;
		public static int skill_4036 = 0x7f080e2f;
		public static int skill_4037 = 0x7f080e30;
		public static int skill_4038 = 0x7f080e31;
		public static int skill_4039 = 0x7f080e32;
		public static int skill_4040 = 0x7f080e33;
		public static int skill_4041 = 0x7f080e34;
		public static int skill_4042 = 0x7f080e35;
		public static int skill_4043 = 0x7f080e36;
		public static int skill_4044 = 0x7f080e37;
		public static int skill_4045 = 0x7f080e38;
		public static int skill_4046 = 0x7f080e39;
		public static int skill_4047 = 0x7f080e3a;
		public static int skill_4048 = 0x7f080e3b;
		public static int skill_4049 = 0x7f080e3c;
		public static int skill_4050 = 0x7f080e3d;
		public static int skill_4051 = 0x7f080e3e;
		public static int skill_4052 = 0x7f080e3f;
		public static int skill_4053 = 0x7f080e40;
		public static int skill_4054 = 0x7f080e41;
		public static int skill_4055 = 0x7f080e42;
		public static int skill_4056 = 0x7f080e43;
		public static int skill_4057 = 0x7f080e44;
		public static int skill_4058 = 0x7f080e45;
		public static int skill_4059 = 0x7f080e46;
		public static int skill_4060 = 0x7f080e47;
		public static int skill_4061 = 0x7f080e48;
		public static int skill_4062 = 0x7f080e49;
		public static int skill_4063 = 0x7f080e4a;
		public static int skill_4064 = 0x7f080e4b;
		public static int skill_4065 = 0x7f080e4c;
		public static int skill_4066 = 0x7f080e4d;
		public static int skill_4067 = 0x7f080e4e;
		public static int skill_4068 = 0x7f080e4f;
		public static int skill_4069 = 0x7f080e50;
		public static int skill_4070 = 0x7f080e51;
		public static int skill_4071 = 0x7f080e52;
		public static int skill_4072 = 0x7f080e53;
		public static int skill_4073 = 0x7f080e54;
		public static int skill_4074 = 0x7f080e55;
		public static int skill_4075 = 0x7f080e56;
		public static int skill_4076 = 0x7f080e57;
		public static int skill_4077 = 0x7f080e58;
		public static int skill_4078 = 0x7f080e59;
		public static int skill_4079 = 0x7f080e5a;
		public static int skill_4080 = 0x7f080e5b;
		public static int skill_4081 = 0x7f080e5c;
		public static int skill_4082 = 0x7f080e5d;
		public static int skill_4083 = 0x7f080e5e;
		public static int skill_4084 = 0x7f080e5f;
		public static int skill_4085 = 0x7f080e60;
		public static int skill_4086 = 0x7f080e61;
		public static int skill_4087 = 0x7f080e62;
		public static int skill_4088 = 0x7f080e63;
		public static int skill_4089 = 0x7f080e64;
		public static int skill_4090 = 0x7f080e65;
		public static int skill_4091 = 0x7f080e66;
		public static int skill_4092 = 0x7f080e67;
		public static int skill_4093 = 0x7f080e68;
		public static int skill_4094 = 0x7f080e69;
		public static int skill_4095 = 0x7f080e6a;
		public static int skill_4096 = 0x7f080e6b;
		public static int skill_4097 = 0x7f080e6c;
		public static int skill_4098 = 0x7f080e6d;
		public static int skill_4099 = 0x7f080e6e;
		public static int skill_4100 = 0x7f080e6f;
		public static int skill_4101 = 0x7f080e70;
		public static int skill_4102 = 0x7f080e71;
		public static int skill_4103 = 0x7f080e72;
		public static int skill_4104 = 0x7f080e73;
		public static int skill_4105 = 0x7f080e74;
		public static int skill_4106 = 0x7f080e75;
		public static int skill_4107 = 0x7f080e76;
		public static int skill_4108 = 0x7f080e77;
		public static int skill_4109 = 0x7f080e78;
		public static int skill_4110 = 0x7f080e79;
		public static int skill_4111 = 0x7f080e7a;
		public static int skill_4112 = 0x7f080e7b;
		public static int skill_4113 = 0x7f080e7c;
		public static int skill_4114 = 0x7f080e7d;
		public static int skill_4115 = 0x7f080e7e;
		public static int skill_4116 = 0x7f080e7f;
		public static int skill_4117 = 0x7f080e80;
		public static int skill_4118 = 0x7f080e81;
		public static int skill_4119 = 0x7f080e82;
		public static int skill_4120 = 0x7f080e83;
		public static int skill_4121 = 0x7f080e84;
		public static int skill_4122 = 0x7f080e85;
		public static int skill_4123 = 0x7f080e86;
		public static int skill_4124 = 0x7f080e87;
		public static int skill_4125 = 0x7f080e88;
		public static int skill_4126 = 0x7f080e89;
		public static int skill_4127 = 0x7f080e8a;
		public static int skill_4128 = 0x7f080e8b;
		public static int skill_4129 = 0x7f080e8c;
		public static int skill_4130 = 0x7f080e8d;
		public static int skill_4131 = 0x7f080e8e;
		public static int skill_4132 = 0x7f080e8f;
		public static int skill_4133 = 0x7f080e90;
		public static int skill_4134 = 0x7f080e91;
		public static int skill_4135 = 0x7f080e92;
		public static int skill_4136 = 0x7f080e93;
		public static int skill_4137 = 0x7f080e94;
		public static int skill_4138 = 0x7f080e95;
		public static int skill_4139 = 0x7f080e96;
		public static int skill_4140 = 0x7f080e97;
		public static int skill_4141 = 0x7f080e98;
		public static int skill_4142 = 0x7f080e99;
		public static int skill_4143 = 0x7f080e9a;
		public static int skill_4144 = 0x7f080e9b;
		public static int skill_4145 = 0x7f080e9c;
		public static int skill_4146 = 0x7f080e9d;
		public static int skill_4147 = 0x7f080e9e;
		public static int skill_4148 = 0x7f080e9f;
		public static int skill_4149 = 0x7f080ea0;
		public static int skill_4150 = 0x7f080ea1;
		/**
		 * The 6000 series runs without a skip: skill_n = 0x7f080ea2 + (n - 6000). For 6111 that
		 * gives 0x7f080ea2 + 0x6f = 0x7f080f11.
		 */
		public static int skill_6000 = 0x7f080ea2;
		public static int skill_6001 = 0x7f080ea3;
		public static int skill_6002 = 0x7f080ea4;
		public static int skill_6003 = 0x7f080ea5;
		public static int skill_6004 = 0x7f080ea6;
		public static int skill_6005 = 0x7f080ea7;
		public static int skill_6006 = 0x7f080ea8;
		public static int skill_6007 = 0x7f080ea9;
		public static int skill_6008 = 0x7f080eaa;
		public static int skill_6009 = 0x7f080eab;
		public static int skill_6010 = 0x7f080eac;
		public static int skill_6011 = 0x7f080ead;
		public static int skill_6012 = 0x7f080eae;
		public static int skill_6013 = 0x7f080eaf;
		public static int skill_6014 = 0x7f080eb0;
		public static int skill_6015 = 0x7f080eb1;
		public static int skill_6016 = 0x7f080eb2;
		public static int skill_6017 = 0x7f080eb3;
		public static int skill_6018 = 0x7f080eb4;
		public static int skill_6019 = 0x7f080eb5;
		public static int skill_6020 = 0x7f080eb6;
		public static int skill_6021 = 0x7f080eb7;
		public static int skill_6022 = 0x7f080eb8;
		public static int skill_6023 = 0x7f080eb9;
		public static int skill_6024 = 0x7f080eba;
		public static int skill_6025 = 0x7f080ebb;
		public static int skill_6026 = 0x7f080ebc;
		public static int skill_6027 = 0x7f080ebd;
		public static int skill_6028 = 0x7f080ebe;
		public static int skill_6029 = 0x7f080ebf;
		public static int skill_6030 = 0x7f080ec0;
		public static int skill_6031 = 0x7f080ec1;
		public static int skill_6032 = 0x7f080ec2;
		public static int skill_6033 = 0x7f080ec3;
		public static int skill_6034 = 0x7f080ec4;
		public static int skill_6035 = 0x7f080ec5;
		public static int skill_6036 = 0x7f080ec6;
		public static int skill_6037 = 0x7f080ec7;
		public static int skill_6038 = 0x7f080ec8;
		public static int skill_6039 = 0x7f080ec9;
		public static int skill_6040 = 0x7f080eca;
		public static int skill_6041 = 0x7f080ecb;
		public static int skill_6042 = 0x7f080ecc;
		public static int skill_6043 = 0x7f080ecd;
		public static int skill_6044 = 0x7f080ece;
		public static int skill_6045 = 0x7f080ecf;
		public static int skill_6046 = 0x7f080ed0;
		public static int skill_6047 = 0x7f080ed1;
		public static int skill_6048 = 0x7f080ed2;
		public static int skill_6049 = 0x7f080ed3;
		public static int skill_6050 = 0x7f080ed4;
		public static int skill_6051 = 0x7f080ed5;
		public static int skill_6052 = 0x7f080ed6;
		public static int skill_6053 = 0x7f080ed7;
		public static int skill_6054 = 0x7f080ed8;
		public static int skill_6055 = 0x7f080ed9;
		public static int skill_6056 = 0x7f080eda;
		public static int skill_6057 = 0x7f080edb;
		public static int skill_6058 = 0x7f080edc;
		public static int skill_6059 = 0x7f080edd;
		public static int skill_6060 = 0x7f080ede;
		public static int skill_6061 = 0x7f080edf;
		public static int skill_6062 = 0x7f080ee0;
		public static int skill_6063 = 0x7f080ee1;
		public static int skill_6064 = 0x7f080ee2;
		public static int skill_6065 = 0x7f080ee3;
		public static int skill_6066 = 0x7f080ee4;
		public static int skill_6067 = 0x7f080ee5;
		public static int skill_6068 = 0x7f080ee6;
		public static int skill_6069 = 0x7f080ee7;
		public static int skill_6070 = 0x7f080ee8;
		public static int skill_6071 = 0x7f080ee9;
		public static int skill_6072 = 0x7f080eea;
		public static int skill_6073 = 0x7f080eeb;
		public static int skill_6074 = 0x7f080eec;
		public static int skill_6075 = 0x7f080eed;
		public static int skill_6076 = 0x7f080eee;
		public static int skill_6077 = 0x7f080eef;
		public static int skill_6078 = 0x7f080ef0;
		public static int skill_6079 = 0x7f080ef1;
		public static int skill_6080 = 0x7f080ef2;
		public static int skill_6081 = 0x7f080ef3;
		public static int skill_6082 = 0x7f080ef4;
		public static int skill_6083 = 0x7f080ef5;
		public static int skill_6084 = 0x7f080ef6;
		public static int skill_6085 = 0x7f080ef7;
		public static int skill_6086 = 0x7f080ef8;
		public static int skill_6087 = 0x7f080ef9;
		public static int skill_6088 = 0x7f080efa;
		public static int skill_6089 = 0x7f080efb;
		public static int skill_6090 = 0x7f080efc;
		public static int skill_6091 = 0x7f080efd;
		public static int skill_6092 = 0x7f080efe;
		public static int skill_6093 = 0x7f080eff;
		public static int skill_6094 = 0x7f080f00;
		public static int skill_6095 = 0x7f080f01;
		public static int skill_6096 = 0x7f080f02;
		public static int skill_6097 = 0x7f080f03;
		public static int skill_6098 = 0x7f080f04;
		public static int skill_6099 = 0x7f080f05;
		public static int skill_6100 = 0x7f080f06;
		public static int skill_6101 = 0x7f080f07;
		public static int skill_6102 = 0x7f080f08;
		public static int skill_6103 = 0x7f080f09;
		public static int skill_6104 = 0x7f080f0a;
		public static int skill_6105 = 0x7f080f0b;
		public static int skill_6106 = 0x7f080f0c;
		public static int skill_6107 = 0x7f080f0d;
		public static int skill_6108 = 0x7f080f0e;
		public static int skill_6109 = 0x7f080f0f;
		public static int skill_6110 = 0x7f080f10;
		public static int skill_6111 = 0x7f080f11;
		/**
		 * The five-digit 70001 names start with 7, so they sort between skill_6111 and skill_8000.
		 * skill_n = 0x7f080f12 + (n - 70001), and 70074 gives 0x7f080f12 + 0x49 = 0x7f080f5b.
		 */
		public static int skill_70001 = 0x7f080f12;
		public static int skill_70002 = 0x7f080f13;
		public static int skill_70003 = 0x7f080f14;
		public static int skill_70004 = 0x7f080f15;
		public static int skill_70005 = 0x7f080f16;
		public static int skill_70006 = 0x7f080f17;
		public static int skill_70007 = 0x7f080f18;
		public static int skill_70008 = 0x7f080f19;
		public static int skill_70009 = 0x7f080f1a;
		public static int skill_70010 = 0x7f080f1b;
		public static int skill_70011 = 0x7f080f1c;
		public static int skill_70012 = 0x7f080f1d;
		public static int skill_70013 = 0x7f080f1e;
		public static int skill_70014 = 0x7f080f1f;
		public static int skill_70015 = 0x7f080f20;
		public static int skill_70016 = 0x7f080f21;
		public static int skill_70017 = 0x7f080f22;
		public static int skill_70018 = 0x7f080f23;
		public static int skill_70019 = 0x7f080f24;
		public static int skill_70020 = 0x7f080f25;
		public static int skill_70021 = 0x7f080f26;
		public static int skill_70022 = 0x7f080f27;
		public static int skill_70023 = 0x7f080f28;
		public static int skill_70024 = 0x7f080f29;
		public static int skill_70025 = 0x7f080f2a;
		public static int skill_70026 = 0x7f080f2b;
		public static int skill_70027 = 0x7f080f2c;
		public static int skill_70028 = 0x7f080f2d;
		public static int skill_70029 = 0x7f080f2e;
		public static int skill_70030 = 0x7f080f2f;
		public static int skill_70031 = 0x7f080f30;
		public static int skill_70032 = 0x7f080f31;
		public static int skill_70033 = 0x7f080f32;
		public static int skill_70034 = 0x7f080f33;
		public static int skill_70035 = 0x7f080f34;
		public static int skill_70036 = 0x7f080f35;
		public static int skill_70037 = 0x7f080f36;
		public static int skill_70038 = 0x7f080f37;
		public static int skill_70039 = 0x7f080f38;
		public static int skill_70040 = 0x7f080f39;
		public static int skill_70041 = 0x7f080f3a;
		public static int skill_70042 = 0x7f080f3b;
		public static int skill_70043 = 0x7f080f3c;
		public static int skill_70044 = 0x7f080f3d;
		public static int skill_70045 = 0x7f080f3e;
		public static int skill_70046 = 0x7f080f3f;
		public static int skill_70047 = 0x7f080f40;
		public static int skill_70048 = 0x7f080f41;
		public static int skill_70049 = 0x7f080f42;
		public static int skill_70050 = 0x7f080f43;
		public static int skill_70051 = 0x7f080f44;
		public static int skill_70052 = 0x7f080f45;
		public static int skill_70053 = 0x7f080f46;
		public static int skill_70054 = 0x7f080f47;
		public static int skill_70055 = 0x7f080f48;
		public static int skill_70056 = 0x7f080f49;
		public static int skill_70057 = 0x7f080f4a;
		public static int skill_70058 = 0x7f080f4b;
		public static int skill_70059 = 0x7f080f4c;
		public static int skill_70060 = 0x7f080f4d;
		public static int skill_70061 = 0x7f080f4e;
		public static int skill_70062 = 0x7f080f4f;
		public static int skill_70063 = 0x7f080f50;
		public static int skill_70064 = 0x7f080f51;
		public static int skill_70065 = 0x7f080f52;
		public static int skill_70066 = 0x7f080f53;
		public static int skill_70067 = 0x7f080f54;
		public static int skill_70068 = 0x7f080f55;
		public static int skill_70069 = 0x7f080f56;
		public static int skill_70070 = 0x7f080f57;
		public static int skill_70071 = 0x7f080f58;
		public static int skill_70072 = 0x7f080f59;
		public static int skill_70073 = 0x7f080f5a;
		public static int skill_70074 = 0x7f080f5b;
		/**
		 * The 8000 series starts at 0x7f080f5c, which is 2131234652. skill_n = 2131234652 + (n -
		 * 8000) holds from 8000 to 8132 only, because of the five-digit names mixed in after 8132.
		 */
		public static int skill_8000 = 0x7f080f5c;
		public static int skill_8001 = 0x7f080f5d;
		public static int skill_8002 = 0x7f080f5e;
		public static int skill_8003 = 0x7f080f5f;
		/**
		 * Decimal resumes: 2131234656 is 0x7f080f60, one above skill_8003 at 0x7f080f5f.
		 */
		public static int skill_8004 = 2131234656;
		public static int skill_8005 = 2131234657;
		public static int skill_8006 = 2131234658;
		public static int skill_8007 = 2131234659;
		public static int skill_8008 = 2131234660;
		public static int skill_8009 = 2131234661;
		public static int skill_8010 = 2131234662;
		public static int skill_8011 = 2131234663;
		public static int skill_8012 = 2131234664;
		public static int skill_8013 = 2131234665;
		public static int skill_8014 = 2131234666;
		public static int skill_8015 = 2131234667;
		public static int skill_8016 = 2131234668;
		public static int skill_8017 = 2131234669;
		public static int skill_8018 = 2131234670;
		public static int skill_8019 = 2131234671;
		public static int skill_8020 = 2131234672;
		public static int skill_8021 = 2131234673;
		public static int skill_8022 = 2131234674;
		public static int skill_8023 = 2131234675;
		public static int skill_8024 = 2131234676;
		public static int skill_8025 = 2131234677;
		public static int skill_8026 = 2131234678;
		public static int skill_8027 = 2131234679;
		public static int skill_8028 = 2131234680;
		public static int skill_8029 = 2131234681;
		public static int skill_8030 = 2131234682;
		public static int skill_8031 = 2131234683;
		public static int skill_8032 = 2131234684;
		public static int skill_8033 = 2131234685;
		public static int skill_8034 = 2131234686;
		public static int skill_8035 = 2131234687;
		public static int skill_8036 = 2131234688;
		public static int skill_8037 = 2131234689;
		public static int skill_8038 = 2131234690;
		public static int skill_8039 = 2131234691;
		public static int skill_8040 = 2131234692;
		public static int skill_8041 = 2131234693;
		public static int skill_8042 = 2131234694;
		public static int skill_8043 = 2131234695;
		public static int skill_8044 = 2131234696;
		public static int skill_8045 = 2131234697;
		public static int skill_8046 = 2131234698;
		public static int skill_8047 = 2131234699;
		public static int skill_8048 = 2131234700;
		public static int skill_8049 = 2131234701;
		public static int skill_8050 = 2131234702;
		public static int skill_8051 = 2131234703;
		public static int skill_8052 = 2131234704;
		public static int skill_8053 = 2131234705;
		public static int skill_8054 = 2131234706;
		public static int skill_8055 = 2131234707;
		public static int skill_8056 = 2131234708;
		public static int skill_8057 = 2131234709;
		public static int skill_8058 = 2131234710;
		public static int skill_8059 = 2131234711;
		public static int skill_8060 = 2131234712;
		public static int skill_8061 = 2131234713;
		public static int skill_8062 = 2131234714;
		public static int skill_8063 = 2131234715;
		public static int skill_8064 = 2131234716;
		public static int skill_8065 = 2131234717;
		public static int skill_8066 = 2131234718;
		public static int skill_8067 = 2131234719;
		public static int skill_8068 = 2131234720;
		public static int skill_8069 = 2131234721;
		public static int skill_8070 = 2131234722;
		public static int skill_8071 = 2131234723;
		public static int skill_8072 = 2131234724;
		public static int skill_8073 = 2131234725;
		public static int skill_8074 = 2131234726;
		public static int skill_8075 = 2131234727;
		public static int skill_8076 = 2131234728;
		public static int skill_8077 = 2131234729;
		public static int skill_8078 = 2131234730;
		public static int skill_8079 = 2131234731;
		public static int skill_8080 = 2131234732;
		public static int skill_8081 = 2131234733;
		public static int skill_8082 = 2131234734;
		public static int skill_8083 = 2131234735;
		public static int skill_8084 = 2131234736;
		public static int skill_8085 = 2131234737;
		public static int skill_8086 = 2131234738;
		public static int skill_8087 = 2131234739;
		public static int skill_8088 = 2131234740;
		public static int skill_8089 = 2131234741;
		public static int skill_8090 = 2131234742;
		public static int skill_8091 = 2131234743;
		public static int skill_8092 = 2131234744;
		public static int skill_8093 = 2131234745;
		public static int skill_8094 = 2131234746;
		public static int skill_8095 = 2131234747;
		public static int skill_8096 = 2131234748;
		public static int skill_8097 = 2131234749;
		public static int skill_8098 = 2131234750;
		public static int skill_8099 = 2131234751;
		public static int skill_8100 = 2131234752;
		public static int skill_8101 = 2131234753;
		public static int skill_8102 = 2131234754;
		public static int skill_8103 = 2131234755;
		public static int skill_8104 = 2131234756;
		public static int skill_8105 = 2131234757;
		public static int skill_8106 = 2131234758;
		public static int skill_8107 = 2131234759;
		public static int skill_8108 = 2131234760;
		public static int skill_8109 = 2131234761;
		public static int skill_8110 = 2131234762;
		public static int skill_8111 = 2131234763;
		public static int skill_8112 = 2131234764;
		public static int skill_8113 = 2131234765;
		public static int skill_8114 = 2131234766;
		public static int skill_8115 = 2131234767;
		public static int skill_8116 = 2131234768;
		public static int skill_8117 = 2131234769;
		public static int skill_8118 = 2131234770;
		public static int skill_8119 = 2131234771;
		public static int skill_8120 = 2131234772;
		public static int skill_8121 = 2131234773;
		public static int skill_8122 = 2131234774;
		public static int skill_8123 = 2131234775;
		public static int skill_8124 = 2131234776;
		public static int skill_8125 = 2131234777;
		public static int skill_8126 = 2131234778;
		public static int skill_8127 = 2131234779;
		public static int skill_8128 = 2131234780;
		public static int skill_8129 = 2131234781;
		public static int skill_8130 = 2131234782;
		public static int skill_8131 = 2131234783;
		public static int skill_8132 = 2131234784;
		/**
		 * The five-digit names 81320, 81330, 81340, 81350 and 81360 each sort right after 8132,
		 * 8133, 8134, 8135 and 8136 and take a value. So skill_8000 + 133 = 2131234785 is
		 * skill_81320, not skill_8133 (2131234786). From skill_8137 (2131234794) to skill_8163
		 * (2131234820) the values again step by one per number.
		 */
		public static int skill_81320 = 2131234785;
		public static int skill_8133 = 2131234786;
		public static int skill_81330 = 2131234787;
		public static int skill_8134 = 2131234788;
		public static int skill_81340 = 2131234789;
		public static int skill_8135 = 2131234790;
		public static int skill_81350 = 2131234791;
		public static int skill_8136 = 2131234792;
		public static int skill_81360 = 2131234793;
		public static int skill_8137 = 2131234794;
		public static int skill_8138 = 2131234795;
		public static int skill_8139 = 2131234796;
		public static int skill_8140 = 2131234797;
		public static int skill_8141 = 2131234798;
		public static int skill_8142 = 2131234799;
		public static int skill_8143 = 2131234800;
		public static int skill_8144 = 2131234801;
		public static int skill_8145 = 2131234802;
		public static int skill_8146 = 2131234803;
		public static int skill_8147 = 2131234804;
		public static int skill_8148 = 2131234805;
		public static int skill_8149 = 2131234806;
		public static int skill_8150 = 2131234807;
		public static int skill_8151 = 2131234808;
		public static int skill_8152 = 2131234809;
		public static int skill_8153 = 2131234810;
		public static int skill_8154 = 2131234811;
		public static int skill_8155 = 2131234812;
		public static int skill_8156 = 2131234813;
		public static int skill_8157 = 2131234814;
		public static int skill_8158 = 2131234815;
		public static int skill_8159 = 2131234816;
		public static int skill_8160 = 2131234817;
		public static int skill_8161 = 2131234818;
		public static int skill_8162 = 2131234819;
		public static int skill_8163 = 2131234820;
		/**
		 * skill_89001 to skill_89010 take 2131234821 to 2131234830. 89011 to 89014 have no field,
		 * so skill_89015 takes 2131234831 and the run continues to skill_89037 at 2131234853.
		 */
		public static int skill_89001 = 2131234821;
		public static int skill_89002 = 2131234822;
		public static int skill_89003 = 2131234823;
		public static int skill_89004 = 2131234824;
		public static int skill_89005 = 2131234825;
		public static int skill_89006 = 2131234826;
		public static int skill_89007 = 2131234827;
		public static int skill_89008 = 2131234828;
		public static int skill_89009 = 2131234829;
		public static int skill_89010 = 2131234830;
		public static int skill_89015 = 2131234831;
		public static int skill_89016 = 2131234832;
		public static int skill_89017 = 2131234833;
		public static int skill_89018 = 2131234834;
		public static int skill_89019 = 2131234835;
		public static int skill_89020 = 2131234836;
		public static int skill_89021 = 2131234837;
		public static int skill_89022 = 2131234838;
		public static int skill_89023 = 2131234839;
		public static int skill_89024 = 2131234840;
		public static int skill_89025 = 2131234841;
		public static int skill_89026 = 2131234842;
		public static int skill_89027 = 2131234843;
		public static int skill_89028 = 2131234844;
		public static int skill_89029 = 2131234845;
		public static int skill_89030 = 2131234846;
		public static int skill_89031 = 2131234847;
		public static int skill_89032 = 2131234848;
		public static int skill_89033 = 2131234849;
		public static int skill_89034 = 2131234850;
		public static int skill_89035 = 2131234851;
		public static int skill_89036 = 2131234852;
		public static int skill_89037 = 2131234853;
		public static int skill_coupon = 2131234854;
		public static int soft_guide_frame = 2131234855;
		public static int soft_guide_helmet = 2131234856;
		/**
		 * specialbuff_ has 15 frames (2131234857 to 2131234871) with _10 to _15 before _2.
		 * specialdebuff_ below has six single-digit frames.
		 */
		public static int specialbuff_1 = 2131234857;
		public static int specialbuff_10 = 2131234858;
		public static int specialbuff_11 = 2131234859;
		public static int specialbuff_12 = 2131234860;
		public static int specialbuff_13 = 2131234861;
		public static int specialbuff_14 = 2131234862;
		public static int specialbuff_15 = 2131234863;
		public static int specialbuff_2 = 2131234864;
		public static int specialbuff_3 = 2131234865;
		public static int specialbuff_4 = 2131234866;
		public static int specialbuff_5 = 2131234867;
		public static int specialbuff_6 = 2131234868;
		public static int specialbuff_7 = 2131234869;
		public static int specialbuff_8 = 2131234870;
		public static int specialbuff_9 = 2131234871;
		public static int specialdebuff_1 = 2131234872;
		public static int specialdebuff_2 = 2131234873;
		public static int specialdebuff_3 = 2131234874;
		public static int specialdebuff_4 = 2131234875;
		public static int specialdebuff_5 = 2131234876;
		public static int specialdebuff_6 = 2131234877;
		/**
		 * The four spian frames are contiguous, from 2131234878 to 2131234881.
		 */
		public static int spian_1 = 2131234878;
		public static int spian_2 = 2131234879;
		public static int spian_3 = 2131234880;
		public static int spian_4 = 2131234881;
		public static int splash_background = 2131234882;
		public static int star = 2131234883;
		public static int star2 = 2131234884;
		/**
		 * The nine single-digit frames are contiguous, from 2131234885 to 2131234893, so starup_1
		 * + (n - 1) = starup_n.
		 */
		public static int starup_1 = 2131234885;
		public static int starup_2 = 2131234886;
		public static int starup_3 = 2131234887;
		public static int starup_4 = 2131234888;
		public static int starup_5 = 2131234889;
		public static int starup_6 = 2131234890;
		public static int starup_7 = 2131234891;
		public static int starup_8 = 2131234892;
		public static int starup_9 = 2131234893;
		/**
		 * story10_logo, story11_logo and story11_logo_preview_rev_1 (2131234894 to 2131234896)
		 * come before story1_logo. So storyN_logo = 2131234897 + (N - 1) holds only for N from 1
		 * to 9.
		 */
		public static int story10_logo = 2131234894;
		public static int story11_logo = 2131234895;
		public static int story11_logo_preview_rev_1 = 2131234896;
		public static int story1_logo = 2131234897;
		public static int story2_logo = 2131234898;
		public static int story3_logo = 2131234899;
		public static int story4_logo = 2131234900;
		public static int story5_logo = 2131234901;
		public static int story6_logo = 2131234902;
		public static int story7_logo = 2131234903;
		public static int story8_logo = 2131234904;
		public static int story9_logo = 2131234905;
		/**
		 * The 11 frames run from 2131234906 to 2131234916, with _10 and _11 before _2.
		 */
		public static int superbuff_1 = 2131234906;
		public static int superbuff_10 = 2131234907;
		public static int superbuff_11 = 2131234908;
		public static int superbuff_2 = 2131234909;
		public static int superbuff_3 = 2131234910;
		public static int superbuff_4 = 2131234911;
		public static int superbuff_5 = 2131234912;
		public static int superbuff_6 = 2131234913;
		public static int superbuff_7 = 2131234914;
		public static int superbuff_8 = 2131234915;
		public static int superbuff_9 = 2131234916;
		public static int talent_frame = 2131234917;
		public static int talent_learned = 2131234918;
		public static int talent_learned_new = 2131234919;
		public static int taptap_icon = 2131234920;
		/**
		 * The eight single-digit frames are contiguous, from 2131234921 to 2131234928.
		 */
		public static int taunt_1 = 2131234921;
		public static int taunt_2 = 2131234922;
		public static int taunt_3 = 2131234923;
		public static int taunt_4 = 2131234924;
		public static int taunt_5 = 2131234925;
		public static int taunt_6 = 2131234926;
		public static int taunt_7 = 2131234927;
		public static int taunt_8 = 2131234928;
		/**
		 * The 235 entries run from 2131234929 to 2131235163 in the text order of their suffixes:
		 * tcg_1, tcg_10, tcg_100 to tcg_109, tcg_11, tcg_110 to tcg_119, tcg_12, and so on. Only
		 * tcg_1 sits where numeric order would put it; tcg_2 is 2131235040, which is tcg_1 + 111.
		 */
		public static int tcg_1 = 2131234929;
		public static int tcg_10 = 2131234930;
		public static int tcg_100 = 2131234931;
		public static int tcg_101 = 2131234932;
		public static int tcg_102 = 2131234933;
		public static int tcg_103 = 2131234934;
		public static int tcg_104 = 2131234935;
		public static int tcg_105 = 2131234936;
		public static int tcg_106 = 2131234937;
		public static int tcg_107 = 2131234938;
		public static int tcg_108 = 2131234939;
		public static int tcg_109 = 2131234940;
		public static int tcg_11 = 2131234941;
		public static int tcg_110 = 2131234942;
		public static int tcg_111 = 2131234943;
		public static int tcg_112 = 2131234944;
		public static int tcg_113 = 2131234945;
		public static int tcg_114 = 2131234946;
		public static int tcg_115 = 2131234947;
		public static int tcg_116 = 2131234948;
		public static int tcg_117 = 2131234949;
		public static int tcg_118 = 2131234950;
		public static int tcg_119 = 2131234951;
		public static int tcg_12 = 2131234952;
		public static int tcg_120 = 2131234953;
		public static int tcg_121 = 2131234954;
		public static int tcg_122 = 2131234955;
		public static int tcg_123 = 2131234956;
		public static int tcg_124 = 2131234957;
		public static int tcg_125 = 2131234958;
		public static int tcg_126 = 2131234959;
		public static int tcg_127 = 2131234960;
		public static int tcg_128 = 2131234961;
		public static int tcg_129 = 2131234962;
		public static int tcg_13 = 2131234963;
		public static int tcg_130 = 2131234964;
		public static int tcg_131 = 2131234965;
		public static int tcg_132 = 2131234966;
		public static int tcg_133 = 2131234967;
		public static int tcg_134 = 2131234968;
		public static int tcg_135 = 2131234969;
		public static int tcg_136 = 2131234970;
		public static int tcg_137 = 2131234971;
		public static int tcg_138 = 2131234972;
		public static int tcg_139 = 2131234973;
		public static int tcg_14 = 2131234974;
		public static int tcg_140 = 2131234975;
		public static int tcg_141 = 2131234976;
		public static int tcg_142 = 2131234977;
		public static int tcg_143 = 2131234978;
		public static int tcg_144 = 2131234979;
		public static int tcg_145 = 2131234980;
		public static int tcg_146 = 2131234981;
		public static int tcg_147 = 2131234982;
		public static int tcg_148 = 2131234983;
		public static int tcg_149 = 2131234984;
		public static int tcg_15 = 2131234985;
		public static int tcg_150 = 2131234986;
		public static int tcg_151 = 2131234987;
		public static int tcg_152 = 2131234988;
		public static int tcg_153 = 2131234989;
		public static int tcg_154 = 2131234990;
		public static int tcg_155 = 2131234991;
		public static int tcg_156 = 2131234992;
		public static int tcg_157 = 2131234993;
		public static int tcg_158 = 2131234994;
		public static int tcg_159 = 2131234995;
		public static int tcg_16 = 2131234996;
		public static int tcg_160 = 2131234997;
		public static int tcg_161 = 2131234998;
		public static int tcg_162 = 2131234999;
		public static int tcg_163 = 2131235000;
		public static int tcg_164 = 2131235001;
		public static int tcg_165 = 2131235002;
		public static int tcg_166 = 2131235003;
		public static int tcg_167 = 2131235004;
		public static int tcg_168 = 2131235005;
		public static int tcg_169 = 2131235006;
		public static int tcg_17 = 2131235007;
		public static int tcg_170 = 2131235008;
		public static int tcg_171 = 2131235009;
		public static int tcg_172 = 2131235010;
		public static int tcg_173 = 2131235011;
		public static int tcg_174 = 2131235012;
		public static int tcg_175 = 2131235013;
		public static int tcg_176 = 2131235014;
		public static int tcg_177 = 2131235015;
		public static int tcg_178 = 2131235016;
		public static int tcg_179 = 2131235017;
		public static int tcg_18 = 2131235018;
		public static int tcg_180 = 2131235019;
		public static int tcg_181 = 2131235020;
		public static int tcg_182 = 2131235021;
		public static int tcg_183 = 2131235022;
		public static int tcg_184 = 2131235023;
		public static int tcg_185 = 2131235024;
		public static int tcg_186 = 2131235025;
		public static int tcg_187 = 2131235026;
		public static int tcg_188 = 2131235027;
		public static int tcg_189 = 2131235028;
		public static int tcg_19 = 2131235029;
		public static int tcg_190 = 2131235030;
		public static int tcg_191 = 2131235031;
		public static int tcg_192 = 2131235032;
		public static int tcg_193 = 2131235033;
		public static int tcg_194 = 2131235034;
		public static int tcg_195 = 2131235035;
		public static int tcg_196 = 2131235036;
		public static int tcg_197 = 2131235037;
		public static int tcg_198 = 2131235038;
		public static int tcg_199 = 2131235039;
		public static int tcg_2 = 2131235040;
		public static int tcg_20 = 2131235041;
		public static int tcg_200 = 2131235042;
		public static int tcg_201 = 2131235043;
		public static int tcg_202 = 2131235044;
		public static int tcg_203 = 2131235045;
		public static int tcg_204 = 2131235046;
		public static int tcg_205 = 2131235047;
		public static int tcg_206 = 2131235048;
		public static int tcg_207 = 2131235049;
		public static int tcg_208 = 2131235050;
		public static int tcg_209 = 2131235051;
		public static int tcg_21 = 2131235052;
		public static int tcg_210 = 2131235053;
		public static int tcg_211 = 2131235054;
		public static int tcg_212 = 2131235055;
		public static int tcg_213 = 2131235056;
		public static int tcg_214 = 2131235057;
		public static int tcg_215 = 2131235058;
		public static int tcg_216 = 2131235059;
		public static int tcg_217 = 2131235060;
		public static int tcg_218 = 2131235061;
		public static int tcg_219 = 2131235062;
		public static int tcg_22 = 2131235063;
		public static int tcg_220 = 2131235064;
		public static int tcg_221 = 2131235065;
		public static int tcg_222 = 2131235066;
		public static int tcg_223 = 2131235067;
		public static int tcg_224 = 2131235068;
		public static int tcg_225 = 2131235069;
		public static int tcg_226 = 2131235070;
		public static int tcg_227 = 2131235071;
		public static int tcg_228 = 2131235072;
		public static int tcg_229 = 2131235073;
		public static int tcg_23 = 2131235074;
		public static int tcg_230 = 2131235075;
		public static int tcg_231 = 2131235076;
		public static int tcg_232 = 2131235077;
		public static int tcg_233 = 2131235078;
		public static int tcg_234 = 2131235079;
		public static int tcg_235 = 2131235080;
		public static int tcg_24 = 2131235081;
		public static int tcg_25 = 2131235082;
		public static int tcg_26 = 2131235083;
		public static int tcg_27 = 2131235084;
		public static int tcg_28 = 2131235085;
		public static int tcg_29 = 2131235086;
		public static int tcg_3 = 2131235087;
		public static int tcg_30 = 2131235088;
		public static int tcg_31 = 2131235089;
		public static int tcg_32 = 2131235090;
		public static int tcg_33 = 2131235091;
		public static int tcg_34 = 2131235092;
		public static int tcg_35 = 2131235093;
		public static int tcg_36 = 2131235094;
		public static int tcg_37 = 2131235095;
		public static int tcg_38 = 2131235096;
		public static int tcg_39 = 2131235097;
		public static int tcg_4 = 2131235098;
		public static int tcg_40 = 2131235099;
		public static int tcg_41 = 2131235100;
		public static int tcg_42 = 2131235101;
		public static int tcg_43 = 2131235102;
		public static int tcg_44 = 2131235103;
		public static int tcg_45 = 2131235104;
		public static int tcg_46 = 2131235105;
		public static int tcg_47 = 2131235106;
		public static int tcg_48 = 2131235107;
		public static int tcg_49 = 2131235108;
		public static int tcg_5 = 2131235109;
		public static int tcg_50 = 2131235110;
		public static int tcg_51 = 2131235111;
		public static int tcg_52 = 2131235112;
		public static int tcg_53 = 2131235113;
		public static int tcg_54 = 2131235114;
		public static int tcg_55 = 2131235115;
		public static int tcg_56 = 2131235116;
		public static int tcg_57 = 2131235117;
		public static int tcg_58 = 2131235118;
		public static int tcg_59 = 2131235119;
		public static int tcg_6 = 2131235120;
		public static int tcg_60 = 2131235121;
		public static int tcg_61 = 2131235122;
		public static int tcg_62 = 2131235123;
		public static int tcg_63 = 2131235124;
		public static int tcg_64 = 2131235125;
		public static int tcg_65 = 2131235126;
		public static int tcg_66 = 2131235127;
		public static int tcg_67 = 2131235128;
		public static int tcg_68 = 2131235129;
		public static int tcg_69 = 2131235130;
		public static int tcg_7 = 2131235131;
		public static int tcg_70 = 2131235132;
		public static int tcg_71 = 2131235133;
		public static int tcg_72 = 2131235134;
		public static int tcg_73 = 2131235135;
		public static int tcg_74 = 2131235136;
		public static int tcg_75 = 2131235137;
		public static int tcg_76 = 2131235138;
		public static int tcg_77 = 2131235139;
		public static int tcg_78 = 2131235140;
		public static int tcg_79 = 2131235141;
		public static int tcg_8 = 2131235142;
		public static int tcg_80 = 2131235143;
		public static int tcg_81 = 2131235144;
		public static int tcg_82 = 2131235145;
		public static int tcg_83 = 2131235146;
		public static int tcg_84 = 2131235147;
		public static int tcg_85 = 2131235148;
		public static int tcg_86 = 2131235149;
		public static int tcg_87 = 2131235150;
		public static int tcg_88 = 2131235151;
		public static int tcg_89 = 2131235152;
		public static int tcg_9 = 2131235153;
		public static int tcg_90 = 2131235154;
		public static int tcg_91 = 2131235155;
		public static int tcg_92 = 2131235156;
		public static int tcg_93 = 2131235157;
		public static int tcg_94 = 2131235158;
		public static int tcg_95 = 2131235159;
		public static int tcg_96 = 2131235160;
		public static int tcg_97 = 2131235161;
		public static int tcg_98 = 2131235162;
		public static int tcg_99 = 2131235163;
		/**
		 * No drawable field holds 2131235164 through 2131235166, so tower_battle1 is four above
		 * tcg_99.
		 */
		public static int tower_battle1 = 2131235167;
		public static int tower_battle2 = 2131235168;
		public static int tower_battle3 = 2131235169;
		public static int tower_battle4 = 2131235170;
		public static int tower_battle_bg = 2131235171;
		public static int tower_icon = 2131235172;
		/**
		 * Private, so only code inside AppResources can create a drawable object, and every field
		 * is static, so an instance would carry nothing. Its place among the fields has no effect:
		 * the unbreakable_, unheal_ and up entries declared after it are still members of
		 * drawable. They are initialized in textual order with the rest when the class is first
		 * initialized.
		 */
		private drawable() {}

		/**
		 * tower_icon is 2131235172, which is 0x7f081164, so no drawable field holds 0x7f081165
		 * through 0x7f081176, 18 values in all. The 17 unbreakable frames then run from 0x7f081177
		 * to 0x7f081187, with _10 to _17 before _2.
		 */
		public static int unbreakable_1 = 0x7f081177;
		public static int unbreakable_10 = 0x7f081178;
		public static int unbreakable_11 = 0x7f081179;
		public static int unbreakable_12 = 0x7f08117a;
		public static int unbreakable_13 = 0x7f08117b;
		public static int unbreakable_14 = 0x7f08117c;
		public static int unbreakable_15 = 0x7f08117d;
		public static int unbreakable_16 = 0x7f08117e;
		public static int unbreakable_17 = 0x7f08117f;
		public static int unbreakable_2 = 0x7f081180;
		public static int unbreakable_3 = 0x7f081181;
		public static int unbreakable_4 = 0x7f081182;
		public static int unbreakable_5 = 0x7f081183;
		public static int unbreakable_6 = 0x7f081184;
		public static int unbreakable_7 = 0x7f081185;
		public static int unbreakable_8 = 0x7f081186;
		public static int unbreakable_9 = 0x7f081187;
		/**
		 * The seven single-digit frames are contiguous, from 0x7f081188 to 0x7f08118e.
		 */
		public static int unheal_1 = 0x7f081188;
		public static int unheal_2 = 0x7f081189;
		public static int unheal_3 = 0x7f08118a;
		public static int unheal_4 = 0x7f08118b;
		public static int unheal_5 = 0x7f08118c;
		public static int unheal_6 = 0x7f08118d;
		public static int unheal_7 = 0x7f08118e;
		/**
		 * 0x7f08118f is the highest value in drawable.
		 */
		public static int up = 0x7f08118f;
	}

	/**
	 * The fields are int, so each holds an identifier for a flag, not the flag's true or false
	 * setting; that setting has to be looked up with the identifier. The values run from
	 * 0x7f050002 to 0x7f050009. No field here holds 0x7f050006 or anything below 0x7f050002.
	 */
	public static final class bool {
		public static int can_share = 0x7f050002;
		public static int has_billing = 0x7f050003;
		public static int has_google_service = 0x7f050004;
		public static int luntan_activity = 0x7f050005;
		public static int need_anti_addict_check = 0x7f050007;
		public static int need_permission_check = 0x7f050008;
		public static int need_privacy_check = 0x7f050009;

		/**
		 * Like the other holder constructors, it is private and empty. It exists only so that no
		 * code outside AppResources can instantiate bool.
		 */
		private bool() {
		}
	}

	/**
	 * The single entry here, ic_launcher at 0x7f0f0000, has its low four hex digits at zero.
	 * drawable, by contrast, starts at 0x77.
	 */
	public static final class mipmap {
		private mipmap() {}

		public static int ic_launcher = 0x7f0f0000;
	}

	/**
	 * audio_1 to audio_6 take 0x7f110000 to 0x7f110005, so audio_n = 0x7f110000 + (n - 1), and
	 * game_bg follows at 0x7f110006. This game_bg has nothing to do with drawable.game_bg, which
	 * is 2131233289.
	 */
	public static final class raw {
		private raw() {}

		public static int audio_1 = 0x7f110000;
		public static int audio_2 = 0x7f110001;
		public static int audio_3 = 0x7f110002;
		public static int audio_4 = 0x7f110003;
		public static int audio_5 = 0x7f110004;
		public static int audio_6 = 0x7f110005;
		public static int game_bg = 0x7f110006;
	}

	/**
	 * The text identifiers start at 0x7f120029 and end at 0x7f1205ff (your_country_became). They
	 * are in hex up to negotiation_success and in decimal from net_error_retry on. Several runs of
	 * values are held by no field, so neighbouring names are not always one apart.
	 */
	public static final class string {
		public static int about = 0x7f120029;
		public static int about_game = 0x7f12002a;
		public static int about_us = 0x7f12002b;
		public static int accepted_share = 0x7f12002c;
		public static int account_switch_tips = 0x7f12002d;
		public static int achievement = 0x7f12002e;
		public static int achievement_award = 0x7f12002f;
		public static int ad_for_double_gain = 0x7f120030;
		public static int ad_gift = 0x7f120031;
		public static int ad_money = 0x7f120032;
		public static int ad_money_desc = 0x7f120033;
		public static int ad_pool_title = 0x7f120034;
		public static int ad_sdk_init_failed = 0x7f120035;
		public static int ad_still_playing = 0x7f120036;
		public static int adventure_prop_not_enough = 0x7f120037;
		public static int adventure_skill = 0x7f120038;
		public static int adventure_skill_card = 0x7f120039;
		public static int adventure_skill_cast = 0x7f12003a;
		public static int age = 0x7f12003b;
		public static int age_content = 0x7f12003c;
		public static int agree = 0x7f12003d;
		public static int agreements = 0x7f12003e;
		public static int agreements_content = 0x7f12003f;
		public static int agreements_tips = 0x7f120040;
		public static int aifadian = 0x7f120041;
		public static int all = 0x7f120042;
		public static int all_pk = 0x7f120043;
		public static int all_shield_blocks = 0x7f120044;
		public static int all_win = 0x7f120045;
		public static int allies = 0x7f120046;
		public static int allies_comma = 0x7f120047;
		/**
		 * No string field holds 0x7f120048, so ally_card is two above allies_comma.
		 */
		public static int ally_card = 0x7f120049;
		public static int ally_coupon = 0x7f12004a;
		public static int ally_damage = 0x7f12004b;
		public static int ally_heal = 0x7f12004c;
		public static int ally_refreshed = 0x7f12004d;
		public static int ally_tips = 0x7f12004e;
		public static int ally_tips_contents = 0x7f12004f;
		public static int ally_to_game_tips = 0x7f120050;
		public static int ally_up_tips = 0x7f120051;
		public static int already_got = 0x7f120052;
		public static int already_max_gained = 0x7f120053;
		public static int already_max_star_tips = 0x7f120054;
		public static int already_shared = 0x7f120055;
		/**
		 * No string field holds 0x7f120056, 0x7f120057 or 0x7f12005a, so the steps around app_name
		 * are larger than one.
		 */
		public static int app_list_permission = 0x7f120058;
		public static int app_name = 0x7f120059;
		public static int archive_upload_ok = 0x7f12005b;
		public static int area = 0x7f12005c;
		public static int arena_time_tips = 0x7f12005d;
		public static int ask_for = 0x7f12005f;
		public static int ask_join = 0x7f120060;
		public static int associated_boot = 0x7f120061;
		public static int attack = 0x7f120062;
		public static int attack_tips = 0x7f120063;
		/**
		 * No string field holds 0x7f120064 through 0x7f120067, so auto_effect is five above
		 * attack_tips.
		 */
		public static int auto_effect = 0x7f120068;
		public static int auto_hang_up_unlock_tips = 0x7f120069;
		public static int auto_sync_tips = 0x7f12006a;
		public static int auto_upload_tips = 0x7f12006b;
		public static int award_got_toast = 0x7f12006e;
		public static int award_list_version = 0x7f12006f;
		public static int awards = 0x7f120070;
		public static int backward_version = 0x7f120071;
		public static int badge_not_enough = 0x7f120072;
		/**
		 * No string field holds 0x7f120073 or 0x7f120074, and none holds 0x7f120082 or 0x7f120085,
		 * which lie on either side of the two lorvidor entries.
		 */
		public static int battle_awards = 0x7f120075;
		public static int battle_failed = 0x7f120076;
		public static int battle_info = 0x7f120077;
		public static int battle_member_limitation = 0x7f120078;
		public static int battle_pass2_content = 0x7f120079;
		public static int battle_pass_award = 0x7f12007a;
		public static int battle_pass_content = 0x7f12007b;
		public static int battle_pass_quest = 0x7f12007c;
		public static int battle_report = 0x7f12007d;
		public static int battle_skill = 0x7f12007e;
		public static int battle_skill_card = 0x7f12007f;
		public static int battle_statistics = 0x7f120080;
		public static int battle_win = 0x7f120081;
		/**
		 * The same ordering rule applies here: lorvidor2_not_enough is 0x7f120083 and
		 * lorvidor_not_enough follows at 0x7f120084.
		 */
		public static int lorvidor2_not_enough = 0x7f120083;
		public static int lorvidor_not_enough = 0x7f120084;
		public static int best_dps_skill = 0x7f120086;
		public static int best_dps_skill_enemy = 0x7f120087;
		public static int best_heal = 0x7f120088;
		public static int best_heal_enemy = 0x7f120089;
		public static int best_release = 0x7f12008a;
		public static int best_release_enemy = 0x7f12008b;
		public static int blue_quality = 0x7f12008c;
		public static int boost = 0x7f12008d;
		/**
		 * No string field holds 0x7f12008e through 0x7f120092, so bought is six above boost.
		 */
		public static int bought = 0x7f120093;
		public static int buff_effects = 0x7f120095;
		public static int buff_layer = 0x7f120096;
		public static int buff_name = 0x7f120097;
		public static int buff_source = 0x7f120098;
		public static int buff_time = 0x7f120099;
		public static int build = 0x7f12009a;
		public static int business = 0x7f12009b;
		public static int buy = 0x7f12009c;
		/**
		 * No string field holds 0x7f12009d through 0x7f1200a4, so cancel is nine above buy.
		 */
		public static int cancel = 0x7f1200a5;
		public static int cant_get_yet = 0x7f1200a9;
		public static int cant_reverse_tips = 0x7f1200aa;
		public static int capture = 0x7f1200ab;
		public static int capture_share = 0x7f1200ac;
		public static int card = 0x7f1200ad;
		public static int card_not_enough = 0x7f1200ae;
		public static int carry_to_game = 0x7f1200af;
		public static int challenge = 0x7f1200b1;
		public static int challenge_barrier = 0x7f1200b2;
		public static int challenge_money = 0x7f1200b3;
		public static int challenge_money_not_enough = 0x7f1200b4;
		public static int challenge_quest = 0x7f1200b5;
		public static int challenge_rank = 0x7f1200b6;
		public static int challenge_shop = 0x7f1200b7;
		public static int challenge_task = 0x7f1200b8;
		public static int change_story = 0x7f1200b9;
		public static int change_story_bag = 0x7f1200ba;
		public static int changed_mind = 0x7f1200bb;
		public static int cheating_title = 0x7f1200c0;
		public static int check = 0x7f1200c1;
		public static int check_award_pool = 0x7f1200c2;
		public static int check_rank_tips = 0x7f1200c3;
		public static int child_pay_tips = 0x7f1200c4;
		public static int choose_destiny = 0x7f1200c5;
		public static int choose_event = 0x7f1200c6;
		public static int choose_event1 = 0x7f1200c7;
		public static int choose_life = 0x7f1200c8;
		public static int choose_person = 0x7f1200c9;
		public static int choose_personality = 0x7f1200ca;
		public static int choose_tips = 0x7f1200cb;
		public static int choose_tips2 = 0x7f1200cc;
		public static int choose_your_award = 0x7f1200cd;
		public static int clear_battle_skills = 0x7f1200ce;
		public static int click_event_guide = 0x7f1200d0;
		public static int click_skill_guide = 0x7f1200d1;
		public static int click_to_copy = 0x7f1200d2;
		public static int click_to_see = 0x7f1200d3;
		public static int close = 0x7f1200d4;
		public static int cloud_only_one_tips = 0x7f1200d7;
		public static int cloud_record = 0x7f1200d8;
		public static int cloud_save_tips = 0x7f1200d9;
		public static int cloud_tips = 0x7f1200da;
		public static int code_already_used_by_you = 0x7f1200db;
		public static int code_error = 0x7f1200dc;
		public static int code_error_tips2 = 0x7f1200dd;
		public static int code_not_found = 0x7f1200de;
		public static int code_used = 0x7f1200df;
		public static int collect = 0x7f1200e0;
		public static int collect_rank_title = 0x7f1200e1;
		public static int collection_progress = 0x7f1200e2;
		public static int common_codes = 0x7f1200e4;
		public static int completed = 0x7f1200e5;
		public static int confirm = 0x7f1200e6;
		public static int confirm_buy = 0x7f1200e7;
		public static int confirm_buy2 = 0x7f1200e8;
		public static int confirm_login = 0x7f1200e9;
		public static int confirm_upload_local_savepoint_tips = 0x7f1200ea;
		public static int confirmation_of_override_tips = 0x7f1200eb;
		public static int congratulations = 0x7f1200ec;
		public static int contact1 = 0x7f1200ed;
		public static int continue_contents = 0x7f1200ee;
		public static int continue_draw = 0x7f1200ef;
		public static int continue_game = 0x7f1200f0;
		public static int continue_or_not = 0x7f1200f1;
		public static int continue_text = 0x7f1200f2;
		public static int copied = 0x7f1200f6;
		public static int copy = 0x7f1200f7;
		public static int country_build = 0x7f1200f8;
		public static int country_crisis = 0x7f1200f9;
		public static int country_disaster = 0x7f1200fa;
		public static int country_get_religion = 0x7f1200fb;
		public static int country_kill = 0x7f1200fc;
		public static int country_location = 0x7f1200fd;
		public static int country_name_infix = 0x7f1200fe;
		public static int country_name_prefix = 0x7f1200ff;
		public static int country_name_suffix = 0x7f120100;
		public static int country_policy = 0x7f120101;
		public static int country_religion = 0x7f120102;
		public static int country_tech = 0x7f120103;
		public static int create_country = 0x7f120104;
		public static int csjAppId = 0x7f120107;
		public static int csjCodeId = 0x7f120108;
		public static int curse_scene = 0x7f12010a;
		public static int curse_sub_text1 = 0x7f12010b;
		public static int curse_sub_text2 = 0x7f12010c;
		public static int daily_challenge = 0x7f12010d;
		public static int daily_gift = 0x7f12010e;
		public static int damage_details = 0x7f120116;
		public static int datastore_error = 0x7f12011c;
		public static int day_of = 0x7f12011d;
		/**
		 * No string field holds the 16 values 0x7f12011e through 0x7f12012d, so defense is 17
		 * above day_of.
		 */
		public static int defense = 0x7f12012e;
		public static int defense_tips = 0x7f120131;
		public static int delete = 0x7f120134;
		public static int delete_account = 0x7f120135;
		public static int delete_account_failed = 0x7f120136;
		public static int delete_account_success = 0x7f120137;
		public static int delete_account_tips = 0x7f120138;
		public static int delete_all_records = 0x7f120139;
		public static int destiny = 0x7f120143;
		public static int destroy = 0x7f120144;
		public static int develop = 0x7f120145;
		public static int diamond_exchange = 0x7f120146;
		public static int diamond_not_enough = 0x7f120147;
		public static int diamond_not_enough_tips = 0x7f120148;
		public static int diamond_tips = 0x7f120149;
		public static int diamond_title = 0x7f12014a;
		public static int die_ally_content = 0x7f12014b;
		public static int die_comma = 0x7f12014c;
		public static int die_good = 0x7f12014d;
		public static int die_in_battle = 0x7f12014e;
		public static int died = 0x7f12014f;
		public static int difficult_day_rank = 0x7f120150;
		public static int difficult_yesterday_rank = 0x7f120151;
		public static int do_lottery = 0x7f120157;
		public static int do_lottery_tips = 0x7f120158;
		public static int do_select = 0x7f120159;
		public static int dodge = 0x7f12015a;
		public static int dodge_tips = 0x7f12015b;
		public static int double_gain = 0x7f12015c;
		public static int double_speed = 0x7f12015d;
		public static int draw_100 = 0x7f12015e;
		public static int draw_card = 0x7f12015f;
		public static int draw_icon = 0x7f120160;
		public static int draw_info = 0x7f120161;
		public static int draw_info_content = 0x7f120162;
		public static int draw_task = 0x7f120163;
		public static int draw_title = 0x7f120164;
		public static int duplicated_pk_target_tips = 0x7f120167;
		public static int effect = 0x7f120168;
		public static int effect_multiple_times = 0x7f120169;
		public static int effected = 0x7f12016a;
		public static int effecting = 0x7f12016b;
		public static int electric_content = 0x7f12016c;
		public static int electric_not_enough = 0x7f12016d;
		public static int electric_title = 0x7f12016e;
		public static int element_not_enough = 0x7f12016f;
		public static int empty_slot = 0x7f120171;
		/**
		 * No string field holds the 22 values 0x7f120172 through 0x7f120187, so ending_content is
		 * 23 above empty_slot.
		 */
		public static int ending_content = 0x7f120188;
		public static int ending_events = 0x7f120189;
		public static int ending_life = 0x7f12018a;
		public static int ending_rank_title = 0x7f12018b;
		public static int enemy = 0x7f12018c;
		public static int enemy_damage = 0x7f12018d;
		public static int enemy_enhance = 0x7f12018e;
		public static int enemy_heal = 0x7f12018f;
		public static int enemy_quest = 0x7f120190;
		public static int enter_your_team = 0x7f120192;
		public static int equip_card = 0x7f120193;
		/**
		 * The six equip_part entries are contiguous, from 0x7f120194 to 0x7f120199, so equip_part1
		 * + (n - 1) = equip_partn.
		 */
		public static int equip_part1 = 0x7f120194;
		public static int equip_part2 = 0x7f120195;
		public static int equip_part3 = 0x7f120196;
		public static int equip_part4 = 0x7f120197;
		public static int equip_part5 = 0x7f120198;
		public static int equip_part6 = 0x7f120199;
		public static int equip_tips = 0x7f12019a;
		public static int error_operate = 0x7f12019d;
		public static int error_order = 0x7f12019e;
		public static int error_order_info = 0x7f12019f;
		public static int error_order_tips = 0x7f1201a0;
		public static int error_sync2 = 0x7f1201a1;
		public static int error_tips = 0x7f1201a2;
		public static int event_card = 0x7f1201a4;
		public static int event_done = 0x7f1201a5;
		public static int event_done_content = 0x7f1201a6;
		public static int event_fail = 0x7f1201a7;
		public static int event_not_ready = 0x7f1201a8;
		public static int event_start_condition = 0x7f1201a9;
		public static int event_start_condition_consume = 0x7f1201aa;
		public static int event_sure_fail = 0x7f1201ab;
		public static int event_sure_win = 0x7f1201ac;
		public static int events = 0x7f1201ad;
		public static int events_comma = 0x7f1201ae;
		public static int evil_status = 0x7f1201af;
		public static int exchange = 0x7f1201b0;
		public static int exchanged = 0x7f1201b1;
		/**
		 * No string field holds the 55 values 0x7f1201b2 through 0x7f1201e8, so exp is 56 above
		 * exchanged.
		 */
		public static int exp = 0x7f1201e9;
		public static int explain = 0x7f1201ea;
		public static int extra_element_not_enough = 0x7f1201ec;
		public static int extra_gain = 0x7f1201ed;
		public static int extra_skill_buff = 0x7f1201ee;
		public static int extra_skill_debuff = 0x7f1201ef;
		public static int fail_tips = 0x7f1201f2;
		public static int failed_to = 0x7f1201f3;
		public static int famous = 0x7f1201f4;
		public static int famous_title = 0x7f1201f5;
		public static int fatal_damage = 0x7f1201f7;
		public static int fatal_damage_tips = 0x7f1201f8;
		public static int fatal_rate = 0x7f1201fa;
		public static int fatal_rate_tips = 0x7f1201fb;
		public static int fatal_sub_text1 = 0x7f1201fc;
		public static int fatal_sub_text2 = 0x7f1201fd;
		public static int filter = 0x7f1201ff;
		public static int finish_game_tips = 0x7f120201;
		public static int force_lose = 0x7f120203;
		public static int force_win = 0x7f120204;
		public static int force_win_tips = 0x7f120205;
		public static int force_win_title = 0x7f120206;
		public static int forever = 0x7f120207;
		public static int fortune = 0x7f120208;
		public static int free = 0x7f120209;
		public static int gain = 0x7f12020c;
		public static int gain_ally = 0x7f12020d;
		public static int gain_award = 0x7f12020f;
		public static int gain_award_short = 0x7f120210;
		public static int gain_challenge_money = 0x7f120211;
		public static int gain_damages = 0x7f120212;
		public static int gain_diamond = 0x7f120213;
		public static int gain_electric = 0x7f120214;
		public static int gain_equip = 0x7f120216;
		public static int gain_keys = 0x7f120217;
		public static int gain_out_ally = 0x7f120218;
		public static int gain_out_equip = 0x7f120219;
		public static int gain_out_skill = 0x7f12021a;
		public static int gain_pvp_diamond = 0x7f12021d;
		public static int gain_skill_card = 0x7f12021e;
		public static int gain_tcg_comma = 0x7f120220;
		public static int gain_warpass2_exp = 0x7f120221;
		public static int gain_warpass_exp = 0x7f120222;
		public static int game_not_selected = 0x7f120224;
		public static int game_paused = 0x7f120226;
		public static int game_selected = 0x7f120228;
		public static int get_electric = 0x7f120229;
		public static int get_key = 0x7f12022a;
		public static int get_tips = 0x7f12022b;
		public static int gift = 0x7f12022c;
		public static int go = 0x7f12022d;
		public static int go_and_get = 0x7f12022e;
		public static int go_cheat_screen_unlock = 0x7f12022f;
		public static int go_get = 0x7f120230;
		public static int go_other_get_keys = 0x7f120231;
		public static int go_share = 0x7f120232;
		public static int go_shopping = 0x7f120233;
		public static int go_unlock = 0x7f120234;
		public static int gold = 0x7f120235;
		public static int google_login = 0x7f120236;
		public static int goto_comment = 0x7f120239;
		public static int greater_than_5_seconds = 0x7f12023a;
		/**
		 * Text order again: guide1 (0x7f12023b), then guide10 to guide17 (0x7f12023c to
		 * 0x7f120243), then guide2 (0x7f120244) to guide9 (0x7f12024b). So guide2 is guide1 + 9.
		 */
		public static int guide1 = 0x7f12023b;
		public static int guide10 = 0x7f12023c;
		public static int guide11 = 0x7f12023d;
		public static int guide12 = 0x7f12023e;
		public static int guide13 = 0x7f12023f;
		public static int guide14 = 0x7f120240;
		public static int guide15 = 0x7f120241;
		public static int guide16 = 0x7f120242;
		public static int guide17 = 0x7f120243;
		public static int guide2 = 0x7f120244;
		public static int guide3 = 0x7f120245;
		public static int guide4 = 0x7f120246;
		public static int guide5 = 0x7f120247;
		public static int guide6 = 0x7f120248;
		public static int guide7 = 0x7f120249;
		public static int guide8 = 0x7f12024a;
		public static int guide9 = 0x7f12024b;
		public static int guide_ally_tips = 0x7f12024c;
		public static int guide_block_quit = 0x7f12024d;
		public static int guide_skill_tips = 0x7f12024e;
		public static int have_save_tips = 0x7f120250;
		public static int heal = 0x7f120251;
		public static int heal_ally = 0x7f120252;
		public static int health_tip_title = 0x7f120253;
		public static int health_tips = 0x7f120254;
		public static int hero = 0x7f120255;
		public static int hero_coupon = 0x7f120256;
		/**
		 * The six element names are contiguous, from 0x7f120257 to 0x7f12025c, so hero_element_1 +
		 * (n - 1) = hero_element_n.
		 */
		public static int hero_element_1 = 0x7f120257;
		public static int hero_element_2 = 0x7f120258;
		public static int hero_element_3 = 0x7f120259;
		public static int hero_element_4 = 0x7f12025a;
		public static int hero_element_5 = 0x7f12025b;
		public static int hero_element_6 = 0x7f12025c;
		public static int hero_to_game_tips = 0x7f12025d;
		public static int hire = 0x7f12025f;
		public static int holiday_lottery_num = 0x7f120260;
		public static int holiday_money = 0x7f120261;
		public static int holiday_money_not_enough = 0x7f120262;
		public static int holiday_money_tips = 0x7f120263;
		public static int holiday_over_time = 0x7f120264;
		/**
		 * The five tab titles are contiguous, from 0x7f120265 to 0x7f120269.
		 */
		public static int holiday_tab1 = 0x7f120265;
		public static int holiday_tab2 = 0x7f120266;
		public static int holiday_tab3 = 0x7f120267;
		public static int holiday_tab4 = 0x7f120268;
		public static int holiday_tab5 = 0x7f120269;
		public static int holiday_title = 0x7f12026a;
		public static int hot_new_game = 0x7f12026c;
		public static int how_to_deal_fatal_enemy = 0x7f12026d;
		public static int hp = 0x7f12026e;
		public static int hp_tips = 0x7f12026f;
		public static int hurt = 0x7f120270;
		public static int hurt_ally = 0x7f120271;
		/**
		 * No string field holds the 24 values 0x7f120272 through 0x7f120289, so id_error is 25
		 * above hurt_ally.
		 */
		public static int id_error = 0x7f12028a;
		public static int identity = 0x7f12028b;
		public static int in_battle = 0x7f12028d;
		public static int in_battle_can_not_adjust = 0x7f12028e;
		public static int is_paying = 0x7f12029b;
		public static int item = 0x7f12029c;
		public static int items_in_bag = 0x7f12029e;
		public static int key_not_enough = 0x7f12029f;
		public static int key_tips = 0x7f1202a0;
		public static int key_title = 0x7f1202a1;
		public static int kill_all = 0x7f1202a2;
		public static int kill_comma = 0x7f1202a3;
		public static int kill_content = 0x7f1202a4;
		public static int kill_fatal_enemy = 0x7f1202a5;
		public static int kill_rank_title = 0x7f1202a6;
		public static int king = 0x7f1202a7;
		public static int language_title = 0x7f1202a8;
		public static int last_pvp_rank_tips = 0x7f1202a9;
		public static int lasted = 0x7f1202aa;
		public static int learn = 0x7f1202ac;
		public static int left = 0x7f1202ad;
		public static int left_draw_orange = 0x7f1202ae;
		public static int left_draw_orange_100 = 0x7f1202af;
		public static int legal_info1 = 0x7f1202b0;
		public static int legal_info2 = 0x7f1202b1;
		public static int level = 0x7f1202b3;
		public static int level_info = 0x7f1202b5;
		public static int life_background = 0x7f1202b7;
		public static int life_ends = 0x7f1202b8;
		public static int life_info = 0x7f1202b9;
		public static int life_rank_title = 0x7f1202ba;
		public static int life_record = 0x7f1202bb;
		public static int life_screen_title = 0x7f1202bc;
		public static int life_time = 0x7f1202bd;
		public static int like = 0x7f1202be;
		public static int limits = 0x7f1202bf;
		public static int location_permission = 0x7f1202c0;
		public static int locked = 0x7f1202c1;
		public static int login_fail_tips = 0x7f1202c2;
		public static int login_failed_tips = 0x7f1202c3;
		public static int login_mode = 0x7f1202c4;
		public static int login_result = 0x7f1202c5;
		public static int lose = 0x7f1202c6;
		public static int lose_ally = 0x7f1202c7;
		public static int lose_equip = 0x7f1202c8;
		public static int lose_skill_card = 0x7f1202c9;
		public static int lottery_money = 0x7f1202cb;
		public static int lottery_money_not_enough = 0x7f1202cc;
		public static int lottery_money_tips = 0x7f1202cd;
		public static int lottery_reset = 0x7f1202ce;
		public static int lottery_run_out = 0x7f1202cf;
		public static int lottery_tab1 = 0x7f1202d0;
		public static int lottery_tab2 = 0x7f1202d1;
		public static int lottery_title1 = 0x7f1202d2;
		public static int lottery_title2 = 0x7f1202d3;
		public static int lower = 0x7f1202d4;
		public static int luntan_link = 0x7f1202d5;
		public static int luntan_page = 0x7f1202d6;
		/**
		 * No string field holds the 17 values 0x7f1202d7 through 0x7f1202e7, so made_my_choice is
		 * 18 above the entry before it.
		 */
		public static int made_my_choice = 0x7f1202e8;
		public static int main_page_url = 0x7f1202ea;
		/**
		 * No string field holds the 23 values 0x7f1202eb through 0x7f120301, so max_reputation is
		 * 24 above main_page_url.
		 */
		public static int max_reputation = 0x7f120302;
		public static int menu1 = 0x7f120305;
		public static int menu2 = 0x7f120306;
		public static int menu3 = 0x7f120307;
		public static int mercenary_price_down = 0x7f120308;
		public static int mini_battle_pass_exp = 0x7f12030a;
		public static int mini_battle_pass_tips = 0x7f12030b;
		public static int month_card_day = 0x7f12030d;
		public static int month_card_immediate = 0x7f12030e;
		public static int month_card_tips = 0x7f12030f;
		/**
		 * The 26 monthly_draw_ entries are contiguous, from 0x7f120310 to 0x7f120329, in name
		 * order.
		 */
		public static int monthly_draw_already_drawn = 0x7f120310;
		public static int monthly_draw_ended = 0x7f120311;
		public static int monthly_draw_featured = 0x7f120312;
		public static int monthly_draw_left_time = 0x7f120313;
		public static int monthly_draw_no_activity = 0x7f120314;
		public static int monthly_draw_rank_keyword = 0x7f120315;
		public static int monthly_draw_rank_name = 0x7f120316;
		public static int monthly_draw_rank_prefix = 0x7f120317;
		public static int monthly_draw_rank_suffix = 0x7f120318;
		public static int monthly_draw_rank_tips = 0x7f120319;
		public static int monthly_draw_rank_title = 0x7f12031a;
		public static int monthly_draw_reward = 0x7f12031b;
		public static int monthly_draw_reward_gain = 0x7f12031c;
		public static int monthly_draw_score = 0x7f12031d;
		public static int monthly_draw_score_rank_title = 0x7f12031e;
		public static int monthly_draw_score_unit = 0x7f12031f;
		public static int monthly_draw_settlement_hint = 0x7f120320;
		public static int monthly_draw_settlement_left_time = 0x7f120321;
		public static int monthly_draw_tab_draw = 0x7f120322;
		public static int monthly_draw_tab_package = 0x7f120323;
		public static int monthly_draw_tab_pass = 0x7f120324;
		public static int monthly_draw_tab_rank = 0x7f120325;
		public static int monthly_draw_tab_task = 0x7f120326;
		public static int monthly_draw_tips = 0x7f120327;
		public static int monthly_draw_title = 0x7f120328;
		public static int monthly_draw_total = 0x7f120329;
		public static int more = 0x7f12032a;
		public static int more_game = 0x7f12032b;
		/**
		 * No string field holds the 66 values 0x7f12032c through 0x7f12036d, so music_on is 67
		 * above more_game.
		 */
		public static int music_on = 0x7f12036e;
		public static int music_paused = 0x7f12036f;
		public static int my_fortune = 0x7f120370;
		public static int name = 0x7f120371;
		public static int need = 0x7f120375;
		public static int negotiation_failed = 0x7f120376;
		public static int negotiation_success = 0x7f120377;
		/**
		 * Private, so only code inside AppResources can create a string object. Its position
		 * changes nothing: every field declared after it still belongs to string.
		 */
		private string() {}

		/**
		 * From here the values are written in decimal, with no break: 2131886968 - 2131886080
		 * (0x7f120000) = 888 = 0x378, one above negotiation_success at 0x7f120377.
		 */
		public static int net_error_retry = 2131886968;
		public static int network_error = 2131886969;
		public static int new_game = 2131886970;
		public static int new_quest = 2131886971;
		/**
		 * new_task_tab1 to new_task_tab5 are contiguous, from 2131886972 to 2131886976.
		 * new_task_tab5_taptap follows at 2131886977 as a separate entry.
		 */
		public static int new_task_tab1 = 2131886972;
		public static int new_task_tab2 = 2131886973;
		public static int new_task_tab3 = 2131886974;
		public static int new_task_tab4 = 2131886975;
		public static int new_task_tab5 = 2131886976;
		public static int new_task_tab5_taptap = 2131886977;
		public static int new_tutor = 2131886978;
		public static int next_level = 2131886979;
		public static int next_level_property = 2131886980;
		public static int next_turn_award = 2131886981;
		public static int no_alive_ally = 2131886983;
		public static int no_available_event = 2131886984;
		public static int no_charge_tips = 2131886985;
		public static int no_cloud_record = 2131886986;
		public static int no_cloud_save = 2131886987;
		public static int no_collected = 2131886988;
		public static int no_dead_ally = 2131886989;
		public static int no_electric = 2131886991;
		public static int no_hurt_ally = 2131886992;
		public static int no_link_target = 2131886993;
		public static int no_need_buy = 2131886994;
		public static int no_record = 2131886995;
		public static int no_records_yet = 2131886996;
		public static int no_role_to_battle_tips = 2131886997;
		public static int no_save = 2131886998;
		public static int no_tcg_toast = 2131887001;
		public static int none = 2131887002;
		public static int normal_day_rank = 2131887005;
		public static int normal_shield_blocks = 2131887006;
		public static int normal_speed = 2131887007;
		public static int normal_yesterday_rank = 2131887008;
		public static int not_complete_yet = 2131887009;
		public static int not_effect = 2131887010;
		public static int not_effected = 2131887011;
		public static int not_enough_day = 2131887012;
		public static int not_gain_yet = 2131887013;
		public static int not_go = 2131887014;
		public static int not_login = 2131887015;
		public static int not_open = 2131887016;
		public static int number = 2131887018;
		public static int one_click_select_battle = 2131887019;
		public static int one_click_unselect_battle = 2131887020;
		public static int one_time_quest = 2131887021;
		public static int only_ally_can_adjust = 2131887023;
		public static int only_one_master_tips = 2131887024;
		public static int orange_quality = 2131887025;
		public static int order = 2131887026;
		public static int order_confirming = 2131887027;
		public static int order_error = 2131887028;
		public static int order_id = 2131887029;
		public static int order_money = 2131887030;
		public static int pack_error = 2131887032;
		public static int package_content = 2131887033;
		public static int pause = 2131887046;
		public static int pay_blocking_tips = 2131887047;
		public static int pay_cancel = 2131887048;
		public static int pay_error = 2131887049;
		public static int pay_ok = 2131887050;
		public static int pay_order = 2131887051;
		public static int pay_shut_down = 2131887052;
		public static int peek_tips = 2131887053;
		public static int permission_content = 2131887055;
		public static int permission_tips = 2131887056;
		public static int permission_tips_google = 2131887057;
		public static int personality = 2131887058;
		public static int piece = 2131887060;
		public static int platform_channel = 2131887062;
		/**
		 * Text order places play_name1 (2131887063), play_name10, play_name101 to play_name103,
		 * play_name11, play_name12, then play_name2 (2131887070) and play_name21 to play_name26.
		 * So play_name2 is play_name1 + 7, and no arithmetic links the number in a name to its
		 * value.
		 */
		public static int play_name1 = 2131887063;
		public static int play_name10 = 2131887064;
		public static int play_name101 = 2131887065;
		public static int play_name102 = 2131887066;
		public static int play_name103 = 2131887067;
		public static int play_name11 = 2131887068;
		public static int play_name12 = 2131887069;
		public static int play_name2 = 2131887070;
		public static int play_name21 = 2131887071;
		public static int play_name22 = 2131887072;
		public static int play_name23 = 2131887073;
		public static int play_name24 = 2131887074;
		public static int play_name25 = 2131887075;
		public static int play_name26 = 2131887076;
		public static int play_name3 = 2131887077;
		public static int play_name31 = 2131887078;
		public static int play_name4 = 2131887079;
		public static int play_name5 = 2131887080;
		public static int play_name6 = 2131887081;
		public static int play_name7 = 2131887082;
		public static int play_name8 = 2131887083;
		public static int play_name9 = 2131887084;
		/**
		 * The same text order applies to play_text. There is no play_text25 entry; the name
		 * play_text_25 has an underscore and sorts last, at 2131887103, after play_text9, because
		 * '_' comes after every digit.
		 */
		public static int play_text1 = 2131887085;
		public static int play_text10 = 2131887086;
		public static int play_text11 = 2131887087;
		public static int play_text12 = 2131887088;
		public static int play_text2 = 2131887089;
		public static int play_text21 = 2131887090;
		public static int play_text22 = 2131887091;
		public static int play_text23 = 2131887092;
		public static int play_text24 = 2131887093;
		public static int play_text26 = 2131887094;
		public static int play_text3 = 2131887095;
		public static int play_text31 = 2131887096;
		public static int play_text4 = 2131887097;
		public static int play_text5 = 2131887098;
		public static int play_text6 = 2131887099;
		public static int play_text7 = 2131887100;
		public static int play_text8 = 2131887101;
		public static int play_text9 = 2131887102;
		public static int play_text_25 = 2131887103;
		public static int please_choose = 2131887104;
		public static int please_confirm = 2131887105;
		public static int please_feedback = 2131887106;
		public static int please_login_tips = 2131887107;
		public static int please_shut_down = 2131887108;
		public static int pool_title = 2131887110;
		public static int privacy_agreements = 2131887112;
		public static int produce = 2131887113;
		public static int production_capacity = 2131887114;
		/**
		 * These values step by two from prop1_tips (2131887116) to prop6_tips (2131887126), so
		 * propn_tips = 2131887116 + 2 * (n - 1) for n from 1 to 6. prop7_tips breaks that pattern
		 * at 2131887127, one above prop6_tips.
		 */
		public static int prop1_tips = 2131887116;
		public static int prop2_tips = 2131887118;
		public static int prop3_tips = 2131887120;
		public static int prop4_tips = 2131887122;
		public static int prop5_tips = 2131887124;
		public static int prop6_tips = 2131887126;
		public static int prop7_tips = 2131887127;
		public static int property_gain = 2131887128;
		public static int punish = 2131887129;
		public static int purple_quality = 2131887130;
		public static int pvp = 2131887131;
		public static int pvp_choose_enemy = 2131887132;
		public static int pvp_diamond = 2131887133;
		public static int pvp_diamond_not_enough = 2131887134;
		public static int pvp_diamond_tips = 2131887135;
		public static int pvp_error_ally = 2131887136;
		public static int pvp_mock = 2131887137;
		public static int pvp_num_limit = 2131887138;
		public static int pvp_num_limit2 = 2131887139;
		public static int pvp_quest = 2131887140;
		public static int pvp_rank = 2131887141;
		public static int pvp_rank1 = 2131887142;
		public static int pvp_rank2 = 2131887143;
		public static int pvp_score = 2131887144;
		public static int pvp_score_tips = 2131887145;
		public static int pvp_shop = 2131887146;
		public static int pvp_upgrade = 2131887147;
		public static int qq = 2131887148;
		public static int quality = 2131887149;
		public static int quality_high = 2131887150;
		public static int quality_level_required = 2131887151;
		public static int quality_max = 2131887152;
		public static int quality_normal = 2131887153;
		public static int quest = 2131887154;
		public static int quest_event = 2131887155;
		public static int quest_kill = 2131887156;
		public static int quest_not_done_toast = 2131887157;
		public static int quip_refreshed = 2131887158;
		public static int quit = 2131887159;
		public static int quit_battle_content = 2131887160;
		public static int quit_battle_title = 2131887161;
		public static int quit_event_content = 2131887162;
		public static int quit_event_title = 2131887163;
		public static int quit_game_toast = 2131887164;
		public static int quit_guide_tips = 2131887165;
		public static int quit_life_content = 2131887166;
		public static int quit_life_title = 2131887167;
		public static int quit_page = 2131887168;
		public static int quit_pvp_content = 2131887169;
		public static int quit_pvp_title = 2131887170;
		public static int quit_tips = 2131887171;
		/**
		 * The five race descriptions are contiguous, from 2131887178 to 2131887182.
		 */
		public static int race_desc_1 = 2131887178;
		public static int race_desc_2 = 2131887179;
		public static int race_desc_3 = 2131887180;
		public static int race_desc_4 = 2131887181;
		public static int race_desc_5 = 2131887182;
		public static int race_sub_text1 = 2131887183;
		public static int race_sub_text2 = 2131887184;
		public static int random_ally_card = 2131887187;
		public static int random_battle_skill = 2131887188;
		public static int random_country_name = 2131887189;
		public static int random_hero_card = 2131887190;
		public static int random_name = 2131887191;
		public static int random_tcg_card = 2131887192;
		public static int rank_star_title = 2131887195;
		public static int rank_title = 2131887196;
		public static int reach_max_refresh = 2131887197;
		public static int reach_max_refresh2 = 2131887198;
		public static int read_write_permission = 2131887199;
		public static int ready_to_go = 2131887200;
		public static int ready_to_share = 2131887201;
		public static int real_damage = 2131887202;
		public static int real_money_dollar = 2131887203;
		public static int real_money_not_enough = 2131887204;
		public static int real_money_not_enough_content = 2131887205;
		public static int real_money_tips = 2131887206;
		public static int real_money_title = 2131887207;
		public static int real_money_unit = 2131887208;
		public static int record = 2131887209;
		public static int records = 2131887210;
		public static int refresh = 2131887214;
		public static int refresh_cost = 2131887215;
		public static int refresh_cost2 = 2131887216;
		public static int refresh_shop = 2131887217;
		public static int relive = 2131887222;
		public static int relive_ally = 2131887223;
		public static int remove = 2131887226;
		public static int replace = 2131887227;
		public static int reputation = 2131887228;
		public static int reputation_not_enough = 2131887229;
		public static int reputation_status = 2131887230;
		public static int reset_lottery = 2131887231;
		public static int reset_lottery_tips = 2131887232;
		/**
		 * resource_desc_1 to resource_desc_5 (2131887234 to 2131887238) are followed directly by
		 * resource_name_1 to resource_name_5. So resource_name_n = resource_desc_n + 5.
		 */
		public static int resource_desc_1 = 2131887234;
		public static int resource_desc_2 = 2131887235;
		public static int resource_desc_3 = 2131887236;
		public static int resource_desc_4 = 2131887237;
		public static int resource_desc_5 = 2131887238;
		public static int resource_name_1 = 2131887239;
		public static int resource_name_2 = 2131887240;
		public static int resource_name_3 = 2131887241;
		public static int resource_name_4 = 2131887242;
		public static int resource_name_5 = 2131887243;
		public static int rest = 2131887244;
		public static int return_text = 2131887245;
		public static int review_result_toast = 2131887246;
		public static int review_text = 2131887247;
		public static int riot_failed = 2131887248;
		public static int riot_success = 2131887249;
		/**
		 * The seven property names are contiguous, from 2131887250 to 2131887256.
		 */
		public static int role_prop1 = 2131887250;
		public static int role_prop2 = 2131887251;
		public static int role_prop3 = 2131887252;
		public static int role_prop4 = 2131887253;
		public static int role_prop5 = 2131887254;
		public static int role_prop6 = 2131887255;
		public static int role_prop7 = 2131887256;
		public static int root_tips = 2131887257;
		public static int round_tips_prefix = 2131887258;
		public static int routine_quest = 2131887259;
		public static int rules = 2131887260;
		public static int same_card = 2131887261;
		public static int same_skill_tips = 2131887262;
		public static int save_dump_tips = 2131887263;
		public static int save_upload_time = 2131887264;
		public static int save_use_tips = 2131887265;
		public static int saving_end_tips = 2131887266;
		public static int saving_tips = 2131887267;
		public static int score_rank = 2131887269;
		public static int score_rank2 = 2131887270;
		public static int see_you_again = 2131887275;
		public static int see_you_next_life = 2131887276;
		public static int select_ally = 2131887277;
		public static int select_ally_guide = 2131887278;
		public static int select_ally_tips = 2131887279;
		public static int select_exchange_num_tips = 2131887280;
		public static int select_hero = 2131887281;
		public static int select_init_ally = 2131887282;
		public static int select_init_battle_skill = 2131887283;
		public static int select_init_hero = 2131887284;
		public static int select_negotiation_heroes = 2131887285;
		public static int select_riot_ally = 2131887286;
		public static int select_skill = 2131887287;
		public static int select_story = 2131887288;
		public static int select_who_tips = 2131887289;
		public static int select_your_award = 2131887290;
		public static int selection_done = 2131887292;
		public static int sell_left_tips = 2131887293;
		public static int sell_storage_tips = 2131887294;
		public static int serverUrl = 2131887295;
		public static int setting = 2131887296;
		public static int setting_auto_hang_up = 2131887297;
		public static int setting_hide_electric = 2131887298;
		public static int setting_text_color = 2131887299;
		public static int seven_day_title = 2131887300;
		public static int share = 2131887301;
		public static int share_and_reward = 2131887302;
		public static int share_award_tips = 2131887303;
		public static int share_code = 2131887304;
		public static int share_item1 = 2131887305;
		public static int share_item2 = 2131887306;
		public static int share_item3 = 2131887307;
		public static int share_item4 = 2131887308;
		public static int share_item5 = 2131887309;
		public static int share_item6 = 2131887310;
		public static int share_rewards = 2131887311;
		public static int share_tips = 2131887312;
		public static int share_title = 2131887313;
		public static int shield = 2131887314;
		public static int shop = 2131887315;
		public static int sign_title = 2131887318;
		public static int single_draw = 2131887322;
		public static int skill_card = 2131887324;
		public static int skill_coupon = 2131887325;
		/**
		 * skill_element_1 to skill_element_7 take 2131887328 to 2131887334. skill_label1 to
		 * skill_label8 follow, then skill_refreshed, then skill_tag1 to skill_tag8. So skill_tagn
		 * = skill_labeln + 9; for example, 2131887335 + 9 = 2131887344.
		 */
		public static int skill_element_1 = 2131887328;
		public static int skill_element_2 = 2131887329;
		public static int skill_element_3 = 2131887330;
		public static int skill_element_4 = 2131887331;
		public static int skill_element_5 = 2131887332;
		public static int skill_element_6 = 2131887333;
		public static int skill_element_7 = 2131887334;
		public static int skill_label1 = 2131887335;
		public static int skill_label2 = 2131887336;
		public static int skill_label3 = 2131887337;
		public static int skill_label4 = 2131887338;
		public static int skill_label5 = 2131887339;
		public static int skill_label6 = 2131887340;
		public static int skill_label7 = 2131887341;
		public static int skill_label8 = 2131887342;
		public static int skill_refreshed = 2131887343;
		public static int skill_tag1 = 2131887344;
		public static int skill_tag2 = 2131887345;
		public static int skill_tag3 = 2131887346;
		public static int skill_tag4 = 2131887347;
		public static int skill_tag5 = 2131887348;
		public static int skill_tag6 = 2131887349;
		public static int skill_tag7 = 2131887350;
		public static int skill_tag8 = 2131887351;
		public static int skill_to_game_tips = 2131887352;
		/**
		 * Two parallel sets of type names exist with different values: skill_type1 to skill_type5
		 * (2131887354 to 2131887358) and skilltype_1 to skilltype_5 (2131887360 to 2131887364). So
		 * skilltype_n = skill_typen + 6. Which set a caller gets depends on the exact spelling.
		 */
		public static int skill_type1 = 2131887354;
		public static int skill_type2 = 2131887355;
		public static int skill_type3 = 2131887356;
		public static int skill_type4 = 2131887357;
		public static int skill_type5 = 2131887358;
		public static int skills_comma = 2131887359;
		public static int skilltype_1 = 2131887360;
		public static int skilltype_2 = 2131887361;
		public static int skilltype_3 = 2131887362;
		public static int skilltype_4 = 2131887363;
		public static int skilltype_5 = 2131887364;
		public static int skilltype_other = 2131887365;
		/**
		 * The seven soft guide strings are contiguous, from 2131887367 to 2131887373.
		 */
		public static int soft_guide_1 = 2131887367;
		public static int soft_guide_2 = 2131887368;
		public static int soft_guide_3 = 2131887369;
		public static int soft_guide_4 = 2131887370;
		public static int soft_guide_5 = 2131887371;
		public static int soft_guide_6 = 2131887372;
		public static int soft_guide_7 = 2131887373;
		public static int sold_out = 2131887374;
		public static int sound_effect_on = 2131887375;
		public static int sound_effect_paused = 2131887376;
		public static int special_ally = 2131887377;
		public static int special_hero = 2131887378;
		public static int special_skill = 2131887379;
		public static int speed = 2131887380;
		public static int speed_double = 2131887381;
		public static int speed_normal = 2131887382;
		public static int speed_tips = 2131887383;
		public static int star = 2131887385;
		public static int star_level = 2131887386;
		public static int star_max = 2131887387;
		public static int star_up = 2131887388;
		public static int star_up_in_game = 2131887389;
		public static int star_up_preview = 2131887390;
		public static int stars = 2131887391;
		public static int start_battle = 2131887392;
		public static int start_challenge = 2131887393;
		public static int start_event_question = 2131887394;
		public static int start_game = 2131887395;
		public static int start_life = 2131887396;
		public static int statistic = 2131887401;
		public static int statistics = 2131887402;
		public static int stop_war_talk = 2131887404;
		public static int stories = 2131887405;
		public static int story_added = 2131887406;
		public static int story_at_least_one = 2131887407;
		public static int story_blocked = 2131887408;
		public static int story_records_max_tips = 2131887409;
		public static int story_shop = 2131887410;
		public static int success_rate = 2131887411;
		public static int suck_blood = 2131887413;
		public static int suck_blood_tips = 2131887414;
		public static int switch_session_tips = 2131887417;
		public static int switch_war_pass = 2131887418;
		public static int switch_war_pass_negative_tips = 2131887419;
		public static int sync_error = 2131887420;
		public static int sync_tips = 2131887421;
		public static int take_enemy = 2131887423;
		public static int talent = 2131887424;
		public static int talent1 = 2131887425;
		public static int talent2 = 2131887426;
		public static int talent3 = 2131887427;
		public static int talent_condition1 = 2131887428;
		public static int talent_condition2 = 2131887429;
		public static int talent_condition3 = 2131887430;
		public static int talent_diamond_not_enough = 2131887431;
		public static int talent_gift = 2131887432;
		public static int talent_level = 2131887433;
		public static int talent_pre_unlock_toast = 2131887434;
		public static int talent_rank_title = 2131887435;
		public static int task_refresh_left_time = 2131887436;
		public static int tcg_award = 2131887437;
		public static int temp_save = 2131887438;
		public static int the = 2131887440;
		public static int time_error_tips = 2131887441;
		public static int time_left = 2131887442;
		public static int time_left_day = 2131887443;
		public static int times = 2131887444;
		public static int tips_300 = 2131887445;
		public static int today_challenge = 2131887446;
		public static int today_game_relive_times_out = 2131887447;
		public static int today_game_times_out = 2131887448;
		public static int today_game_times_out_tips = 2131887449;
		public static int today_pk = 2131887450;
		public static int today_pvp_num = 2131887451;
		public static int today_pvp_refresh_num = 2131887452;
		public static int too_many_use_save_tips = 2131887453;
		public static int top_like_count_one_day = 2131887456;
		public static int total_damage = 2131887457;
		public static int touch_ad_tips = 2131887458;
		public static int tourist_login = 2131887459;
		public static int tower_ally_not_match = 2131887460;
		public static int tower_auto_battle_countdown = 2131887461;
		public static int tower_auto_continue = 2131887462;
		public static int tower_auto_prepare_countdown = 2131887463;
		public static int tower_fight_tips = 2131887464;
		public static int tower_level = 2131887465;
		public static int tower_mode = 2131887466;
		public static int tower_not_done = 2131887467;
		public static int tower_not_done_tips = 2131887468;
		public static int tower_score = 2131887469;
		/**
		 * tower_tab1 to tower_tab3 take 2131887470 to 2131887472, and tower_type1 to tower_type4
		 * take 2131887475 to 2131887478.
		 */
		public static int tower_tab1 = 2131887470;
		public static int tower_tab2 = 2131887471;
		public static int tower_tab3 = 2131887472;
		public static int tower_tips3 = 2131887473;
		public static int tower_tips4 = 2131887474;
		public static int tower_type1 = 2131887475;
		public static int tower_type2 = 2131887476;
		public static int tower_type3 = 2131887477;
		public static int tower_type4 = 2131887478;
		public static int triple_speed = 2131887480;
		/**
		 * No string field holds the 49 values 2131887481 through 2131887529, so turn is 50 above
		 * triple_speed.
		 */
		public static int turn = 2131887530;
		public static int turn_me = 2131887531;
		public static int turn_off_dialog = 2131887532;
		public static int turn_off_music = 2131887533;
		public static int turn_off_sound = 2131887534;
		public static int tutor = 2131887535;
		/**
		 * Text order: tutor1 (2131887536), then tutor10 to tutor12, then tutor2 (2131887540) to
		 * tutor9. tutor_title below repeats this layout directly after, so tutor_titleN = tutorN +
		 * 12; for example, 2131887536 + 12 = 2131887548.
		 */
		public static int tutor1 = 2131887536;
		public static int tutor10 = 2131887537;
		public static int tutor11 = 2131887538;
		public static int tutor12 = 2131887539;
		public static int tutor2 = 2131887540;
		public static int tutor3 = 2131887541;
		public static int tutor4 = 2131887542;
		public static int tutor5 = 2131887543;
		public static int tutor6 = 2131887544;
		public static int tutor7 = 2131887545;
		public static int tutor8 = 2131887546;
		public static int tutor9 = 2131887547;
		public static int tutor_title1 = 2131887548;
		public static int tutor_title10 = 2131887549;
		public static int tutor_title11 = 2131887550;
		public static int tutor_title12 = 2131887551;
		public static int tutor_title2 = 2131887552;
		public static int tutor_title3 = 2131887553;
		public static int tutor_title4 = 2131887554;
		public static int tutor_title5 = 2131887555;
		public static int tutor_title6 = 2131887556;
		public static int tutor_title7 = 2131887557;
		public static int tutor_title8 = 2131887558;
		public static int tutor_title9 = 2131887559;
		public static int unequip_all = 2131887561;
		public static int unequip_all_tips = 2131887562;
		public static int unload = 2131887563;
		public static int unlock_all_gain = 2131887564;
		public static int unlock_feature = 2131887565;
		public static int unlock_gain_now = 2131887566;
		public static int unlock_mini_battle_pass = 2131887567;
		public static int unlock_success = 2131887568;
		public static int unlock_tips = 2131887569;
		public static int unlock_warpass = 2131887570;
		public static int unlock_warpass2 = 2131887571;
		public static int unlocked = 2131887572;
		public static int unlocked_tips = 2131887573;
		public static int upload_exception = 2131887575;
		public static int upload_local_savepoint = 2131887576;
		public static int upload_save = 2131887577;
		public static int upload_save_time = 2131887578;
		public static int upload_success = 2131887579;
		public static int upload_time = 2131887580;
		public static int use = 2131887581;
		public static int use_cloud_save = 2131887582;
		public static int use_cloud_savepoint = 2131887583;
		public static int used = 2131887584;
		public static int user_cloud_save_title = 2131887585;
		public static int versions = 2131887587;
		public static int vip = 2131887588;
		public static int vip_level_not_enough = 2131887589;
		public static int wait = 2131887590;
		public static int war_pass = 2131887591;
		public static int war_pass2 = 2131887592;
		public static int war_pass2_exp = 2131887593;
		public static int war_pass2_tips = 2131887594;
		public static int war_pass_exp = 2131887595;
		public static int war_pass_tips = 2131887596;
		public static int warpass2_unlocked = 2131887597;
		public static int warpass_quest = 2131887598;
		public static int warpass_theme_award = 2131887599;
		public static int warpass_tips = 2131887600;
		public static int warpass_unlocked = 2131887601;
		public static int watch_ad = 2131887602;
		public static int when_years_old = 2131887603;
		public static int win = 2131887604;
		public static int win_over = 2131887605;
		public static int world_event_cast = 2131887606;
		public static int x10_speed = 2131887607;
		public static int x5_speed = 2131887608;
		public static int year_end = 2131887610;
		public static int year_zero = 2131887611;
		/**
		 * 2131887615 is 0x7f1205ff, the highest value in string.
		 */
		public static int your_country_became = 2131887615;
	}

	/**
	 * The values here are written in decimal: file_paths is 2132082688, which is 0x7f150000. No
	 * xml field holds 2132082691 through 2132082694, so network_config is five above
	 * locales_config.
	 */
	public static final class xml {
		private xml() {}

		public static int file_paths = 2132082688;
		public static int gdt_file_path = 2132082689;
		public static int locales_config = 2132082690;
		public static int network_config = 2132082695;
		public static int network_security_config = 2132082696;
	}

	/**
	 * StartingWindowTheme is 2131952108, which is 0x7f1301ec. The four Theme_Composed entries are
	 * contiguous, from 2131952287 (0x7f13029f) to 2131952290. Each variant is the base entry plus
	 * 1, 2 or 3, in name order.
	 */
	public static final class style {
		private style() {}

		public static int StartingWindowTheme = 2131952108;
		public static int Theme_Composed = 2131952287;
		public static int Theme_Composed_AppBarOverlay = 2131952288;
		public static int Theme_Composed_NoActionBar = 2131952289;
		public static int Theme_Composed_PopupOverlay = 2131952290;
	}
}
