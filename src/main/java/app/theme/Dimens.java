/*
 * Holds 194 float sizes, each computed once by DensityUtil.toDp from a whole-number argument and
 * exposed both as a public static field and through a matching static getter. Java fills the
 * fields in textual order during class initialization, so the first access to any getter or field
 * runs every toDp call before that value is returned. The initializers are method calls, not
 * constant expressions, so callers read the values at run time rather than having them inlined.
 * Many fields pass the same argument, yet each is its own field, so editing one line never changes
 * another.
 */
package app.theme;

import app.navigation.DensityUtil;

public final class Dimens {
    /**
     * Each getter only returns its static field. The first call to any getter initializes Dimens,
     * which runs all 194 toDp calls before this value comes back.
     */
    public static final float getDimen1() {
        return dimen1;
    }

    /**
     * Receives 784, the largest argument in the class. It is only 4 above dimen86's 780, so the
     * two are easy to mix up when editing.
     */
    public static final float dimen1 = DensityUtil.toDp(784);

    /**
     * The field is public as well, so callers may read it directly or through this getter and get
     * the same float either way.
     */
    public static final float getDimen2() {
        return dimen2;
    }

    /**
     * Passes 180, the same argument as dimen73, dimen161, dimen167 and dimen192. These five are
     * separate fields and change independently of each other.
     */
    public static final float dimen2 = DensityUtil.toDp(180);

    public static final float getDimen3() {
        return dimen3;
    }

    /**
     * Starts a run through dimen19 whose arguments rise at every step, from 4 to 114. The value 4
     * is also passed by dimen36 and dimen88.
     */
    public static final float dimen3 = DensityUtil.toDp(4);

    public static final float getDimen4() {
        return dimen4;
    }

    /**
     * Argument 16 recurs in dimen44, dimen94 and dimen126, so a search for the number finds four
     * fields, not one.
     */
    public static final float dimen4 = DensityUtil.toDp(16);

    public static final float getDimen5() {
        return dimen5;
    }

    /**
     * Shares 20 with dimen124, dimen142, dimen153 and dimen164. Editing this line alters only what
     * getDimen5 returns.
     */
    public static final float dimen5 = DensityUtil.toDp(20);

    public static final float getDimen6() {
        return dimen6;
    }

    /**
     * 28 is also passed by dimen21 and dimen48.
     */
    public static final float dimen6 = DensityUtil.toDp(28);

    public static final float getDimen7() {
        return dimen7;
    }

    /**
     * 30 is passed by six fields: this one, dimen49, dimen98, dimen106, dimen108 and dimen146.
     */
    public static final float dimen7 = DensityUtil.toDp(30);

    public static final float getDimen8() {
        return dimen8;
    }

    /**
     * 34 appears nowhere else in the class, so getDimen8 is the only getter built from that
     * argument.
     */
    public static final float dimen8 = DensityUtil.toDp(34);

    public static final float getDimen9() {
        return dimen9;
    }

    /**
     * 36 is the most repeated argument. It is passed by seven fields: dimen9, dimen24, dimen50,
     * dimen99, dimen113, dimen115 and dimen162.
     */
    public static final float dimen9 = DensityUtil.toDp(36);

    public static final float getDimen10() {
        return dimen10;
    }

    /**
     * 40 is shared with dimen51, dimen137 and dimen140.
     */
    public static final float dimen10 = DensityUtil.toDp(40);

    public static final float getDimen11() {
        return dimen11;
    }

    /**
     * The only field built from 44.
     */
    public static final float dimen11 = DensityUtil.toDp(44);

    public static final float getDimen12() {
        return dimen12;
    }

    /**
     * 52 is used only here.
     */
    public static final float dimen12 = DensityUtil.toDp(52);

    public static final float getDimen13() {
        return dimen13;
    }

    /**
     * 58 also feeds dimen107 and dimen184.
     */
    public static final float dimen13 = DensityUtil.toDp(58);

    public static final float getDimen14() {
        return dimen14;
    }

