// Stand-in: the library function behind this short name is not known. Its one caller
// (ComposeContentLambda2 kind 4, which nothing builds) hands it only a content lambda, which it runs.
package tq

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic fun d(content: b3.j_2, composer: Composer, changed: Int) {
        content.invoke(composer, changed and 0xE)
    }
}
