/*
 * Supplies three composable bodies, picked by $arity. Variant 0 lays out one share-section row per
 * fixed label, each with its own remembered PathAction that passes the label to onSelect. Variant
 * 1 forwards query and onSelect to ComposeScreens.showPreviewItem. Any other $arity shows a z6_2.g
 * button wired to a remembered ValueEmitter, only while query is non-empty.
 */
package app.files;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.calendar.PathAction;
import app.mail.ComposeScreens;
import app.talk.ValueEmitter;
import app.ui.ButtonStyle;
import app.compose.content.z6_2;

public final class SectionListContent implements Function2 {
    public final int $arity;
    public final String query;
    public final dm.c_2 onSelect;

    /**
     * Always builds variant 1.
     */
    public SectionListContent(int i, dm.c_2 onSelect, String query) {
        this.$arity = 1;
        this.query = query;
        this.onSelect = onSelect;
    }

    public SectionListContent(String query, dm.c_2 onSelect, int i, byte b) {
        this.$arity = i;
        this.query = query;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $arity = this.$arity;
        Composer $composer = (Composer) obj;
        Integer $changed = (Integer) obj2;
        switch ($arity) {
            case 0:
                {
                    t2.p_2 composerImpl;
                    // The rows are skipped and W is called only when ($changed & 3) equals 2 and F
                    // returns true; F is not called otherwise, because && short-circuits. For
                    // example $changed 2 reaches F, while 0 or 3 go straight to the rows.
                    if (($changed.intValue() & 3) == 2 && (composerImpl = (t2.p_2) $composer).F()) {
                        composerImpl.W();
                    } else {
                        for (String section : (List<String>) k0.k.H(new String[]{"Предоставленные вам",
                                "Доступные для других",
                                "Доступные по ссылке",
                                "Запросы файлов",
                                "Удалённые общие ресурсы",
                                "Ожидающие подтверждения"})) {
                            t2.p_2 sectionComposer = (t2.p_2) $composer;
                            dm.c_2 callback = onSelect;
                            // Both checks run because | does not short-circuit; a new PathAction
                            // is made when either reports a change or Q returns t2.l.a, and
                            // otherwise the object from Q is reused.
                            boolean changed = sectionComposer.f(callback) | sectionComposer.f(section);
                            Object remembered = sectionComposer.Q();
                            if (changed || remembered == t2.l.a) {
                                remembered = new PathAction(1, callback, section);
                                sectionComposer.n0(remembered);
                            }
                            dm.a_2 onClick = (dm.a_2) remembered;
                            // Each row gets the same query and its own label.
                            BrowserScreens.ShareSectionRow(query, section, onClick, sectionComposer, 0);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    $changed.getClass();
                    int $dirty = t2.q_2.J(7);
                    ComposeScreens.showPreviewItem(query, onSelect, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Example: $changed 3 gives shouldCompose true and forceFlag 1; $changed 2
                    // gives false and 0; both are passed to T, whose result decides whether the
                    // body runs.
                    int intValue = $changed;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    t2.p_2 composerImpl = (t2.p_2) $composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        // Both branches pass a key to c0 and end with p(false); only a non-empty
                        // query builds the button.
                        if (query.length() > 0) {
                            composerImpl.c0(1604129974);
                            dm.c_2 valueCallback = onSelect;
                            boolean changedInstance = composerImpl.f(valueCallback);
                            Object objRH = composerImpl.Q();
                            if (changedInstance || objRH == t2.l.a) {
                                // Rebuilt only when f reports valueCallback changed or Q returns
                                // t2.l.a.
                                objRH = new ValueEmitter(7, valueCallback);
                                composerImpl.n0(objRH);
                            }
                            z6_2.g((dm.a_2) objRH, null, false, null, null, ButtonStyle.e, composerImpl, 1572864, 62);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(1604459597);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.W();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
