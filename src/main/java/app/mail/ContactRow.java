/*
 * Function2 called with a Composer and a changed-flags int that draws one of three small Compose
 * pieces from the strings f$0 and f$1, chosen by $r8$classId. Branch 0 draws a remote image whose
 * URL joins f$0, a theme image folder and f$1. Branch 1 draws an AccountSettingsUi.InfoRow. Any
 * other value draws a full-width row of two half-weight texts with a 44-unit spacer between them.
 * Every branch returns Unit.INSTANCE, and branch 2 builds its layout node in a fixed order: start
 * the node, create or reuse it, set its properties, emit its children, then end the group.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ContentScales;
import app.compose.content.TextComposables;
import app.ui.image.RemoteImages;

import checks.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.Arrangements;
import layout.Layouts;
import layout.RowMeasurePolicies;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.WeightModifier;

import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import node.UiNode;

import runtime.ComposeHelpers;
import t2.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import ui.Alignments;
import ui.ComposedModifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import util.HashUtil;

public final class ContactRow implements Function2 {
    public final int $r8$classId;
    public final String f$0;
    public final String f$1;

    /**
     * Selects the InfoRow branch (1) whatever the first argument is; the two strings become the
     * row's values.
     */
    public ContactRow(int i, String str, String str2) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$1 = str2;
    }

    /**
     * Lets the caller choose the branch directly through i.
     */
    public ContactRow(String str, String str2, int i, byte b) {
        this.$r8$classId = i;
        this.f$0 = str;
        this.f$1 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed int are 2 and the composer reports
                // skipping, the group is skipped instead of drawn; for example 6 & 3 = 2 skips,
                // while 7 & 3 = 3 draws.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The URL is built by joinPath from f$0, the theme image folder and f$1, and
                    // the image is given size 20 with FIT scaling.
                    RemoteImages.RemoteImage(HashUtil.joinPath(this.f$0, "/themes/examplecorp/images/mail/", this.f$1), null, SizeModifiers.size(ModifierCompanion.INSTANCE, 20), ContentScales.FIT, composer, 1573296, 4024);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // InfoRow gets flags computed from the constant 7 instead of the incoming int.
                AccountSettingsUi.InfoRow(this.f$0, this.f$1, composer2, ComposeHelpers.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                // Row with two equally weighted texts separated by a fixed spacer
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                // parametersChanged is false only when the low two bits equal 2, and changedBit
                // carries bit 0; shouldExecute combines them to decide between emitting the row
                // and skipping it.
                boolean parametersChanged = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(changedBit, parametersChanged)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
                    float outerPadding = 8;
                    float innerPadding = 6;
                    // A full-width modifier wrapped in padding 8, 6, 6, 8, in the order
                    // Layouts.padding takes its four sides.
                    Modifier padded = Layouts.padding(fillWidth, outerPadding, innerPadding, innerPadding, outerPadding);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 54);
                    // The key hash, the local map and the materialized modifier are captured
                    // before the node starts so they can be written onto it by the setters below.
                    int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(composerImpl, padded);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeFactories.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    // On first composition (inserting) a new node is built with the constructor
                    // factory; on recomposition the existing node is reused, and the property
                    // setters below run in both paths.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setNodeProperty(composerImpl, measurePolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeHelpers.setNodeProperty(composerImpl, localMap, ComposeNodeFactories.SET_RESOLVED_COMPOSITION_LOCALS);
                    ComposeHelpers.setCompositeKeyHash(composerImpl, keyHash, ComposeNodeFactories.SET_COMPOSITE_KEY_HASH);
                    ComposeHelpers.initNode(composerImpl, ComposeNodeFactories.INIT_NODE);
                    ComposeHelpers.setNodeProperty(composerImpl, materialized, ComposeNodeFactories.SET_MODIFIER);
                    float weight = 0.5F;
                    // Rejects weights that are not positive. With the constant 0.5 the check
                    // passes and the clamp to Float.MAX_VALUE keeps 0.5, so each text takes half
                    // of the width left after the 44-unit spacer.
                    if (!(0.5F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier firstWeight = new WeightModifier(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5F, true);
                    // Draws f$0 in the first weighted half of the row.
                    TextComposables.text(this.f$0, firstWeight, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262140);
                    Layouts.spacer(composerImpl, SizeModifiers.width(companion, 44));
                    if (!(0.5F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier secondWeight = new WeightModifier(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    // Draws f$1 in the second half, after the spacer.
                    TextComposables.text(this.f$1, secondWeight, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262140);
                    // Closes the group opened at startReusableNode, after both texts and the
                    // spacer have been emitted as its children.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
