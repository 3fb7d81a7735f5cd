/*
 * Robolectric shadow for JavaHelper, active only in tests that name it in @Config, whose
 * backAction appends each result string to one static list.
 */
package com.obbetor.jni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays the game's native side: records each backAction call. */
@Implements(JavaHelper.class)
public class ShadowJavaHelper {
	/**
	 * Static and shared by every test in the JVM, so callers clear it before each purchase whose
	 * calls they check.
	 */
	public static final List<String> backActions = new ArrayList<String>();

	@Implementation
	protected static void backAction(String result) {
		backActions.add(result);
	}
}
