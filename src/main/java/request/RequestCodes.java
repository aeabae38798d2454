package request;

public final class RequestCodes {
    /**
     * Compile-time constants inlined at each use. Every code must stay distinct so results from
     * different requests can be told apart.
     */
    public static final int requestCode100001 = 100001;
    public static final int requestCode101 = 101;
    public static final int requestCode13 = 13;
    public static final int requestCode16 = 16;
    public static final int requestCode17 = 17;
    public static final int requestCode18 = 18;
    public static final int requestCode19 = 19;
    public static final int requestCode2 = 2;
    public static final int requestCode20 = 20;
    public static final int requestCode201 = 201;
    public static final int requestCode22 = 22;
    public static final int requestCode3 = 3;
    public static final int requestCode301 = 301;
    public static final int requestCode5 = 5;
    public static final int requestCode6 = 6;
    public static final int requestCode7 = 7;
    public static final int requestCode8 = 8;
    public static final int requestCode9 = 9;
}
