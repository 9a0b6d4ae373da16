package collect;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Guava's ImmutableList iterator (AbstractIndexedListIterator) under an invented name: a read-only ListIterator over a list. */
public final class ObjectAdapter implements ListIterator<Object> {
    private final List<?> list;
    private int position;

    /**
     * Unlike Guava, which throws IndexOutOfBoundsException for a starting position below zero or
     * past the list's size, this stub accepts any position.
     */
    public ObjectAdapter(List<?> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
