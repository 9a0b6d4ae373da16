package app.ui.compose2;

/**
 * The app palette under the name most screens use; every colour is an AppColors one.
 */
public abstract class ThemeColors extends AppColors {
}
