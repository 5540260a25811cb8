/*
 * Holds a fixed, read-only list of GradientItemViewState entries, shared by every caller of
 * getThemes.
 */
package theme;

import com.sollatro.applock.activity.background.GradientItemViewState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The lock screen backgrounds the user can pick from. */
public final class ThemeRegistry {
    /**
     * The tests tie list position 2 to the third entry here and store its id as the choice, so
     * reordering changes which theme a position picks.
     */
    private static final List<GradientItemViewState> THEMES = Collections.unmodifiableList(Arrays.asList(
            new GradientItemViewState("ocean", 0xFF1E3C72, 0xFF2A5298, false),
            new GradientItemViewState("sunset", 0xFFFF7E5F, 0xFFFEB47B, false),
            new GradientItemViewState("forest", 0xFF134E5E, 0xFF71B280, false),
            new GradientItemViewState("berry", 0xFF8E2DE2, 0xFF4A00E0, false),
            new GradientItemViewState("night", 0xFF232526, 0xFF414345, false)));

    public static List<GradientItemViewState> getThemes() {
        return THEMES;
    }

    private ThemeRegistry() {
    }
}
