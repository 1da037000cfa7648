/*
 * Runs every test against one BookServer shared by the whole JVM. The constructor publishes the
 * server's address as the zhijwxs.server system property before any test runs. The class loader
 * config leaves the bookserver package to the normal class loader, so every sandbox sees the same
 * server class and instance. settle and await run the main looper until network work is done or a
 * condition holds.
 */
package com.pelrimex.zhijwxs;

import android.os.Looper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import bookserver.BookServer;
import network.HttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test in Robolectric against the book server's stand-in. One server serves the whole JVM:
 * it stays outside Robolectric's class loaders, and the app finds it through AppConstants' setting.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            System.setProperty("zhijwxs.server", BookServer.shared().address());
        } catch (IOException e) {
            // If the server fails to start, the test class fails at construction.
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("bookserver")
                .build();
    }

    public static BookServer server() {
        try {
            return BookServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until every request is answered and its reply handled. */
    public static void settle() {
        // OkHttp runs calls off the main thread, so this waits until its dispatcher has no running
        // or queued calls. The final idle runs the replies that HttpClient posted back to the main
        // looper.
        await(() -> HttpClient.client.dispatcher().runningCallsCount() + HttpClient.client.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets posted replies run; they may start new requests or change the
            // condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives OkHttp's threads time to progress between checks. If the
                // condition has not held after ten seconds, the test fails with "timed out".
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
