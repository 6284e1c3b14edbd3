package com.renlafen.activity;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The LED flash through the system "hardware" service (IHardwareService.setFlashlightEnabled)
 * that older devices offer. Where that service or method is missing the constructor throws;
 * CoolClock$9 catches that and, either way, goes on to light the torch through the camera or the
 * screen.
 */
class MyFlashLight {
	private final Object service;
	private final Method setFlashlightEnabled;

	MyFlashLight() throws Exception {
		Object binder = Class.forName("android.os.ServiceManager")
				.getMethod("getService", String.class).invoke(null, "hardware");
		service = Class.forName("android.os.IHardwareService$Stub")
				.getMethod("asInterface", IBinder.class).invoke(null, binder);
		setFlashlightEnabled = service.getClass().getMethod(
				"setFlashlightEnabled", boolean.class);
	}

	void enable(boolean on) throws Exception {
		setFlashlightEnabled.invoke(service, on);
	}
}