    /**
     * 60 recurs in dimen26, dimen56, dimen165 and dimen169.
     */
    public static final float dimen14 = DensityUtil.toDp(60);

    public static final float getDimen15() {
        return dimen15;
    }

    /**
     * 68 matches dimen143 and dimen177.
     */
    public static final float dimen15 = DensityUtil.toDp(68);

    public static final float getDimen16() {
        return dimen16;
    }

    /**
     * 72 is shared only with dimen60.
     */
    public static final float dimen16 = DensityUtil.toDp(72);

    public static final float getDimen17() {
        return dimen17;
    }

    /**
     * 80 is also passed by dimen27, dimen61 and dimen171.
     */
    public static final float dimen17 = DensityUtil.toDp(80);

    public static final float getDimen18() {
        return dimen18;
    }

    /**
     * 94 appears only in this field.
     */
    public static final float dimen18 = DensityUtil.toDp(94);

    public static final float getDimen19() {
        return dimen19;
    }

    /**
     * 114 ends the rising run that began at dimen3. It is the run's largest value and is used by
     * no other field.
     */
    public static final float dimen19 = DensityUtil.toDp(114);

    public static final float getDimen20() {
        return dimen20;
    }

    /**
     * 110 is smaller than dimen19's 114, so the rising order stops here. The same 110 is passed by
     * dimen23, dimen29, dimen67 and dimen170.
     */
    public static final float dimen20 = DensityUtil.toDp(110);

    public static final float getDimen21() {
        return dimen21;
    }

    /**
     * Repeats 28 from dimen6, yet it is a distinct field, so a change to either line leaves the
     * other as it is.
     */
    public static final float dimen21 = DensityUtil.toDp(28);

    public static final float getDimen22() {
        return dimen22;
    }

    /**
     * 92 is used only here.
     */
    public static final float dimen22 = DensityUtil.toDp(92);

    public static final float getDimen23() {
        return dimen23;
    }

    /**
     * Second of the five fields that pass 110.
     */
    public static final float dimen23 = DensityUtil.toDp(110);

    public static final float getDimen24() {
        return dimen24;
    }

    /**
     * Shares 36 with dimen9 and with five later fields.
     */
    public static final float dimen24 = DensityUtil.toDp(36);

    public static final float getDimen25() {
        return dimen25;
    }

    /**
     * 46 appears again only in dimen152.
     */
    public static final float dimen25 = DensityUtil.toDp(46);

    public static final float getDimen26() {
        return dimen26;
    }

    public static final float dimen26 = DensityUtil.toDp(60);

    public static final float getDimen27() {
        return dimen27;
    }

    /**
     * 98 matches dimen193, the next-to-last field.
     */
    public static final float dimen27 = DensityUtil.toDp(80);

    public static final float getDimen28() {
        return dimen28;
    }

    public static final float dimen28 = DensityUtil.toDp(98);

    public static final float getDimen29() {
        return dimen29;
    }

    public static final float dimen29 = DensityUtil.toDp(110);

    public static final float getDimen30() {
        return dimen30;
    }

    /**
     * 130 is shared with dimen69.
     */
    public static final float dimen30 = DensityUtil.toDp(130);

    public static final float getDimen31() {
        return dimen31;
    }

    /**
     * 230 is used by no other field.
     */
    public static final float dimen31 = DensityUtil.toDp(230);

    public static final float getDimen32() {
        return dimen32;
    }

    /**
     * Passes 0, the smallest argument. It opens a run up to dimen86 whose arguments rise at every
     * step: 0, 1, 2, 3, 4, 5 and so on up to 780.
     */
    public static final float dimen32 = DensityUtil.toDp(0);

    public static final float getDimen33() {
        return dimen33;
    }

    /**
     * 1 is passed only here.
     */
    public static final float dimen33 = DensityUtil.toDp(1);

    public static final float getDimen34() {
        return dimen34;
    }

    public static final float dimen34 = DensityUtil.toDp(2);

    public static final float getDimen35() {
        return dimen35;
    }

    /**
     * 3 appears only in this field.
     */
    public static final float dimen35 = DensityUtil.toDp(3);

