package com.pelsalio.chuanqirensheng;

/**
 * Resource ID constants for drawables, mipmaps, raw resources and strings.
 */
public final class AppResources {

  /**
   * Every drawable ID here starts with 0x7f08, mipmap IDs with 0x7f0f, raw with 0x7f11 and string
   * with 0x7f12. The byte after 0x7f keeps the nested classes apart, so IDs from different classes
   * never collide.
   */
  public static final class drawable {
    /**
     * The private constructor prevents instances. The class only groups static fields.
     */
    private drawable() {}

    /**
     * The fields are public static but not final, so Java does not treat them as constant
     * expressions. They cannot be used as switch case labels, and every use reads the field's
     * current value at run time.
     */
    public static int unbreakable_1 = 0x7f081177;
    /**
     * unbreakable_10 is unbreakable_1 + 1 (0x7f081177 to 0x7f081178) because the names sort as
     * text, not as numbers.
     */
    public static int unbreakable_10 = 0x7f081178;
    public static int unbreakable_11 = 0x7f081179;
    public static int unbreakable_12 = 0x7f08117a;
    public static int unbreakable_13 = 0x7f08117b;
    public static int unbreakable_14 = 0x7f08117c;
    public static int unbreakable_15 = 0x7f08117d;
    public static int unbreakable_16 = 0x7f08117e;
    public static int unbreakable_17 = 0x7f08117f;
    /**
     * unbreakable_2 is 0x7f081180, one past unbreakable_17 (0x7f08117f). The IDs follow name
     * order, and in name order "10" to "17" sort before "2". So unbreakable_1 + 1 gives
     * unbreakable_10, not unbreakable_2. Look each one up by its field rather than adding an
     * offset to unbreakable_1.
     */
    public static int unbreakable_2 = 0x7f081180;
    public static int unbreakable_3 = 0x7f081181;
    public static int unbreakable_4 = 0x7f081182;
    public static int unbreakable_5 = 0x7f081183;
    public static int unbreakable_6 = 0x7f081184;
    public static int unbreakable_7 = 0x7f081185;
    public static int unbreakable_8 = 0x7f081186;
    public static int unbreakable_9 = 0x7f081187;
    /**
     * unheal_1 to unheal_7 are consecutive, 0x7f081188 to 0x7f08118e. up follows at 0x7f08118f, so
     * an offset of 7 from unheal_1 reaches up.
     */
    public static int unheal_1 = 0x7f081188;
    public static int unheal_2 = 0x7f081189;
    public static int unheal_3 = 0x7f08118a;
    public static int unheal_4 = 0x7f08118b;
    public static int unheal_5 = 0x7f08118c;
    public static int unheal_6 = 0x7f08118d;
    public static int unheal_7 = 0x7f08118e;
    public static int up = 0x7f08118f;
  }

  public static final class mipmap {
    private mipmap() {}

    /**
     * ic_launcher is the only mipmap and has entry index 0x0000 within its type.
     */
    public static int ic_launcher = 0x7f0f0000;
  }

  public static final class raw {
    private raw() {}

    /**
     * audio_1 to audio_6 are 0x7f110000 to 0x7f110005. game_bg follows at 0x7f110006, so audio_1 +
     * 6 is game_bg, not a seventh audio track.
     */
    public static int audio_1 = 0x7f110000;
    public static int audio_2 = 0x7f110001;
    public static int audio_3 = 0x7f110002;
    public static int audio_4 = 0x7f110003;
    public static int audio_5 = 0x7f110004;
    public static int audio_6 = 0x7f110005;
    public static int game_bg = 0x7f110006;
  }

