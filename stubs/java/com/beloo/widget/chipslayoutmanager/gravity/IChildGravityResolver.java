// Stand-in for beloo ChipsLayoutManager (not served by the registry): gravity of an item inside its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