    public static final float getDimen36() {
        return dimen36;
    }

    public static final float dimen36 = DensityUtil.toDp(4);

    public static final float getDimen37() {
        return dimen37;
    }

    /**
     * 5, like 3 and 7, is passed once in the whole class.
     */
    public static final float dimen37 = DensityUtil.toDp(5);

    public static final float getDimen38() {
        return dimen38;
    }

    /**
     * 6 also feeds dimen89 and dimen129.
     */
    public static final float dimen38 = DensityUtil.toDp(6);

    public static final float getDimen39() {
        return dimen39;
    }

    public static final float dimen39 = DensityUtil.toDp(7);

    public static final float getDimen40() {
        return dimen40;
    }

    /**
     * 8 recurs in dimen90 and dimen117.
     */
    public static final float dimen40 = DensityUtil.toDp(8);

    public static final float getDimen41() {
        return dimen41;
    }

    public static final float dimen41 = DensityUtil.toDp(10);

    public static final float getDimen42() {
        return dimen42;
    }

    /**
     * 12 is passed by five fields: this one, dimen92, dimen118, dimen144 and dimen163.
     */
    public static final float dimen42 = DensityUtil.toDp(12);

    public static final float getDimen43() {
        return dimen43;
    }

    public static final float dimen43 = DensityUtil.toDp(14);

    public static final float getDimen44() {
        return dimen44;
    }

    public static final float dimen44 = DensityUtil.toDp(16);

    public static final float getDimen45() {
        return dimen45;
    }

    /**
     * 19 appears only here and in dimen95.
     */
    public static final float dimen45 = DensityUtil.toDp(19);

    public static final float getDimen46() {
        return dimen46;
    }

    public static final float dimen46 = DensityUtil.toDp(22);

    public static final float getDimen47() {
        return dimen47;
    }

    /**
     * 26 also feeds dimen97, dimen112 and dimen183.
     */
    public static final float dimen47 = DensityUtil.toDp(26);

    public static final float getDimen48() {
        return dimen48;
    }

    public static final float dimen48 = DensityUtil.toDp(28);

    public static final float getDimen49() {
        return dimen49;
    }

    public static final float dimen49 = DensityUtil.toDp(30);

    public static final float getDimen50() {
        return dimen50;
    }

    public static final float dimen50 = DensityUtil.toDp(36);

    public static final float getDimen51() {
        return dimen51;
    }

    public static final float dimen51 = DensityUtil.toDp(40);

    public static final float getDimen52() {
        return dimen52;
    }

    /**
     * 42 matches dimen116, dimen131 and dimen178.
     */
    public static final float dimen52 = DensityUtil.toDp(42);

    public static final float getDimen53() {
        return dimen53;
    }

    /**
     * 45 is used only here. It sits between 42 and 48 in the rising run, so moving it would break
     * that order.
     */
    public static final float dimen53 = DensityUtil.toDp(45);

    public static final float getDimen54() {
        return dimen54;
    }

    /**
     * 48 is shared with dimen132 and with dimen194, the last field in the class.
     */
    public static final float dimen54 = DensityUtil.toDp(48);

    public static final float getDimen55() {
        return dimen55;
    }

    /**
     * 51 appears once.
     */
    public static final float dimen55 = DensityUtil.toDp(51);

    public static final float getDimen56() {
        return dimen56;
    }

    public static final float dimen56 = DensityUtil.toDp(60);

    public static final float getDimen57() {
        return dimen57;
    }

    /**
     * 64 is unique to this field.
     */
    public static final float dimen57 = DensityUtil.toDp(64);

    public static final float getDimen58() {
        return dimen58;
    }

    public static final float dimen58 = DensityUtil.toDp(66);

    public static final float getDimen59() {
        return dimen59;
    }

    /**
     * 69 is used only here.
     */
    public static final float dimen59 = DensityUtil.toDp(69);

    public static final float getDimen60() {
        return dimen60;
    }

    public static final float dimen60 = DensityUtil.toDp(72);

