package com.state.service;

import java.util.ServiceLoader;

public class ServiceHelper {
	// The implementation registered for the type in META-INF/services.
	public static <T> T getBean(Class<T> type){
		// Throws NoSuchElementException when none is registered; with several, returns the first
		// found.
		return ServiceLoader.load(type).iterator().next();
	}
}
