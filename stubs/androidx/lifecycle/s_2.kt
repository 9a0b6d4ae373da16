package androidx.lifecycle

/** lifecycle-viewmodel-savedstate's LegacySavedStateHandleController.OnRecreation: recreated by its no-argument constructor. */
class s_2
