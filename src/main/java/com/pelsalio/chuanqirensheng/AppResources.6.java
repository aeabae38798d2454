package com.pelsalio.chuanqirensheng;

// Holds integer identifiers for drawable resources.
public final class AppResources {

    /**
     * Each field holds one integer resource identifier. The values only mean anything when passed
     * to the resource lookup that produced them. Within this class the values strictly increase
     * down the file, so no two fields share a value and any of them can serve as a map key. The
     * fields are not final, so they are not constant expressions. They cannot be used as case
     * labels in a switch, and every reader gets the current value at run time.
     */
    public static final class drawable {
        /**
         * Fields are ordered by the character codes of their names, not by the numbers inside the
         * names. Each field's value is one more than the previous field's value, except where a
         * larger jump is noted below.
         */
        public static int lottery_top = 2131233539;
        public static int lottery_ui = 2131233540;
        /**
         * The digit sorts before the underscore, so main_frame1 comes before main_frame_1 and gets
         * the lower value (2131233553 against 2131233554).
         */
        public static int main_frame1 = 2131233553;
        public static int main_frame_1 = 2131233554;
        public static int main_name_frame = 2131233555;
        public static int map_base = 2131233556;
        /**
         * The value jumps from 2131233556 to 2131233567 here, a step of 11. Arithmetic that runs
         * from map_base into the maurya fields gives the wrong identifier.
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
         * The value jumps from 2131233605 to 2131233644 here, a step of 39. Values on either side
         * of this point cannot be derived from each other by counting fields.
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
         * Because of the sort order, next_10 and next_11 sit between next_1 and next_2. next_N is
         * therefore not next_1 plus N minus 1. For example, next_2 is 2131233657, not 2131233655.
         * Pick these by name, or through an explicit table, rather than by offset.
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
         * The value jumps from 2131233664 to 2131233678, a step of 14. Within the npc group,
         * npc_10 to npc_18 come right after npc_1. npc_2 is 2131233688, ten above npc_1.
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
         * Here the names sort the same as their digits, so number_d equals 2131233696 plus d for d
         * from 0 to 9. For example, number_7 is 2131233703.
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
         * package_1 to package_9 have single digits, so package_N equals 2131233705 plus N. For
         * example, package_4 is 2131233709.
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
         * The two-digit names come first: play10_icon to play12_icon take the three lowest values,
         * and play1_icon follows at 2131233739.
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
        public static int player_attribute_1 = 2131233748;
        public static int player_attribute_2 = 2131233749;
        public static int player_attribute_3 = 2131233750;
        public static int player_attribute_4 = 2131233751;
        public static int player_attribute_5 = 2131233752;
        public static int player_attribute_6 = 2131233753;
        public static int player_attribute_7 = 2131233754;
        /**
         * The policy group starts at policy_2. An index of 1 has no field in this group.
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
         * There is no religion_2 field. religion_3 takes the value right after religion_1
         * (2131233787), so religion_N is not religion_1 plus N minus 1 for N of 3 or more.
         */
        public static int religion_1 = 2131233786;
        public static int religion_3 = 2131233787;
        public static int religion_4 = 2131233788;
        public static int religion_5 = 2131233789;
        /**
         * reward_10 to reward_16 sort between reward_1 and reward_2. For example, reward_2 is
         * 2131233798, which is seven above reward_1.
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
        /**
         * The same split applies here: rewarditem_10 to rewarditem_15 come before rewarditem_2,
         * which is 2131233813.
         */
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
         * Every name in this group has four digits, so the sort matches numeric order. From
         * role_1001 to role_1164, role_N equals 2131233826 plus N minus 1001. For example,
         * role_1050 is 2131233826 plus 49, which is 2131233875. Adding a role inside this range
         * shifts every later value.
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
         * There is no roman_4 field. roman_5 is 2131233993, right after roman_3.
         */
        public static int roman_1 = 2131233990;
        public static int roman_2 = 2131233991;
        public static int roman_3 = 2131233992;
        public static int roman_5 = 2131233993;
        public static int scroll = 2131233994;
        /**
         * seal_10 to seal_19 come before seal_2, and seal_20 sits between seal_2 and seal_3. For
         * example, seal_3 is 2131234008, not 2131233997.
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
         * Each shieldK_ group holds 11 fields ordered as 1, 10, 11, 2 to 9, so each group starts
         * 11 values after the previous one. For example, shield2_1 is 2131234023 plus 11.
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
         * The digit sorts before the underscore, so all five shieldK_ groups come before shield_1,
         * which starts at 2131234078.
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
         * silent_10 takes the second slot in this group, so silent_2 is 2131234100, not
         * 2131234099.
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
         * All names here have four digits, so skill_N equals 2131234108 plus N minus 2000 for N
         * from 2000 to 2031. For example, skill_2031 is 2131234139.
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
    }
}
