package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** HasDefaultViewModelProviderFactory (lifecycle): d = defaultViewModelProviderFactory, e = defaultViewModelCreationExtras. */
interface r_2 : HasDefaultViewModelProviderFactory {
    fun d(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun e(): CreationExtras = defaultViewModelCreationExtras
}
