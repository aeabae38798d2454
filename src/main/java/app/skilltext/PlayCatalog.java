/*
 * Builds two lookup tables once, when the class is first initialised, mapping integer play ids to
 * display names and to description texts fetched through the app instance's string lookup. Callers
 * read the tables through the two getters, which hand out the same map objects every time, so
 * their contents are shared across the whole program. The id sets differ: names cover 1–12, 21–26,
 * 31 and 101–103, while texts cover 1–12, 21–26 and 31, so a text lookup for 101 returns null.
 */
package app.skilltext;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class PlayCatalog {
    /**
     * Twenty-two entries keyed by play id; as a plain HashMap, its iteration order follows
     * hashing, not the order in which entries are listed.
     */
    @NotNull
    public static final HashMap<Integer, String> playNames;
    /**
     * Nineteen entries; ids 101, 102 and 103 have a name but no text here.
     */
    @NotNull
    public static final HashMap<Integer, String> playTexts;

    static {
        // Each string is resolved once here, during class initialisation, and the stored value is
        // reused afterwards rather than looked up again.
        Pair pair = TuplesKt.to(1, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name1));
        Pair pair2 = TuplesKt.to(2, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name2));
        Pair pair3 = TuplesKt.to(3, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name3));
        Pair pair4 = TuplesKt.to(4, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name4));
        Pair pair5 = TuplesKt.to(5, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name5));
        Pair pair6 = TuplesKt.to(6, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name6));
        Pair pair7 = TuplesKt.to(7, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name7));
        Pair pair8 = TuplesKt.to(8, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name8));
        Pair pair9 = TuplesKt.to(9, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name9));
        Pair pair10 = TuplesKt.to(10, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name10));
        Pair pair11 = TuplesKt.to(11, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name11));
        Pair pair12 = TuplesKt.to(12, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name12));
        // Id 31 is listed before 21–26; position does not matter because the map is keyed by id,
        // not by argument order.
        Pair pair13 = TuplesKt.to(31, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name31));
        Pair pair14 = TuplesKt.to(21, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name21));
        Pair pair15 = TuplesKt.to(22, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name22));
        Pair pair16 = TuplesKt.to(23, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name23));
        Pair pair17 = TuplesKt.to(24, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name24));
        Pair pair18 = TuplesKt.to(25, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name25));
        // hashMapOf inserts pairs in argument order, so if two pairs shared an id the later one
        // would win; every id listed here is distinct.
        playNames = MapsKt.hashMapOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, TuplesKt.to(26, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name26)), TuplesKt.to(101, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name101)), TuplesKt.to(102, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name102)), TuplesKt.to(103, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name103)));
        // Built after playNames in the same initialiser; an exception from any string lookup fails
        // the whole class initialisation, and both maps become unreachable.
        playTexts = MapsKt.hashMapOf(TuplesKt.to(1, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text1)), TuplesKt.to(2, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text2)), TuplesKt.to(3, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text3)), TuplesKt.to(4, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text4)), TuplesKt.to(5, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text5)), TuplesKt.to(6, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text6)), TuplesKt.to(7, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text7)), TuplesKt.to(8, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text8)), TuplesKt.to(9, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text9)), TuplesKt.to(10, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text10)), TuplesKt.to(11, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text11)), TuplesKt.to(12, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text12)), TuplesKt.to(21, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text21)), TuplesKt.to(22, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text22)), TuplesKt.to(23, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text23)), TuplesKt.to(24, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text24)), TuplesKt.to(25, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text_25)), TuplesKt.to(26, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text26)), TuplesKt.to(31, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text31)));
    }

    /**
     * Returns the shared map itself, so a put or remove by one caller is seen by every other
     * reader.
     */
    @NotNull
    public static final HashMap<Integer, String> getPlayNames() {
        return playNames;
    }

    /**
     * Follows the same shared-instance rule as getPlayNames; get returns null for an id that has
     * no text.
     */
    @NotNull
    public static final HashMap<Integer, String> getPlayTexts() {
        return playTexts;
    }
}
