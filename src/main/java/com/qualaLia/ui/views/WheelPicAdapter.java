package com.qualaLia.ui.views;

public interface WheelPicAdapter<T> {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Reverse lookup of getItem, mapping an item back to its index.
     */
    int indexOf(T o);
}
