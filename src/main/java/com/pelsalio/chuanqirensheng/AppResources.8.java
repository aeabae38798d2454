package com.pelsalio.chuanqirensheng;

/**
 * Holder for named integer IDs, grouped by kind in nested classes. It has no methods, so every
 * reader gets the raw numbers directly.
 */
public final class AppResources {
    /**
     * The fields are public static but not final, so Java does not treat them as compile-time
     * constants. Callers read the current value at run time instead of copying it into their own
     * class files. They also cannot be used as case labels in a switch statement, and any code may
     * reassign them. A reassignment is seen by every reader in the process, so treat them as
     * read-only.
     */
    public static final class drawable {
        /**
         * The IDs go up by exactly one per line in the order the fields are listed, starting here
         * at 2131234656. The listing order is plain string order of the names, not the number in
         * the name. Never derive one ID from another by adding the difference between the numbers
         * in their names.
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
         * String order puts skill_81320 between skill_8132 and skill_8133. The IDs run 2131234784,
         * 2131234785, 2131234786, so skill_8133 is two above skill_8132, not one. The same
         * interleaving repeats for 81330 through 81360 below.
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
        /**
         * The names jump from skill_89010 to skill_89015, but the IDs do not: 2131234830 is
         * followed by 2131234831. A lookup that maps skill number to ID by arithmetic would land
         * on the wrong entry past this point.
         */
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
        public static int specialbuff_1 = 2131234857;
        /**
         * specialbuff_10 through specialbuff_15 sort before specialbuff_2. So specialbuff_2 is
         * 2131234864, which is 7 above specialbuff_1 (2131234857), not 1. superbuff_10 and
         * superbuff_11 below follow the same rule.
         */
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
        /**
         * specialdebuff_1 to specialdebuff_6 have single-digit suffixes only, so here name order
         * and ID order agree: 2131234872 up to 2131234877.
         */
        public static int specialdebuff_1 = 2131234872;
        public static int specialdebuff_2 = 2131234873;
        public static int specialdebuff_3 = 2131234874;
        public static int specialdebuff_4 = 2131234875;
        public static int specialdebuff_5 = 2131234876;
        public static int specialdebuff_6 = 2131234877;
        public static int spian_1 = 2131234878;
        public static int spian_2 = 2131234879;
        public static int spian_3 = 2131234880;
        public static int spian_4 = 2131234881;
        public static int splash_background = 2131234882;
        public static int star = 2131234883;
        public static int star2 = 2131234884;
        public static int starup_1 = 2131234885;
        public static int starup_2 = 2131234886;
        public static int starup_3 = 2131234887;
        public static int starup_4 = 2131234888;
        public static int starup_5 = 2131234889;
        public static int starup_6 = 2131234890;
        public static int starup_7 = 2131234891;
        public static int starup_8 = 2131234892;
        public static int starup_9 = 2131234893;
        public static int story10_logo = 2131234894;
        public static int story11_logo = 2131234895;
        /**
         * story11_logo_preview_rev_1 sorts right after story11_logo because it shares that prefix.
         * It takes 2131234896 and pushes story1_logo to 2131234897. Renaming either field to a
         * different prefix would change which neighbour each ID sits next to.
         */
        public static int story11_logo_preview_rev_1 = 2131234896;
        /**
         * story1_logo comes after story10_logo and story11_logo in string order. Its ID,
         * 2131234897, is therefore higher than both of theirs, even though its number is the
         * smallest.
         */
        public static int story1_logo = 2131234897;
        public static int story2_logo = 2131234898;
        public static int story3_logo = 2131234899;
        public static int story4_logo = 2131234900;
        public static int story5_logo = 2131234901;
        public static int story6_logo = 2131234902;
        public static int story7_logo = 2131234903;
        public static int story8_logo = 2131234904;
        public static int story9_logo = 2131234905;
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
        public static int taunt_1 = 2131234921;
        public static int taunt_2 = 2131234922;
        public static int taunt_3 = 2131234923;
        public static int taunt_4 = 2131234924;
        public static int taunt_5 = 2131234925;
        public static int taunt_6 = 2131234926;
        public static int taunt_7 = 2131234927;
        public static int taunt_8 = 2131234928;
        public static int tcg_1 = 2131234929;
        public static int tcg_10 = 2131234930;
        /**
         * tcg_100 to tcg_109 are listed right after tcg_10, ahead of tcg_11, because they share
         * the prefix "tcg_10". Expect every two-digit tcg entry to be followed by its ten
         * three-digit extensions where those exist. For example, tcg_12 is 2131234952, eleven
         * above tcg_11 at 2131234941.
         */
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
        /**
         * tcg_2 is 2131235040, which is 111 above tcg_1 at 2131234929. All of tcg_10 through
         * tcg_199 sort between them. Any table indexed by tcg number has to go through these
         * fields by name rather than by offset from tcg_1.
         */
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
        /**
         * tcg_3 lands at 2131235087, 47 above tcg_2. Between them sit tcg_20 through tcg_29 and
         * the tcg_200 to tcg_235 entries that share those prefixes.
         */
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
        /**
         * tcg_9 (2131235153) is followed only by tcg_90 through tcg_99. No tcg name has three
         * digits starting with 9, so the run ends at tcg_99 = 2131235163.
         */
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
         * tower_battle1 is 2131235167, four above tcg_99 at 2131235163, not one. The IDs are
         * consecutive within runs of this list but not across the whole class. 2131235164 to
         * 2131235166 belong to no field declared here.
         */
        public static int tower_battle1 = 2131235167;
        public static int tower_battle2 = 2131235168;
        public static int tower_battle3 = 2131235169;
        public static int tower_battle4 = 2131235170;
        /**
         * tower_battle_bg sorts after tower_battle4 because the digit characters order before the
         * underscore. If a tower_battle5 were added, it would take 2131235171 only after every
         * later ID shifted up.
         */
        public static int tower_battle_bg = 2131235171;
        /**
         * Last and highest value in the class, 2131235172. That leaves 16311475 below
         * Integer.MAX_VALUE, so no value here is anywhere near overflowing int. All 514 fields
         * hold distinct, strictly increasing values, so any one of them can serve as a unique map
         * key.
         */
        public static int tower_icon = 2131235172;
    }
}
