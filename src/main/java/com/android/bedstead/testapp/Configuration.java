/*
 * Empty class whose annotation names Provider as the provider for the cross-profile configuration.
 */
package com.android.bedstead.testapp;

import com.google.android.enterprise.connectedapps.annotations.CrossProfileConfiguration;

@CrossProfileConfiguration(providers = Provider.class)
public final class Configuration {}