    public static final float getDimen61() {
        return dimen61;
    }

    public static final float dimen61 = DensityUtil.toDp(80);

    public static final float getDimen62() {
        return dimen62;
    }

    /**
     * 84 recurs in dimen102 and dimen166.
     */
    public static final float dimen62 = DensityUtil.toDp(84);

    public static final float getDimen63() {
        return dimen63;
    }

    /**
     * 90 also feeds dimen127.
     */
    public static final float dimen63 = DensityUtil.toDp(90);

    public static final float getDimen64() {
        return dimen64;
    }

    /**
     * 93 appears in no other field.
     */
    public static final float dimen64 = DensityUtil.toDp(93);

    public static final float getDimen65() {
        return dimen65;
    }

    public static final float dimen65 = DensityUtil.toDp(96);

    public static final float getDimen66() {
        return dimen66;
    }

    /**
     * 100 is shared with dimen130.
     */
    public static final float dimen66 = DensityUtil.toDp(100);

    public static final float getDimen67() {
        return dimen67;
    }

    public static final float dimen67 = DensityUtil.toDp(110);

    public static final float getDimen68() {
        return dimen68;
    }

    /**
     * 120 matches dimen151.
     */
    public static final float dimen68 = DensityUtil.toDp(120);

    public static final float getDimen69() {
        return dimen69;
    }

    public static final float dimen69 = DensityUtil.toDp(130);

    public static final float getDimen70() {
        return dimen70;
    }

    /**
     * 150 is used only here.
     */
    public static final float dimen70 = DensityUtil.toDp(150);

    public static final float getDimen71() {
        return dimen71;
    }

    public static final float dimen71 = DensityUtil.toDp(165);

    public static final float getDimen72() {
        return dimen72;
    }

    public static final float dimen72 = DensityUtil.toDp(170);

    public static final float getDimen73() {
        return dimen73;
    }

    public static final float dimen73 = DensityUtil.toDp(180);

    public static final float getDimen74() {
        return dimen74;
    }

    /**
     * 200 appears in dimen172 and dimen181 as well.
     */
    public static final float dimen74 = DensityUtil.toDp(200);

    public static final float getDimen75() {
        return dimen75;
    }

    /**
     * 226 is unique to this field.
     */
    public static final float dimen75 = DensityUtil.toDp(226);

    public static final float getDimen76() {
        return dimen76;
    }

    public static final float dimen76 = DensityUtil.toDp(260);

    public static final float getDimen77() {
        return dimen77;
    }

    /**
     * 280 is shared with dimen190.
     */
    public static final float dimen77 = DensityUtil.toDp(280);

    public static final float getDimen78() {
        return dimen78;
    }

    /**
     * 300 is shared with dimen134.
     */
    public static final float dimen78 = DensityUtil.toDp(300);

    public static final float getDimen79() {
        return dimen79;
    }

    public static final float dimen79 = DensityUtil.toDp(330);

    public static final float getDimen80() {
        return dimen80;
    }

    /**
     * 360 appears only here.
     */
    public static final float dimen80 = DensityUtil.toDp(360);

    public static final float getDimen81() {
        return dimen81;
    }

    public static final float dimen81 = DensityUtil.toDp(380);

    public static final float getDimen82() {
        return dimen82;
    }

    /**
     * 420 also feeds dimen122.
     */
    public static final float dimen82 = DensityUtil.toDp(420);

    public static final float getDimen83() {
        return dimen83;
    }

    public static final float dimen83 = DensityUtil.toDp(460);

    public static final float getDimen84() {
        return dimen84;
    }

    /**
     * 600 is used by no other field.
     */
    public static final float dimen84 = DensityUtil.toDp(600);

    public static final float getDimen85() {
        return dimen85;
    }

    public static final float dimen85 = DensityUtil.toDp(620);

    public static final float getDimen86() {
        return dimen86;
    }

    /**
     * 780 ends the rising run. The next field drops back to 2, and 780 sits 4 below dimen1's 784.
     */
    public static final float dimen86 = DensityUtil.toDp(780);

