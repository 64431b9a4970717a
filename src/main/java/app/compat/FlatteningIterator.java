/*
 * Walks a tree depth-first in pre-order. Each element is returned first, then, if the transform
 * gives it a non-empty iterator, all of its descendants come before its next sibling. A stack
 * holds the parent-level iterators that are suspended while a child level is being read.
 */
package app.compat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FlatteningIterator implements Iterator {
    private final Function1 transform;
    private final List stack;
    private Iterator current;

    public FlatteningIterator(Iterator it, Function1 function1) {
        transform = function1;
        stack = new ArrayList();
        current = it;
    }

    // Descends into the element's children, or climbs back up past exhausted levels.
    private final void expand(Object object) {
        // A null or empty iterator from the transform means the element has no children.
        Iterator iterator = (Iterator)transform.invoke(object);
        if (iterator != null && iterator.hasNext()) {
            stack.add(current);
            current = iterator;
        } else {
            // Exhausted levels are popped until one has elements left, which lets hasNext simply
            // check current. For example, with roots [A, B] where A has child a1: next returns A
            // and pushes the root iterator; next returns a1, whose level is now empty, so it pops
            // back; then next returns B.
            while(!current.hasNext() && !stack.isEmpty()) {
                current = (Iterator)CollectionsKt.last(stack);
                CollectionsKt.removeLast(stack);
            }
        }

    }

    @Override
    public boolean hasNext() {
        return current.hasNext();
    }

    @Override
    public Object next() {
        Object value = current.next();
        expand(value);
        return value;
    }

    @Override
    public void remove() {
        // Removal is not supported, and every call throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
