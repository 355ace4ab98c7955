/*
 * Shared long-click listener that returns true, marking every long click as handled so no other
 * long-click handling runs.
 */
package listeners;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