    public static final float getDimen87() {
        return dimen87;
    }

    /**
     * Starts a second rising run that ends at dimen99: 2, 4, 6, 8, 10, 12, 14, 16, 19, 22, 26, 30,
     * 36. These are a subset of the arguments of dimen34 through dimen50, but they are separate
     * fields, so changing them does not touch the earlier ones.
     */
    public static final float dimen87 = DensityUtil.toDp(2);

    public static final float getDimen88() {
        return dimen88;
    }

    public static final float dimen88 = DensityUtil.toDp(4);

    public static final float getDimen89() {
        return dimen89;
    }

    public static final float dimen89 = DensityUtil.toDp(6);

    public static final float getDimen90() {
        return dimen90;
    }

    public static final float dimen90 = DensityUtil.toDp(8);

    public static final float getDimen91() {
        return dimen91;
    }

    /**
     * 10 is shared only with dimen41.
     */
    public static final float dimen91 = DensityUtil.toDp(10);

    public static final float getDimen92() {
        return dimen92;
    }

    public static final float dimen92 = DensityUtil.toDp(12);

    public static final float getDimen93() {
        return dimen93;
    }

    public static final float dimen93 = DensityUtil.toDp(14);

    public static final float getDimen94() {
        return dimen94;
    }

    public static final float dimen94 = DensityUtil.toDp(16);

    public static final float getDimen95() {
        return dimen95;
    }

    /**
     * 19 repeats dimen45, the only other field with this argument.
     */
    public static final float dimen95 = DensityUtil.toDp(19);

    public static final float getDimen96() {
        return dimen96;
    }

    public static final float dimen96 = DensityUtil.toDp(22);

    public static final float getDimen97() {
        return dimen97;
    }

    public static final float dimen97 = DensityUtil.toDp(26);

    public static final float getDimen98() {
        return dimen98;
    }

    public static final float dimen98 = DensityUtil.toDp(30);

    public static final float getDimen99() {
        return dimen99;
    }

    /**
     * 36 ends the second run. dimen100 then jumps to 70, and after that the arguments follow no
     * order.
     */
    public static final float dimen99 = DensityUtil.toDp(36);

    public static final float getDimen100() {
        return dimen100;
    }

    /**
     * 70 is used only here.
     */
    public static final float dimen100 = DensityUtil.toDp(70);

    public static final float getDimen101() {
        return dimen101;
    }

    /**
     * 190 appears once in the class.
     */
    public static final float dimen101 = DensityUtil.toDp(190);

    public static final float getDimen102() {
        return dimen102;
    }

    public static final float dimen102 = DensityUtil.toDp(84);

    public static final float getDimen103() {
        return dimen103;
    }

    /**
     * 168 also feeds dimen188.
     */
    public static final float dimen103 = DensityUtil.toDp(168);

    public static final float getDimen104() {
        return dimen104;
    }

    /**
     * 54 recurs in dimen111 and dimen179.
     */
    public static final float dimen104 = DensityUtil.toDp(54);

    public static final float getDimen105() {
        return dimen105;
    }

    /**
     * 82 is unique to this field.
     */
    public static final float dimen105 = DensityUtil.toDp(82);

    public static final float getDimen106() {
        return dimen106;
    }

    public static final float dimen106 = DensityUtil.toDp(30);

    public static final float getDimen107() {
        return dimen107;
    }

    /**
     * 58 is also passed by dimen13 and dimen184.
     */
    public static final float dimen107 = DensityUtil.toDp(58);

    public static final float getDimen108() {
        return dimen108;
    }

    /**
     * Passes the same 30 as dimen106, two fields earlier.
     */
    public static final float dimen108 = DensityUtil.toDp(30);

    public static final float getDimen109() {
        return dimen109;
    }

    /**
     * 108 appears only here.
     */
    public static final float dimen109 = DensityUtil.toDp(108);

    public static final float getDimen110() {
        return dimen110;
    }

    /**
     * 38 is used by no other field.
     */
    public static final float dimen110 = DensityUtil.toDp(38);

