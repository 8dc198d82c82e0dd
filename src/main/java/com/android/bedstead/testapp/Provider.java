/*
 * Both objects are made once, in the constructor, and every provide call returns that same object.
 * TargetedRemoteActivity needs the context because it registers lifecycle callbacks on the
 * application as soon as it is built.
 */
package com.android.bedstead.testapp;

import android.content.Context;

/**
 * Provides the cross-profile types of one profile, one instance each, so that state kept by one
 * call is there for the next.
 */
public final class Provider {
    private final TestAppController testAppController = new TestAppController();
    private final TargetedRemoteActivity targetedRemoteActivity;

    public Provider(Context context) {
        targetedRemoteActivity = new TargetedRemoteActivity(context);
    }

    public TestAppController provideTestAppController() {
        return testAppController;
    }

    public TargetedRemoteActivity provideTargetedRemoteActivity() {
        return targetedRemoteActivity;
    }
}
