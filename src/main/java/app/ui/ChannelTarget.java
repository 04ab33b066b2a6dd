/*
 * Coil image target that reacts only to the start of a load, pushing the LoadingState2 singleton
 * into the wrapped channel; its error and success callbacks are empty.
 */
package app.ui;

import coil3.Image;
import coil3.target.Target;

import app.compose.LoadingState2;

import i2.y;
import i2.z;

public final class ChannelTarget implements Target {
    public final z channel;

    public ChannelTarget(z zVar) {
        this.channel = zVar;
    }

    @Override // coil3.target.Target
    public final void onError(Image image) {
    }

    @Override // coil3.target.Target
    public final void onStart(Image image) {
        // The channel must also be a y, or the cast below throws ClassCastException when a load
        // starts.
        LoadingState2 loadingState2 = LoadingState2.INSTANCE;
        ((y) this.channel).trySend_JP2dKIU(loadingState2);
    }

    @Override // coil3.target.Target
    public final void onSuccess(Image image) {
    }
}
