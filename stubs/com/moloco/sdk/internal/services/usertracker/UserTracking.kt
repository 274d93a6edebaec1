// Stand-in for the Moloco SDK's user tracker, storage and state store: plain holders of what they are given.
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.PreferencesService

interface UserTracker

class UserTrackerImpl(val preferences: PreferencesService) : UserTracker

interface UserStorage

class UserStorageImpl : UserStorage

interface UserStateStore

class UserStateStoreImpl(val storage: UserStorage, val tracker: UserTracker) : UserStateStore
