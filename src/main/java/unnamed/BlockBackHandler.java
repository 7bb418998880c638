/*
 * System back on the block screen: the same exit as its button, in the screen's mode.
 */
package unnamed;

import com.app.myfriend.BlockActivity;

public final class BlockBackHandler extends Switchable {
    public final BlockActivity activity;
    public final boolean isRestore;

    public BlockBackHandler(BlockActivity activity, boolean isRestore) {
        super(true);
        this.activity = activity;
        this.isRestore = isRestore;
    }

    @Override
    public final void onUpdate() {
        new BlockExitListener(activity, isRestore).onClick(null);
    }
}
