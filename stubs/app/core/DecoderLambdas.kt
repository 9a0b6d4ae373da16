package app.core

import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import kotlinx.coroutines.runBlocking

// The decoders' decode bodies under their R8 name a (Coil's decode lambdas), run to their result.

fun GifDecoder.Companion.a(decoder: GifDecoder) = runBlocking { decoder.decode() }

fun SvgDecoder.Companion.a(decoder: SvgDecoder) = runBlocking { decoder.decode() }
