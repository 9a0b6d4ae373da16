/*
 * Holds the app's palette as static long constants. The static block fills the first group of
 * fields from x_2.d, which takes long arguments, and x_2.c, which takes int arguments; the later
 * field initializers give screen-level role names to those values. Many constants share one value
 * by plain assignment, so changing a palette field also changes every role that copies it. All
 * values are fixed once, when the class initializes, and the two getters return fields directly.
 */
package app.ui.compose2;

import o3.x_2;

/**
 * Abstract and with only static members, so it is used through its fields and static getters,
 * never through instances.
 */
public abstract class AppColors {
    /**
     * Blank finals: each is assigned exactly once in the static block below.
     */
    public static final long gray;
    public static final long lightGray;
    public static final long surface;
    public static final long onSurface;
    public static final long primary;
    public static final long onPrimary;
    public static final long secondary;
    public static final long onSecondary;
    public static final long white;
    public static final long panelBackground;
    public static final long primaryContainer;
    public static final long surfaceVariant;
    public static final long onSurfaceVariant;
    public static final long onPrimaryContainer;
    public static final long tertiary;
    public static final long onTertiary;
    public static final long inverseSurface;
    public static final long tertiaryContainer;
    public static final long error;
    public static final long errorContainer;
    public static final long info;
    public static final long divider;
    public static final long hint;
    public static final long cardBackground;
    public static final long subtitle;
    public static final long border;
    public static final long darkGray;
    public static final long disabled;
    public static final long inputBackground;
    public static final long overlay;
    public static final long shadow;

    static {
        // Kept in a local so primaryContainer can take the same value later; textPrimary and the
        // many text roles further down chain back to it.
        long darkColor = x_2.d(4279571733L);
        x_2.d(4280229663L);
        gray = x_2.d(4286611584L);
        lightGray = x_2.d(4294309365L);
        // tertiaryColor and surfaceColor are held in locals and only later assigned to tertiary
        // and surface.
        long tertiaryColor = x_2.d(4293322470L);
        long surfaceColor = x_2.d(4285576747L);
        x_2.c(1299232299);
        x_2.c(443594283);
        x_2.d(4294369568L);
        x_2.d(4288104447L);
        x_2.d(4294933094L);
        x_2.c(452950630);
        surface = surfaceColor;
        x_2.d(4285509422L);
        onSurface = x_2.d(4284387883L);
        primary = x_2.d(4293720542L);
        onPrimary = x_2.d(4290838395L);
        secondary = x_2.d(4286364733L);
        onSecondary = x_2.d(4294704123L);
        white = x_2.d(4294967295L);
        // These four copy earlier fields instead of calling x_2 again, so each equals its source
        // exactly; for example surfaceVariant equals gray.
        panelBackground = lightGray;
        primaryContainer = darkColor;
        surfaceVariant = gray;
        onSurfaceVariant = x_2.d(4287401100L);
        onPrimaryContainer = x_2.d(4294967295L);
        tertiary = tertiaryColor;
        onTertiary = x_2.d(4292927712L);
        inverseSurface = x_2.d(4294835709L);
        // Java requires tertiary to be assigned before this read, so these two assignments must
        // keep their order.
        tertiaryContainer = tertiary;
        error = x_2.d(4292298306L);
        x_2.d(4292093730L);
        errorContainer = x_2.d(4294959842L);
        info = x_2.d(4281047734L);
        // divider, hint, cardBackground, border and inputBackground pass the same arguments as
        // surfaceColor, gray, inverseSurface, primary and lightGray, but through fresh calls
        // rather than by copying those fields.
        divider = x_2.d(4285576747L);
        hint = x_2.d(4286611584L);
        cardBackground = x_2.d(4294835709L);
        subtitle = x_2.d(4292933833L);
        border = x_2.d(4293720542L);
        darkGray = x_2.d(4282335039L);
        disabled = x_2.d(4293455840L);
        inputBackground = x_2.d(4294309365L);
        // overlay and shadow use x_2.c with an int argument, and both pass the same argument.
        overlay = x_2.c(863024683);
        shadow = x_2.c(863024683);
    }

