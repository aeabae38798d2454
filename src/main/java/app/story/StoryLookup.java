package app.story;

import app.battle.SettingsHolder;

import com.pelsalio.core.model.story.Story;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoryLookup {
    public static final int storyLimit = 1000;
    @NotNull
    public static final String difficultyNormal = "normal";
    /**
     * The hard difficulty key is spelled "difficult", not "hard"; match it exactly.
     */
    @NotNull
    public static final String difficultyHard = "difficult";

    /**
     * Linear search of the story pool for the first story with this id. Returns null when no story
     * matches, so callers must handle a missing name.
     */
    @Nullable
    public static final String getStoryNameById(int id) {
        Object obj;
        Iterator<Story> iterator = SettingsHolder.getInstance().getGameCore().getStoryPool().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((Story) obj).getId() == id) {
                break;
            }
        }
        Story story = (Story) obj;
        if (story != null) {
            return story.getName();
        }
        return null;
    }
}
