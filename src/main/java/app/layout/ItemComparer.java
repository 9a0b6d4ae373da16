/*
 * Contract to compare two items, report marker, length and pad values, and copy ranges between
 * buffers.
 */
package app.layout;

import ho.e_2;

import ko.w_2;

public interface ItemComparer {
    int compareItems(e_2 leftItem, e_2 rightItem);

    char getMarker();

    int getLength();

    char getPadChar();

    void copyRange(w_2 sourceBuffer, w_2 targetBuffer, int count);
}
