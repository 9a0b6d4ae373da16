/*
 * Checks the application object Robolectric creates from the manifest. Its onCreate must give
 * ClientProvider a shared HTTP client with a 20 MiB disk cache under cacheDir/http-cache, and
 * per-account clients must reuse that cache. Its image loader must decode SVG and keep hardware
 * bitmaps off.
 */
package ru.torvanex.pelrotra.mobile

import app.account.ClientProvider
import coil.decode.SvgDecoder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class F7MobileAppTest {

    @Test
    fun onCreateSetsUpTheSharedHttpClientWithA20MibCache() {
        // The manifest names .F7MobileApp, so Robolectric creates it and runs onCreate.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is F7MobileApp)

        val cache = ClientProvider.httpClient.cache
        assertNotNull(cache)
        assertEquals(File(app.cacheDir, "http-cache"), cache!!.directory)
        // 20 × 1024 × 1024 = 20,971,520 bytes.
        assertEquals(20L * 1024 * 1024, cache.maxSize())
        // No per-account client exists yet, so the one built below is created fresh from the
        // shared client.
        assertTrue(ClientProvider.clientCache.isEmpty())

        // Per-account clients are built from the shared client, so they share its cache.
        val client = ClientProvider.getOrCreateClient("alice", "app-password", false)
        assertEquals(cache, client.cache)
    }

    @Test
    fun createImageLoaderDecodesSvgWithoutHardwareBitmaps() {
        val app = RuntimeEnvironment.getApplication() as F7MobileApp

        val loader = app.createImageLoader()

        assertTrue(loader.components.decoderFactories.any { it is SvgDecoder.Factory })
        // allowHardware false makes the loader's default requests produce software bitmaps.
        assertFalse(loader.defaults.allowHardware)
    }
}
