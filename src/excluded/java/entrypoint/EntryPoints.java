/*
 * Resolves an entry point of the requested class from the application context's component source,
 * rejecting null arguments first.
 */
package entrypoint;

import android.content.Context;

import components.ComponentEntryPoints;

import contexts.ComponentSource;

import z5.Intrinsics;

public final class EntryPoints {

    public static final EntryPoints INSTANCE;

    private EntryPoints() {
    }

    public static final Object getEntryPoint(Context context, Class entryPoint) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        // Any Context of the same app yields the same lookup argument here.
        return ComponentEntryPoints.get(ComponentSource.from(context.getApplicationContext()), entryPoint);
    }

    static {
        EntryPoints instance = new EntryPoints();
        INSTANCE = instance;
    }
}
