/*
 * Defers one of six calls so it can run later as a Callable. The int chosen at construction picks
 * which helper or method gets the stored object when call runs.
 */
package androidx.work.impl.utils;

import android.content.res.AssetFileDescriptor;

import coil3.decode.StaticImageDecoderKt;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class c implements Callable {
	public final int a;
	public final Object b;

	public c(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	@Override
	public final Object call() throws IOException {
		switch (this.a) {
			case 0:
				return IdGenerator.b((IdGenerator) this.b);
			case 1:
				return StaticImageDecoderKt.a((AssetFileDescriptor) this.b);
			case 2:
				return CrashlyticsCore.b((CrashlyticsCore) this.b);
			case 3:
				return FirebaseInstallations.a((FirebaseInstallations) this.b);
			case 4:
				return ((RemoteConfigComponent) this.b).getDefault();
			// Kind 5 and any value outside 0 to 4 land here, so the stored object must be a
			// ConfigStorageClient. A wrong type fails with ClassCastException only at call time.
			default:
				return ((ConfigStorageClient) this.b).read();
		}
	}
}
