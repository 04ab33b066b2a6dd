/*
 * Bundles one of four deferred calls into a single Runnable. The constructor stores a selector and
 * four untyped arguments, and run() casts them to the parameter types of the chosen static method
 * and invokes it. Kind 0 goes to the transport scheduler, 1 to the audio sink, 2 to the work
 * schedulers, and any other value to the crash-report user metadata. Callers must pass the
 * arguments in the order and types that kind expects, or run() throws ClassCastException.
 */
package app.background.dispatch;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;

public final class SwitchingRunnable implements Runnable {
    /**
     * Selects the target in run(); arg0 to arg3 are that target's parameters in order.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public SwitchingRunnable(int kind, Object arg0, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultScheduler.b(
                        (DefaultScheduler) this.arg0,
                        (TransportContext) this.arg1,
                        (TransportScheduleCallback) this.arg2,
                        (EventInternal) this.arg3);
                return;
            case 1:
                DefaultAudioSink.c(
                        (AudioTrack) this.arg0,
                        (AudioSink.Listener) this.arg1,
                        (Handler) this.arg2,
                        (AudioSink.AudioTrackConfig) this.arg3);
                return;
            case 2:
                Schedulers.b(
                        (List) this.arg0,
                        (WorkGenerationalId) this.arg1,
                        (Configuration) this.arg2,
                        (WorkDatabase) this.arg3);
                return;
            // Every kind other than 0, 1 or 2 lands here, so an out-of-range value runs the
            // metadata call instead of failing.
            default:
                UserMetadata.c((UserMetadata) this.arg0, (String) this.arg1, (Map) this.arg2, (List) this.arg3);
                return;
        }
    }
}
