/*
 * Renders one of seventeen pieces from a single stored string, chosen by variant. Some branches
 * delegate to a screen helper such as a section header or call title. Others call TextComposables
 * directly with fixed colours and styles, and one builds a column with a version label and a fixed
 * description. Branches that pass a fixed mergeFlags value call another composable ungated. All
 * others gate on the changed int passed to invoke and call W() instead when the gate fails.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.calendar.EventScreensKt;
import app.chat4.CallScreenKt;
import app.compose.content.AppThemeColors;
import app.compose.content.AppThemeKey;
import app.compose.content.TextComposables;
import app.files.BrowserScreens;
import app.mail.AccountSettingsUi;
import app.screens.TaskComponentsKt;
import buttons.ButtonStyle;
import graphics.Color2;
import h3.a_2;
import app.ui.image.RemoteImages;
import layout.AlignmentFactory;
import layout.ColumnLayouts;
import layout.LayoutColumn;
import layout.SizeModifiers;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import q1.s_2;
import runtime.ComposeHelpers;
import sections.ContentSection;
import t2.i1_2;
import t2.p_2;
import androidx.compose.ui.text.TextStyle;
import uicore.Alignments;
import uicore.ModifierCompanion;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final String text;

    /**
     * Here variant is the int argument itself.
     */
    public ScreenContentLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    /**
     * Here the middle int is ignored and variant comes from the last argument.
     */
    public ScreenContentLambda(String str, int i, int i2) {
        this.variant = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                p_2 composerImpl = (p_2) composer;
                // Draws unless the low two bits of changed equal 2 and F() returns true. For
                // changed 3, 3 & 3 = 3, so it always draws; for changed 6, 6 & 3 = 2, so it draws
                // only when F() is false. Cases 1 and 9 repeat this exact call.
                if ((intValue & 3) != 2 || !composerImpl.F()) {
                    TextComposables.PlainText(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                p_2 composerImpl2 = (p_2) composer2;
                if ((intValue2 & 3) != 2 || !composerImpl2.F()) {
                    TextComposables.PlainText(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131070);
                } else {
                    composerImpl2.W();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates with a fixed mergeFlags(7) and no gate; cases 4 and 7 follow the same
                // shape.
                EventScreensKt.SectionHeader(this.text, composer3, ComposeHelpers.mergeFlags(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                p_2 composerImpl3 = (p_2) composer4;
                if ((intValue3 & 3) != 2 || !composerImpl3.F()) {
                    // Same plain text as case 0, but with AppColors.surfaceVariant as the colour,
                    // and the final argument is 131066 instead of 131070.
                    TextComposables.PlainText(this.text, null, AppColors.surfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 131066);
                } else {
                    composerImpl3.W();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                BrowserScreens.BrowserHeader(this.text, composer5, ComposeHelpers.mergeFlags(7));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                p_2 composerImpl4 = (p_2) composer6;
                if ((intValue4 & 3) != 2 || !composerImpl4.F()) {
                    // Uses the fixed colour Color2.textColor and the titleStyle of the
                    // AppThemeColors that composerImpl4.j returns for AppThemeKey.localTheme, so
                    // the style follows whatever theme that key resolves to.
                    long color = Color2.textColor;
                    TextStyle textStyleHolder = ((AppThemeColors) composerImpl4.j(AppThemeKey.localTheme)).titleStyle;
                    TextComposables.PlainText(this.text, null, color, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, textStyleHolder, composerImpl4, 384, 3120, 55290);
                } else {
                    composerImpl4.W();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                p_2 composerImpl5 = (p_2) composer7;
                if ((intValue5 & 3) != 2 || !composerImpl5.F()) {
                    // Caption style from the same theme lookup, drawn in
                    // AppColors.primaryContainer.
                    TextStyle textStyleHolder2 = ((AppThemeColors) composerImpl5.j(AppThemeKey.localTheme)).captionStyle;
                    TextComposables.PlainText(this.text, null, AppColors.primaryContainer, 0L, null, 0L, null, null, 0L, 0, false, 2, 0, textStyleHolder2, composerImpl5, 0, 3072, 57338);
                } else {
                    composerImpl5.W();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountSettingsUi.SectionTitle(this.text, composer8, ComposeHelpers.mergeFlags(7));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                p_2 composerImpl6 = (p_2) composer9;
                if ((intValue6 & 3) != 2 || !composerImpl6.F()) {
                    // Here text is not shown: taskIconUrl takes it with a fixed SVG file name, and
                    // the image is a 20-unit square with a fixed content description.
                    Modifier iconModifier = SizeModifiers.squareSize(ModifierCompanion.base, 20);
                    RemoteImages.RemoteImage(TaskComponentsKt.taskIconUrl(this.text, "close-sidebar-gray.svg"), "Закрыть", iconModifier, null, composerImpl6, 432, 4088);
                } else {
                    composerImpl6.W();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                p_2 composerImpl7 = (p_2) composer10;
                if ((intValue7 & 3) != 2 || !composerImpl7.F()) {
                    TextComposables.PlainText(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 131070);
                } else {
                    composerImpl7.W();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                CallScreenKt.CallTitle(this.text, composer11, ComposeHelpers.mergeFlags(1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                p_2 composerImpl8 = (p_2) composer12;
                // Gate for cases 11, 12, 13 and 15: T receives the low bit of changed and whether
                // its low two bits differ from 2. For example, changed 3 gives T(1, true) and
                // changed 2 gives T(0, false).
                if (composerImpl8.T(intValue8 & 1, (intValue8 & 3) != 2)) {
                    s_2 measurePolicy = ColumnLayouts.columnPolicy(AlignmentFactory.topArrangement, Alignments.startAlignment, composerImpl8, 0);
                    // The measure policy, hash, locals and modifier are gathered first and applied
                    // through the ComposeNodeFactories setters after the node step. The two texts
                    // and the spacer are emitted after those applies and before p(true).
                    int hashCode = Long.hashCode(composerImpl8.T);
                    i1_2 localMap = composerImpl8.l();
                    Modifier modifier = a_2.c(composerImpl8, ModifierCompanion.base);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl8.g0();
                    // S chooses between k(composeNodeFactory) and q0(); only the first path passes
                    // the factory.
                    if (composerImpl8.S) {
                        composerImpl8.k(composeNodeFactory);
                    } else {
                        composerImpl8.q0();
                    }
                    ComposeHelpers.applyProperty(composerImpl8, measurePolicy, ComposeNodeFactories.policySetter);
                    ComposeHelpers.applyProperty(composerImpl8, localMap, ComposeNodeFactories.localsSetter);
                    ComposeHelpers.applyKeyHash(composerImpl8, hashCode, ComposeNodeFactories.keyHashSetter);
                    ComposeHelpers.applyNodeHook(composerImpl8, ComposeNodeFactories.nodeHook);
                    ComposeHelpers.applyProperty(composerImpl8, modifier, ComposeNodeFactories.modifierSetter);
                    // Prefixes the stored text, so a text of "X" is shown as "Версия X".
                    String str = "Версия " + this.text;
                    TextStyle textStyleHolder3 = ((AppThemeColors) composerImpl8.j(AppThemeKey.localTheme)).captionStyle;
                    TextComposables.StyledText(str, null, AppColors.primaryContainer, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleHolder3, composerImpl8, 0, 0, 131066);
                    // An 8-unit-high spacer separates the label from the fixed description, which
                    // uses bodyStyle and AppColors.surfaceVariant.
                    LayoutColumn.addSpacer(composerImpl8, SizeModifiers.heightOf(ModifierCompanion.base, 8));
                    TextStyle textStyleHolder4 = ((AppThemeColors) composerImpl8.j(AppThemeKey.localTheme)).bodyStyle;
                    TextComposables.StyledText("Нативный клиент Nimbora: почта, файлы, календарь, контакты, задачи, конференции, поддержка.", null, AppColors.surfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleHolder4, composerImpl8, 6, 0, 131066);
                    composerImpl8.p(true);
                } else {
                    composerImpl8.W();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                p_2 composerImpl9 = (p_2) composer13;
                if (composerImpl9.T(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Cases 12 and 13 are identical: StyledText with no style and a final argument
                    // of 262142.
                    TextComposables.StyledText(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                } else {
                    composerImpl9.W();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                p_2 composerImpl10 = (p_2) composer14;
                if (composerImpl10.T(intValue10 & 1, (intValue10 & 3) != 2)) {
                    TextComposables.StyledText(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
                } else {
                    composerImpl10.W();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentSection.Section(this.text, composer15, ComposeHelpers.mergeFlags(1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                p_2 composerImpl11 = (p_2) composer16;
                if (composerImpl11.T(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Gated and with changed 0, whereas the default branch makes the same
                    // StyledButton call ungated with mergeFlags(1).
                    ButtonStyle.StyledButton(this.text, composerImpl11, 0);
                } else {
                    composerImpl11.W();
                }
                return Unit.INSTANCE;
            default:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for variant 16 and any other value outside 0 to 15, negatives included.
                ButtonStyle.StyledButton(this.text, composer17, ComposeHelpers.mergeFlags(1));
                return Unit.INSTANCE;
        }
    }
}
