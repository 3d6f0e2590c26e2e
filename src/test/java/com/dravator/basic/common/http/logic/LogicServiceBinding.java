package com.dravator.basic.common.http.logic;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the presenters' request path: Robolectric does not start bound services, so the
 * app's bindService(ALogicService) is answered here with a real, created service, as the system
 * would; await() runs the main looper until the replies have come back.
 */
public final class LogicServiceBinding {

    private LogicServiceBinding() {
    }

    public static ALogicService install() {
        Application app = RuntimeEnvironment.getApplication();
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, ALogicService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ALogicService.class), binder);
        return service;
    }

    /** Runs the main looper until done holds (the requests run on worker threads), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reply within 10 s");
    }
}
