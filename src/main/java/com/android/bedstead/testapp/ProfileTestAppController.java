package com.android.bedstead.testapp;

import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.ProfileConnector;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * <p>Implements cross-profile sender functionality on {@link TestAppController}.
 */
public interface ProfileTestAppController {
  /**
   * Construct a {@link ProfileTestAppController} to communicate with another profile.
   */
  static ProfileTestAppController create(ProfileConnector crossProfileConnector) {
    // The connector is passed straight to DefaultProfileTestAppController. No null check or
    // caching happens here, so each call builds a new controller. Of the accessors below, only
    // current() returns a sender that cannot throw UnavailableProfileException. Every other
    // accessor returns one that may throw when its profile is unavailable.
    return new DefaultProfileTestAppController(crossProfileConnector);
  }

  /**
   * Calls methods in the current profile.
   *
   * <p>Methods will be executed directly, rather than on another profile.
   */
  ProfileTestAppController_SingleSender current();
  /**
   * Calls methods on the secondary profile.
   */
  ProfileTestAppController_SingleSenderCanThrow secondary();
  /**
   * Calls methods on the primary profile.
   */
  ProfileTestAppController_SingleSenderCanThrow primary();
  /**
   * Calls methods on the work profile.
   */
  ProfileTestAppController_SingleSenderCanThrow work();
  /**
   * Calls methods on the personal profile.
   */
  ProfileTestAppController_SingleSenderCanThrow personal();
  /**
   * Calls methods on the profile of the given type.
   */
  ProfileTestAppController_SingleSenderCanThrow profile(Profile profile);
  /**
   * Calls methods on the other profile.
   */
  ProfileTestAppController_SingleSenderCanThrow other();
  /**
   * Calls method on the given profiles.
   *
   * <p>The method will be executed on all given profiles which are available, ignoring any that are
   * not available.
   */
  ProfileTestAppController_MultipleSender profiles(Profile... profiles);
  /**
   * Calls Methods on all suppliers.
   */
  ProfileTestAppController_MultipleSender suppliers();
  /**
   * Calls methods on both the work and personal profiles.
   */
  ProfileTestAppController_MultipleSender both();
}