    // Named roles the screens use, each pointing at the palette above; scrim, warning and the
    // status colours take values the static block computes and otherwise discards.
    public static final long accent = surface;
    /**
     * The role fields must stay below the static block: Java runs static initializers in textual
     * order and rejects reading a blank final before it is assigned. Chains resolve at
     * initialization, so Accent is accent, which is surface, which is surfaceColor.
     */
    public static final long Accent = accent;
    public static final long AccentSoft = primary;
    public static final long accentLight = primary;
    public static final long onAccent = white;
    public static final long OnAccent = onAccent;
    public static final long progress = accent;
    /**
     * textPrimary is primaryContainer, itself darkColor, so every text role copied from it shares
     * that one value.
     */
    public static final long textPrimary = primaryContainer;
    public static final long TextPrimary = textPrimary;
    public static final long text = textPrimary;
    public static final long primaryText = textPrimary;
    public static final long highlight = textPrimary;
    public static final long dialogText = textPrimary;
    public static final long buttonText = textPrimary;
    public static final long topBarContent = textPrimary;
    public static final long textSecondary = gray;
    public static final long TextSecondary = textSecondary;
    public static final long secondaryText = textSecondary;
    public static final long SecondaryText = secondaryText;
    public static final long iconTint = textSecondary;
    public static final long tertiaryText = onSurfaceVariant;
    public static final long TertiaryText = tertiaryText;
    public static final long textMuted = onSurfaceVariant;
    public static final long muted = onSurfaceVariant;
    public static final long hintText = hint;
    public static final long placeholderText = hint;
    public static final long eventText = onSurface;
    public static final long onSecondaryContainer = onSurface;
    public static final long background = lightGray;
    public static final long Background = background;
    public static final long PanelBackground = panelBackground;
    public static final long mutedBackground = lightGray;
    public static final long dayHeaderBackground = lightGray;
    public static final long chipUnselected = lightGray;
    public static final long BubbleBackground = lightGray;
    public static final long CardHeader = lightGray;
    public static final long fieldBackground = inputBackground;
    public static final long allDayBackground = onSecondary;
    public static final long white2 = white;
    public static final long dialogBackground = white;
    public static final long PopupBackground = white;
    public static final long topBarContainer = white;
    public static final long onGradient = white;
    public static final long onGradientText = white;
    public static final long selectedBackground = primary;
    public static final long secondaryContainer = primary;
    public static final long chipSelected = primary;
    public static final long chipBackground = primary;
    public static final long Border = border;
    /**
     * outline resolves to tertiary, so InputBorder and buttonBorder equal tertiaryContainer as
     * well.
     */
    public static final long outline = tertiary;
    public static final long InputBorder = outline;
    public static final long buttonBorder = outline;
    public static final long gridLine = onTertiary;
    public static final long gradientStart = surface;
    public static final long GradientStart = gradientStart;
    public static final long gradientEnd = onSurface;
    public static final long GradientEnd = gradientEnd;
    public static final long scrim = x_2.d(4292093730L);
    /**
     * danger, Danger and deleteText copy scrim, while ErrorText follows error; the two come from
     * different x_2.d arguments.
     */
    public static final long danger = scrim;
    public static final long Danger = danger;
    public static final long deleteText = danger;
    public static final long ErrorText = error;
    public static final long warning = x_2.d(4294933094L);
    public static final long Warning = warning;
    public static final long Success = accent;
    public static final long StatusNew = info;
    public static final long StatusProgress = x_2.d(4294369568L);
    public static final long StatusClosed = gray;

    /**
     * Returns surface, the value shared with accent, Success and gradientStart; the background
     * field holds lightGray instead.
     */
    public static long getBackgroundColor() {
        return surface;
    }

    /**
     * Returns primaryContainer, which is also textPrimary and every text role copied from it.
     */
    public static long getPrimaryContainerColor() {
        return primaryContainer;
    }
}
