package m7

import androidx.lifecycle.ViewModelProvider

/** lifecycle's DefaultViewModelProviderFactory under its R8 name: a the instance (builds view models by their no-argument constructor). */
object b_2 {
    @JvmField val a: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
