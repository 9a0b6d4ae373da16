/*
 * Wraps one filter rule held as a vo.c_2 object and reads its "actions" and "tests" arrays into
 * lists. isSimpleRule combines both readers to decide whether the rule fits a single-test form
 * with only filing and flag actions.
 */
package app.mail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SieveRule {
    public final vo.c_2 script;

    public SieveRule(vo.c_2 jsonObject) {
        this.script = jsonObject;
    }

    /** The rule's JSON as saved back to the server. */
    public final vo.c_2 getJson() {
        return this.script;
    }

    /**
     * Walks the "actions" array by index and keeps each element that array.e returns as non-null;
     * a missing array gives an empty list rather than null.
     */
    public final List<vo.c_2> getActions() {
        List list;
        vo.a_2 array = this.script.m("actions");
        if (array != null) {
            Iterable iterableRange = l0.f_2.G(0, array.s.size());
            list = new ArrayList();
            Iterator it = iterableRange.iterator();
            while (it.hasNext()) {
                vo.c_2 object = array.e(((jm.c_2) it).nextInt());
                if (object != null) {
                    list.add(object);
                }
            }
        } else {
            list = null;
        }
        return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
    }

    /**
     * Each non-null test becomes a triple of field, operator and values. A test with no "values"
     * array gets an empty values list, and a missing "tests" array gives an empty result.
     */
    public final List<pl.p_2<String, String, List<String>>> getTests() {
        List list;
        vo.a_2 array = this.script.m("tests");
        List linkedList = kotlin.collections.CollectionsKt.emptyList();
        if (array != null) {
            rl.b_2 builder = k0.k.i();
            int size = array.s.size();
            for (int i = 0; i < size; i++) {
                vo.c_2 object = array.e(i);
                if (object != null) {
                    vo.a_2 array2 = object.m("values");
                    if (array2 != null) {
                        jm.b_2 iterableRange = l0.f_2.G(0, array2.s.size());
                        list = new ArrayList(ql.l.e0(iterableRange, 10));
                        Iterator it = iterableRange.iterator();
                        while (true) {
                            jm.c_2 intIterator = (jm.c_2) it;
                            if (!intIterator.hasNext()) {
                                break;
                            }
                            list.add(array2.g(intIterator.nextInt()));
                        }
                    } else {
                        list = null;
                    }
                    if (list == null) {
                        list = kotlin.collections.CollectionsKt.emptyList();
                    }
                    builder.add(new pl.p_2(object.p("field", ""), object.p("operator", "contains"), list));
                }
            }
            linkedList = k0.k.e(builder);
        }
        return linkedList == null ? kotlin.collections.CollectionsKt.emptyList() : linkedList;
    }

    /**
     * True only when there is exactly one test and every action type is fileinto, addflag or
     * addsystemflag, and a rule with no actions counts as simple. For example, one test with
     * fileinto and addflag gives true, one test with a redirect action gives false, and two tests
     * give false at once.
     */
    public final boolean isSimpleRule() {
        if (getTests().size() != 1) {
            return false;
        }
        List actions = getActions();
        if (actions.isEmpty()) {
            return true;
        }
        Iterator it = actions.iterator();
        while (it.hasNext()) {
            if (!ql.j_2.g0(new String[]{"fileinto", "addflag", "addsystemflag"}).contains(((vo.c_2) it.next()).p("type", ""))) {
                return false;
            }
        }
        return true;
    }
}
