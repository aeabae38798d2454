package com.pelsalio.chuanqirensheng;

/**
 * Every field is a public static int without final, so none of them is a constant variable. The
 * compiler does not copy the values into callers, and every read goes to this class at run time.
 * None of the fields can serve as a case label in a switch statement; a chain of if/else
 * comparisons compiles, a switch on them does not.
 */
public final class AppResources {
    /**
     * All IDs in this group share the high half 0x7f08 and differ only in the low 16 bits. No two
     * fields here hold the same value.
     */
    public static final class drawable {
        /**
         * The IDs follow the Android package/type/entry layout: 0x7f in the top byte, 0x08 in the
         * next, and the entry index in the low 16 bits. Entries are contiguous, with each field
         * one above the one before it. They run from 0x0475 here to 0x0675 on the last line, which
         * makes 513 entries. A field placed between two others would need an ID that is already
         * taken, so every value after it would move up by one.
         */
        public static int effect8_8               = 0x7f080475;
        public static int effect8_9               = 0x7f080476;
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
         * '9' (0x39) sorts below '_' (0x5f), so every effectN_M name comes before
         * effect_big_reward. That is why effect9_9 at 0x7f08047f is followed directly by this
         * entry at 0x7f080480.
         */
        public static int effect_big_reward       = 0x7f080480;
        public static int effect_lose_1           = 0x7f080481;
        /**
         * Names sort by character code, not by number. "10" and "11" sort before "2" because '1'
         * is lower than '2'. So effect_lose_10 is 0x7f080482, right after effect_lose_1, and
         * effect_lose_2 comes only at 0x7f080484. The suffix therefore does not give the position,
         * and a loop over 1..11 cannot step through these IDs by adding one.
         */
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
        public static int effect_reward_1         = 0x7f08048c;
        /**
         * The same character ordering applies here. effect_reward_10 through _15 sit between _1
         * (0x7f08048c) and _2 (0x7f080493). The fifteen reward frames span 0x7f08048c to
         * 0x7f08049a, but not in numeric order.
         */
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
        /**
         * effect_shine sorts after effect_reward_9 because 's' follows 'r', and before
         * effect_win_1 because 's' precedes 'w'.
         */
        public static int effect_shine            = 0x7f08049b;
        public static int effect_win_1            = 0x7f08049c;
        /**
         * The twenty win frames run from 0x7f08049c to 0x7f0804af in the name order 1, 10..19, 2,
         * 20, 3..9. effect_win_20 is at 0x7f0804a8, between _2 and _3.
         */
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
         * The egypt, element, encounter and equipon groups have only single-digit suffixes. Inside
         * each group the numeric order and the name order agree, so ID = group start + (suffix -
         * 1). For example, element_4 = 0x7f0804b5 + 3 = 0x7f0804b8.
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
        public static int equipon_1               = 0x7f0804bf;
        public static int equipon_2               = 0x7f0804c0;
        public static int equipon_3               = 0x7f0804c1;
        public static int equipon_4               = 0x7f0804c2;
        public static int equipon_5               = 0x7f0804c3;
        public static int equipon_6               = 0x7f0804c4;
        public static int equipon_7               = 0x7f0804c5;
        public static int equipon_8               = 0x7f0804c6;
        /**
         * error_bill sits on its own between equipon_8 and event_1000001. That is why the event
         * block starts at 0x7f0804c8 and not directly after 0x7f0804c6.
         */
        public static int error_bill              = 0x7f0804c7;
        /**
         * Up to event_1000135 the suffixes have no gaps, so the ID is 0x7f0804c7 plus the suffix
         * minus 1000000. For example, event_1000001 gives 0x7f0804c8, and event_1000135 gives
         * 0x7f0804c7 + 135 = 0x7f08054e.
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
         * The event suffix jumps from 1000135 to 1000138 here, yet the ID rises by only one, from
         * 0x7f08054e to 0x7f08054f. From this line on, the rule ID = 0x7f0804c7 + (suffix -
         * 1000000) no longer holds: it would give 0x7f080551 for event_1000138. Map an event
         * number to its image through the named field, not by arithmetic on the ID.
         */
        public static int event_1000138           = 0x7f08054f;
        public static int event_1000139           = 0x7f080550;
        public static int event_1000140           = 0x7f080551;
        public static int event_1000141           = 0x7f080552;
        public static int event_1000142           = 0x7f080553;
        public static int event_1000143           = 0x7f080554;
        /**
         * A second jump, from 1000143 to 1000146, moves the offset by two more. event_1000146 is
         * 0x7f080555, where the gap-free rule would give 0x7f080559. By this point four event
         * numbers have been skipped in total.
         */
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
         * From here the suffixes skip irregularly: 1000243, 244, 246, 248, then 251. Each takes
         * the next free ID, from 0x7f0805b4 through 0x7f0805b8.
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
         * Another irregular run: 1000349, 1000354 and 1000357 take 0x7f080617, 0x7f080618 and
         * 0x7f080619 back to back. After that the events run without gaps up to 1000449.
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
        /**
         * This is the last entry, at entry index 0x0675. Within the gap-free run that starts at
         * 1000357, ID = 0x7f080619 + (suffix - 1000357). For this field that is 0x7f080619 + 92 =
         * 0x7f080675.
         */
        public static int event_1000449           = 0x7f080675;
    }
}
