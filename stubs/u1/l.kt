// Stand-in: the library function behind u1.l.c is not known. Its one caller (ComposeContentLambda2
// kind 5, which nothing builds) hands it only a content lambda, which it runs.
package u1

import androidx.compose.runtime.Composer

object l {
    @JvmStatic fun c(content: b3.j_2, composer: Composer, changed: Int) {
        content.invoke(composer, changed and 0xE)
    }
}
