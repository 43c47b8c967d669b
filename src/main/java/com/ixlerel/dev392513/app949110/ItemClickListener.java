/*
 * Callback for a tap on a list item, identified by its position.
 */
package com.ixlerel.dev392513.app949110;

public interface ItemClickListener
{
    void onItemClick(int position);
}
