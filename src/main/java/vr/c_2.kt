package vr

/** Posted on the app's event bus once a conversation was renamed (DispatchFunction kind 22). */
class c_2
