package app.lambdas

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.mapAnnotations with a compiled transform lambda (app.ui8.q0's restyling in LambdaDispatch kind 27). */
@Suppress("UNCHECKED_CAST")
fun AnnotatedString.b(transform: (Any?) -> Any?): AnnotatedString =
    mapAnnotations { transform(it) as AnnotatedString.Range<out AnnotatedString.Annotation> }
