package app.compose.helpers;

import okio.ByteString;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

/**
 * Read-only list view over segments. The directory array is stored here, but no method in this
 * class reads it.
 */
public final class SegmentedByteStringList extends AbstractList implements RandomAccess {
    public static final int FIRST_INDEX = 0;
    public final int[] directory;
    public final ByteString[] segments;

    public SegmentedByteStringList(ByteString[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final boolean contains(Object element) {
        // Elements that are not ByteString return false here and never reach the superclass
        // lookup.
        return !(element instanceof ByteString) ? false : super.contains((ByteString) element);
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final Object get(int index) {
        // There is no range check here, so a bad index throws ArrayIndexOutOfBoundsException from
        // the array.
        return this.segments[index];
    }

    @Override // kotlin.collections.AbstractCollection
    public final int getSize() {
        return this.segments.length;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int indexOf(Object element) {
        // A non-ByteString element gives -1 without a search; lastIndexOf below does the same.
        return !(element instanceof ByteString) ? -1 : super.indexOf((ByteString) element);
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int lastIndexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) element);
    }
}
