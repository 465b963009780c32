// Stand-in for Minecraft 1.20.1's NonNullList: a fixed-size list with no null elements.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/**
 * clear() throws UnsupportedOperationException here; Minecraft's NonNullList instead resets each
 * slot to the fill value.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final Object[] elements;

    private NonNullList(Object[] elements) { this.elements = elements; }

    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        Object[] elements = new Object[size];
        Arrays.fill(elements, Objects.requireNonNull(fill));
        return new NonNullList<>(elements);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) { return (E) elements[index]; }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        elements[index] = Objects.requireNonNull(element);
        return old;
    }

    @Override
    public int size() { return elements.length; }
}