    public static final float getDimen111() {
        return dimen111;
    }

    public static final float dimen111 = DensityUtil.toDp(54);

    public static final float getDimen112() {
        return dimen112;
    }

    public static final float dimen112 = DensityUtil.toDp(26);

    public static final float getDimen113() {
        return dimen113;
    }

    public static final float dimen113 = DensityUtil.toDp(36);

    public static final float getDimen114() {
        return dimen114;
    }

    /**
     * 88 is passed here and by dimen125 and dimen145.
     */
    public static final float dimen114 = DensityUtil.toDp(88);

    public static final float getDimen115() {
        return dimen115;
    }

    public static final float dimen115 = DensityUtil.toDp(36);

    public static final float getDimen116() {
        return dimen116;
    }

    public static final float dimen116 = DensityUtil.toDp(42);

    public static final float getDimen117() {
        return dimen117;
    }

    public static final float dimen117 = DensityUtil.toDp(8);

    public static final float getDimen118() {
        return dimen118;
    }

    public static final float dimen118 = DensityUtil.toDp(12);

    public static final float getDimen119() {
        return dimen119;
    }

    /**
     * 24 is unique to this field.
     */
    public static final float dimen119 = DensityUtil.toDp(24);

    public static final float getDimen120() {
        return dimen120;
    }

    /**
     * 500 appears only here.
     */
    public static final float dimen120 = DensityUtil.toDp(500);

    public static final float getDimen121() {
        return dimen121;
    }

    /**
     * 352 is used by no other field.
     */
    public static final float dimen121 = DensityUtil.toDp(352);

    public static final float getDimen122() {
        return dimen122;
    }

    public static final float dimen122 = DensityUtil.toDp(420);

    public static final float getDimen123() {
        return dimen123;
    }

    /**
     * 580 appears once.
     */
    public static final float dimen123 = DensityUtil.toDp(580);

    public static final float getDimen124() {
        return dimen124;
    }

    public static final float dimen124 = DensityUtil.toDp(20);

    public static final float getDimen125() {
        return dimen125;
    }

    public static final float dimen125 = DensityUtil.toDp(88);

    public static final float getDimen126() {
        return dimen126;
    }

    public static final float dimen126 = DensityUtil.toDp(16);

    public static final float getDimen127() {
        return dimen127;
    }

    public static final float dimen127 = DensityUtil.toDp(90);

    public static final float getDimen128() {
        return dimen128;
    }

    /**
     * 106 is unique to this field.
     */
    public static final float dimen128 = DensityUtil.toDp(106);

    public static final float getDimen129() {
        return dimen129;
    }

    public static final float dimen129 = DensityUtil.toDp(6);

    public static final float getDimen130() {
        return dimen130;
    }

    public static final float dimen130 = DensityUtil.toDp(100);

    public static final float getDimen131() {
        return dimen131;
    }

    public static final float dimen131 = DensityUtil.toDp(42);

    public static final float getDimen132() {
        return dimen132;
    }

    public static final float dimen132 = DensityUtil.toDp(48);

    public static final float getDimen133() {
        return dimen133;
    }

    /**
     * 220 matches dimen138, five fields later.
     */
    public static final float dimen133 = DensityUtil.toDp(220);

    public static final float getDimen134() {
        return dimen134;
    }

    public static final float dimen134 = DensityUtil.toDp(300);

    public static final float getDimen135() {
        return dimen135;
    }

    /**
     * 400 also feeds dimen168 and dimen189.
     */
    public static final float dimen135 = DensityUtil.toDp(400);

    public static final float getDimen136() {
        return dimen136;
    }

    /**
     * 210 is used only here.
     */
    public static final float dimen136 = DensityUtil.toDp(210);

    public static final float getDimen137() {
        return dimen137;
    }

    public static final float dimen137 = DensityUtil.toDp(40);

    public static final float getDimen138() {
        return dimen138;
    }

    public static final float dimen138 = DensityUtil.toDp(220);

    public static final float getDimen139() {
        return dimen139;
    }

