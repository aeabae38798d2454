package app.dalnora;

public final class BuildConfig {
    public static final String applicationId = "com.pelsalio.diguoshengyuan_hykb";
    public static final String buildType = "release";
    public static final String channel = "hykb";
    public static final boolean debug = false;
    public static final String flavor = "hykbProductChina";
    public static final String flavorDimension = "product";
    public static final String region = "china";
    public static final int versionCode = 30109;
    public static final String versionName = "3.1.9";
}
