// Stand-in for the wheel-view library's selection callback (LoopView-style pickers, which the
// registry does not serve): told the new index when the user turns a LoopView.
package picker;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