    /**
     * 140 appears in no other field.
     */
    public static final float dimen139 = DensityUtil.toDp(140);

    public static final float getDimen140() {
        return dimen140;
    }

    public static final float dimen140 = DensityUtil.toDp(40);

    public static final float getDimen141() {
        return dimen141;
    }

    /**
     * 13 is passed only here.
     */
    public static final float dimen141 = DensityUtil.toDp(13);

    public static final float getDimen142() {
        return dimen142;
    }

    public static final float dimen142 = DensityUtil.toDp(20);

    public static final float getDimen143() {
        return dimen143;
    }

    public static final float dimen143 = DensityUtil.toDp(68);

    public static final float getDimen144() {
        return dimen144;
    }

    public static final float dimen144 = DensityUtil.toDp(12);

    public static final float getDimen145() {
        return dimen145;
    }

    public static final float dimen145 = DensityUtil.toDp(88);

    public static final float getDimen146() {
        return dimen146;
    }

    public static final float dimen146 = DensityUtil.toDp(30);

    public static final float getDimen147() {
        return dimen147;
    }

    /**
     * 78 is unique to this field.
     */
    public static final float dimen147 = DensityUtil.toDp(78);

    public static final float getDimen148() {
        return dimen148;
    }

    public static final float dimen148 = DensityUtil.toDp(22);

    public static final float getDimen149() {
        return dimen149;
    }

    /**
     * 198 appears once.
     */
    public static final float dimen149 = DensityUtil.toDp(198);

    public static final float getDimen150() {
        return dimen150;
    }

    /**
     * 62 is used only here.
     */
    public static final float dimen150 = DensityUtil.toDp(62);

    public static final float getDimen151() {
        return dimen151;
    }

    public static final float dimen151 = DensityUtil.toDp(120);

    public static final float getDimen152() {
        return dimen152;
    }

    public static final float dimen152 = DensityUtil.toDp(46);

    public static final float getDimen153() {
        return dimen153;
    }

    public static final float dimen153 = DensityUtil.toDp(20);

    public static final float getDimen154() {
        return dimen154;
    }

    /**
     * 136 repeats in dimen158, four fields later.
     */
    public static final float dimen154 = DensityUtil.toDp(136);

    public static final float getDimen155() {
        return dimen155;
    }

    /**
     * 222 appears in no other field.
     */
    public static final float dimen155 = DensityUtil.toDp(222);

    public static final float getDimen156() {
        return dimen156;
    }

    /**
     * 236 is unique to this field.
     */
    public static final float dimen156 = DensityUtil.toDp(236);

    public static final float getDimen157() {
        return dimen157;
    }

    /**
     * 350 is used only here.
     */
    public static final float dimen157 = DensityUtil.toDp(350);

    public static final float getDimen158() {
        return dimen158;
    }

    public static final float dimen158 = DensityUtil.toDp(136);

    public static final float getDimen159() {
        return dimen159;
    }

    /**
     * 118 appears once.
     */
    public static final float dimen159 = DensityUtil.toDp(118);

    public static final float getDimen160() {
        return dimen160;
    }

    /**
     * 128 is shared with dimen180.
     */
    public static final float dimen160 = DensityUtil.toDp(128);

    public static final float getDimen161() {
        return dimen161;
    }

    public static final float dimen161 = DensityUtil.toDp(180);

    public static final float getDimen162() {
        return dimen162;
    }

    public static final float dimen162 = DensityUtil.toDp(36);

    public static final float getDimen163() {
        return dimen163;
    }

    public static final float dimen163 = DensityUtil.toDp(12);

    public static final float getDimen164() {
        return dimen164;
    }

    public static final float dimen164 = DensityUtil.toDp(20);

    public static final float getDimen165() {
        return dimen165;
    }

    public static final float dimen165 = DensityUtil.toDp(60);

    public static final float getDimen166() {
        return dimen166;
    }

    public static final float dimen166 = DensityUtil.toDp(84);

    public static final float getDimen167() {
        return dimen167;
    }

    public static final float dimen167 = DensityUtil.toDp(180);

