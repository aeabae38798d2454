/*
 * Loads twelve tutorial titles and twelve matching tutorial texts once, at class initialisation,
 * through the app instance's string lookup, and exposes both lists through getters. Position i in
 * one list pairs with position i in the other, because both are built in the same 1-to-12 order.
 */
package app.skilltext;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TutorialContent {
    @NotNull
    public static final List<String> tutorTitles;
    @NotNull
    public static final List<String> tutorTexts;

    static {
        // The titles are assembled in a local and then assigned; each list holds twelve entries,
        // so valid indices run from 0 to 11.
        List<String> titles = CollectionsKt.listOf(new String[]{GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title1), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title2), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title3), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title4), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title5), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title6), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title7), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title8), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title9), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title10), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title11), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title12)});
        tutorTitles = titles;
        // Keep this list the same length and order as the titles; a mismatch would pair a title
        // with the wrong text or leave one without a partner.
        tutorTexts = CollectionsKt.listOf(new String[]{GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor1), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor2), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor3), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor4), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor5), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor6), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor7), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor8), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor9), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor10), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor11), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor12)});
    }

    /**
     * Returns the same list object on every call; index 0 holds the first tutorial's text.
     */
    @NotNull
    public static final List<String> getTutorTexts() {
        return tutorTexts;
    }

    /**
     * Returns the same single instance each time, like getTutorTexts; read titles and texts with
     * one shared index.
     */
    @NotNull
    public static final List<String> getTutorTitles() {
        return tutorTitles;
    }
}
