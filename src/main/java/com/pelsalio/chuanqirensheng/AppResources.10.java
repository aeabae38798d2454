package com.pelsalio.chuanqirensheng;

/**
 * Holds integer resource IDs grouped by resource type, one nested class per type. Every field is a
 * public static int without final, so javac does not inline the values into callers. Code that
 * reads a field sees whatever value it holds at run time, and no field can be used as a case label
 * in a switch.
 */
public final class AppResources {

    /**
     * IDs for XML resources. The lowercase class name mirrors the resource type rather than
     * following Java naming, so references read as AppResources.xml.file_paths.
     */
    public static final class xml {
        /**
         * The private constructor blocks instantiation; the class exists only as a namespace for
         * its static fields.
         */
        private xml() {}

        /**
         * The values rise in step with the alphabetical order of the names, but not by a fixed
         * step. From gdt_file_path to locales_config the step is 1, and from locales_config to
         * network_config it is 5. Never derive one ID from another by adding an offset.
         */
        public static int file_paths = 2132082688;
        public static int gdt_file_path = 2132082689;
        public static int locales_config = 2132082690;
        /**
         * network_config and network_security_config are two separate entries with different IDs,
         * 2132082695 and 2132082696. Swapping one for the other silently points at a different
         * resource.
         */
        public static int network_config = 2132082695;
        public static int network_security_config = 2132082696;
    }

    /**
     * IDs for string resources, sorted by name. A field holds only an int key, never the text
     * itself, and nothing here checks that the number resolves to anything. Every number must stay
     * unique within this class, or two names would resolve to the same entry.
     */
    public static final class string {
        private string() {}

        public static int net_error_retry = 2131886968;
        public static int network_error = 2131886969;
        public static int new_game = 2131886970;
        public static int new_quest = 2131886971;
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
        /**
         * The numbering skips a value here: next_turn_award is 2131886981 and no_alive_ally is
         * 2131886983. Gaps like this appear throughout the class, so a count of fields is not a
         * range of IDs.
         */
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
         * The play_name entries follow string order, not numeric order: play_name1, play_name10,
         * play_name101 and so on come before play_name2. As a result, play_name1 is 2131887063
         * while play_name2 is 2131887070, a difference of 7, not 1. Code that maps a number n to
         * an ID must look up the field by name rather than add n to a base.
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
         * The play_text entries follow the same string ordering as play_name. Here play_text1 is
         * 2131887085 and play_text2 is 2131887089.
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
        /**
         * This name carries an underscore before the number, unlike the other play_text entries. A
         * lookup that builds the name as "play_text" followed by a number does not match it.
         */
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
         * The prop tips IDs advance by 2 each step from prop1_tips (2131887116) through prop6_tips
         * (2131887126), then by 1 to prop7_tips (2131887127). Indexing into this series by
         * arithmetic breaks at the last entry.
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
        /**
         * Despite the name, this field is an int ID like every other field here, not a URL string.
         * It is also the only camelCase name in the class, and a lookup by name must match that
         * case exactly.
         */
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
        /**
         * speed_double, speed_normal and the separate normal_speed each have their own ID.
         * normal_speed is 2131887007 and speed_normal is 2131887382, so the two are not
         * interchangeable even though the names overlap.
         */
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
        public static int tower_tab1 = 2131887470;
        public static int tower_tab2 = 2131887471;
        public static int tower_tab3 = 2131887472;
        public static int tower_tips3 = 2131887473;
        public static int tower_tips4 = 2131887474;
        public static int tower_type1 = 2131887475;
        public static int tower_type2 = 2131887476;
        public static int tower_type3 = 2131887477;
        public static int tower_type4 = 2131887478;
        /**
         * There is a jump of 50 between triple_speed (2131887480) and turn (2131887530). IDs in
         * that range belong to no field in this class.
         */
        public static int triple_speed = 2131887480;
        /**
         * turn, turn_me and the turn_off entries start the run after that jump. Their order still
         * follows the names.
         */
        public static int turn = 2131887530;
        public static int turn_me = 2131887531;
        public static int turn_off_dialog = 2131887532;
        public static int turn_off_music = 2131887533;
        public static int turn_off_sound = 2131887534;
        /**
         * The tutor entries use string ordering, so tutor1 is 2131887536 and tutor2 is 2131887540,
         * with tutor10 through tutor12 between them. Map a tutorial step to its ID by name, not by
         * index.
         */
        public static int tutor = 2131887535;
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
        /**
         * tutor_title entries share the same ordering as the tutor entries, so tutor_titleN and
         * tutorN sit at matching positions in their two runs. Adding a new step means adding both
         * names.
         */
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
        /**
         * The unlock and unequip names are sorted together by their shared prefix. For example,
         * unlock_warpass2 (2131887571) falls before unlocked (2131887572).
         */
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
        /**
         * x10_speed sorts before x5_speed because the names are compared character by character.
         * Its ID is therefore the smaller one, 2131887607 against 2131887608.
         */
        public static int x10_speed = 2131887607;
        public static int x5_speed = 2131887608;
        /**
         * year_end and year_zero differ in ID by 1. Do not read that adjacency as a relation
         * between the two strings.
         */
        public static int year_end = 2131887610;
        public static int year_zero = 2131887611;
        public static int your_country_became = 2131887615;
    }

    /**
     * IDs for style resources. The values are far above the string IDs, so a style ID and a string
     * ID can never be equal, and a style ID passed where a string ID is expected cannot collide
     * with a string.
     */
    public static final class style {
        private style() {}

        /**
         * StartingWindowTheme sits 179 below Theme_Composed (2131952108 against 2131952287). The
         * Theme_Composed variants that follow are consecutive.
         */
        public static int StartingWindowTheme = 2131952108;
        /**
         * The Theme_Composed variants share one prefix and differ only by suffix. Each one is a
         * separate style with its own ID, not a modifier of the base entry.
         */
        public static int Theme_Composed = 2131952287;
        public static int Theme_Composed_AppBarOverlay = 2131952288;
        public static int Theme_Composed_NoActionBar = 2131952289;
        public static int Theme_Composed_PopupOverlay = 2131952290;
    }
}