    public static final float getDimen168() {
        return dimen168;
    }

    /**
     * Third field to pass 400, after dimen135; dimen189 passes it too.
     */
    public static final float dimen168 = DensityUtil.toDp(400);

    public static final float getDimen169() {
        return dimen169;
    }

    public static final float dimen169 = DensityUtil.toDp(60);

    public static final float getDimen170() {
        return dimen170;
    }

    public static final float dimen170 = DensityUtil.toDp(110);

    public static final float getDimen171() {
        return dimen171;
    }

    public static final float dimen171 = DensityUtil.toDp(80);

    public static final float getDimen172() {
        return dimen172;
    }

    public static final float dimen172 = DensityUtil.toDp(200);

    public static final float getDimen173() {
        return dimen173;
    }

    /**
     * 116 is used by no other field.
     */
    public static final float dimen173 = DensityUtil.toDp(116);

    public static final float getDimen174() {
        return dimen174;
    }

    public static final float dimen174 = DensityUtil.toDp(22);

    public static final float getDimen175() {
        return dimen175;
    }

    /**
     * 112 appears only here.
     */
    public static final float dimen175 = DensityUtil.toDp(112);

    public static final float getDimen176() {
        return dimen176;
    }

    /**
     * 248 is unique to this field.
     */
    public static final float dimen176 = DensityUtil.toDp(248);

    public static final float getDimen177() {
        return dimen177;
    }

    public static final float dimen177 = DensityUtil.toDp(68);

    public static final float getDimen178() {
        return dimen178;
    }

    public static final float dimen178 = DensityUtil.toDp(42);

    public static final float getDimen179() {
        return dimen179;
    }

    public static final float dimen179 = DensityUtil.toDp(54);

    public static final float getDimen180() {
        return dimen180;
    }

    public static final float dimen180 = DensityUtil.toDp(128);

    public static final float getDimen181() {
        return dimen181;
    }

    public static final float dimen181 = DensityUtil.toDp(200);

    public static final float getDimen182() {
        return dimen182;
    }

    /**
     * 164 appears once.
     */
    public static final float dimen182 = DensityUtil.toDp(164);

    public static final float getDimen183() {
        return dimen183;
    }

    public static final float dimen183 = DensityUtil.toDp(26);

    public static final float getDimen184() {
        return dimen184;
    }

    public static final float dimen184 = DensityUtil.toDp(58);

    public static final float getDimen185() {
        return dimen185;
    }

    /**
     * 122 is used only here.
     */
    public static final float dimen185 = DensityUtil.toDp(122);

    public static final float getDimen186() {
        return dimen186;
    }

    /**
     * 322 appears in no other field.
     */
    public static final float dimen186 = DensityUtil.toDp(322);

    public static final float getDimen187() {
        return dimen187;
    }

    /**
     * 105 is unique to this field.
     */
    public static final float dimen187 = DensityUtil.toDp(105);

    public static final float getDimen188() {
        return dimen188;
    }

    public static final float dimen188 = DensityUtil.toDp(168);

    public static final float getDimen189() {
        return dimen189;
    }

    public static final float dimen189 = DensityUtil.toDp(400);

    public static final float getDimen190() {
        return dimen190;
    }

    /**
     * 280 matches dimen77.
     */
    public static final float dimen190 = DensityUtil.toDp(280);

    public static final float getDimen191() {
        return dimen191;
    }

    /**
     * 160 is used only here.
     */
    public static final float dimen191 = DensityUtil.toDp(160);

    public static final float getDimen192() {
        return dimen192;
    }

    public static final float dimen192 = DensityUtil.toDp(180);

    public static final float getDimen193() {
        return dimen193;
    }

    /**
     * 98 is the same argument as dimen28.
     */
    public static final float dimen193 = DensityUtil.toDp(98);

    public static final float getDimen194() {
        return dimen194;
    }

    /**
     * The last field, so it is initialized after all the others. 48 is also passed by dimen54 and
     * dimen132.
     */
    public static final float dimen194 = DensityUtil.toDp(48);
}
