package f1;

import androidx.collection.MutableScatterMap;

/**
 * androidx.collection MutableScatterMap under its R8 name (the final class is held in real): a, b, c are
 * its metadata, keys and values arrays; f findInsertIndex (a new slot comes back inverted), g get,
 * k remove, l removeValueAt.
 */
public final class k0_2<K, V> {
    public final MutableScatterMap<K, V> real = new MutableScatterMap<>();

    public long[] getA() {
        return real.metadata;
    }

    public Object[] getB() {
        return real.keys;
    }

    public Object[] getC() {
        return real.values;
    }

    public int f(K key) {
        return real.findInsertIndex(key);
    }

    public V g(K key) {
        return real.get(key);
    }

    public V k(K key) {
        return real.remove(key);
    }

    public V l(int index) {
        return real.removeValueAt(index);
    }
}