  public static final class string {
    /**
     * Each field holds a resource ID, not the text. Resolve it through Context.getString or
     * Resources.getString, which return the string for the device's current locale.
     */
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
     * ally_card is 0x7f120049, two past allies_comma at 0x7f120047. The string IDs in this class
     * skip values in several places, for example after already_shared and before exp. Do not loop
     * over a range of them by incrementing an ID.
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
    public static int auto_effect = 0x7f120068;
    public static int auto_hang_up_unlock_tips = 0x7f120069;
    public static int auto_sync_tips = 0x7f12006a;
    public static int auto_upload_tips = 0x7f12006b;
    public static int award_got_toast = 0x7f12006e;
    public static int award_list_version = 0x7f12006f;
    public static int awards = 0x7f120070;
    public static int backward_version = 0x7f120071;
    public static int badge_not_enough = 0x7f120072;
    public static int battle_awards = 0x7f120075;
    public static int battle_failed = 0x7f120076;
    public static int battle_info = 0x7f120077;
    public static int battle_member_limitation = 0x7f120078;
    /**
     * battle_pass2_content (0x7f120079) comes before battle_pass_award (0x7f12007a). In ASCII, '2'
     * (0x32) sorts before '_' (0x5F), so a numbered name can precede its unnumbered sibling.
     */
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
    public static int bought = 0x7f120093;
    public static int buff_effects = 0x7f120095;
    public static int buff_layer = 0x7f120096;
    public static int buff_name = 0x7f120097;
    public static int buff_source = 0x7f120098;
    public static int buff_time = 0x7f120099;
    public static int build = 0x7f12009a;
    public static int business = 0x7f12009b;
    public static int buy = 0x7f12009c;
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
    /**
     * The field holds the string resource's ID, not the value itself. Read the value with
     * getString before passing it anywhere that expects text.
     */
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
     * equip_part1 to equip_part6 are consecutive, 0x7f120194 to 0x7f120199. Single-digit suffixes
     * keep text order and number order the same, so equip_part1 + 5 is equip_part6. A seventh
     * entry would be added in order, but a tenth would sort after equip_part1.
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
    /**
     * gain_warpass2_exp (0x7f120221) comes before gain_warpass_exp (0x7f120222) because '2' sorts
     * below '_'.
     */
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
     * guide1 through guide17 are contiguous, but in text order: guide1, guide10 to guide17, then
     * guide2 to guide9. guide1 + 1 is guide10 (0x7f12023c).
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
    /**
     * guide2 is 0x7f120244, directly after guide17 at 0x7f120243. Stepping from guide1 by n does
     * not give guide(n+1) once the suffix reaches two digits.
     */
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
     * hero_element_1 to hero_element_6 run from 0x7f120257 to 0x7f12025c with no gaps.
     * hero_element_1 + (n - 1) gives hero_element_n for n from 1 to 6.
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
     * holiday_tab1 to holiday_tab5 are consecutive, 0x7f120265 to 0x7f120269. holiday_title
     * follows at 0x7f12026a, so an index of 5 or more from holiday_tab1 leaves the tab range.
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
    /**
     * lottery_tab1 and lottery_tab2 are adjacent, and so are lottery_title1 and lottery_title2,
     * which follow directly at 0x7f1202d2.
     */
    public static int lottery_tab1 = 0x7f1202d0;
    public static int lottery_tab2 = 0x7f1202d1;
    public static int lottery_title1 = 0x7f1202d2;
    public static int lottery_title2 = 0x7f1202d3;
    public static int lower = 0x7f1202d4;
    /**
     * Like every field here, this is an ID. Resolve it with getString to get the link text before
     * opening or displaying it.
     */
    public static int luntan_link = 0x7f1202d5;
    public static int luntan_page = 0x7f1202d6;
    public static int made_my_choice = 0x7f1202e8;
    /**
     * Holds a resource ID, not the URL. Resolve it with getString before use.
     */
    public static int main_page_url = 0x7f1202ea;
    public static int max_reputation = 0x7f120302;
    /**
     * menu1 to menu3 are consecutive, 0x7f120305 to 0x7f120307.
     */
    public static int menu1 = 0x7f120305;
    public static int menu2 = 0x7f120306;
    public static int menu3 = 0x7f120307;
    public static int mercenary_price_down = 0x7f120308;
    public static int mini_battle_pass_exp = 0x7f12030a;
    public static int mini_battle_pass_tips = 0x7f12030b;
    public static int month_card_day = 0x7f12030d;
    public static int month_card_immediate = 0x7f12030e;
    public static int month_card_tips = 0x7f12030f;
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
    public static int music_on = 0x7f12036e;
    public static int music_paused = 0x7f12036f;
    public static int my_fortune = 0x7f120370;
    public static int name = 0x7f120371;
    public static int need = 0x7f120375;
    public static int negotiation_failed = 0x7f120376;
    public static int negotiation_success = 0x7f120377;
  }
}
