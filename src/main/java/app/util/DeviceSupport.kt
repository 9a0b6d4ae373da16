/*
 * Gathers device-facing helpers around an optional Context: choosing a MediaCodec adapter by API
 * level and device feature, running fingerprint authentication with a shared cancellation object,
 * classifying image MIME types, downloading a file into the cache directory, building a theme
 * store for the current user, and creating a typeface with font variation settings. Most instance
 * methods dereference context with !!, so they need an instance built with a Context; the codec
 * adapter path alone tolerates a null context.
 */
package app.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.lifecycle.o1_2
import app.account.ClientProvider
import app.api.ApiService
import app.auth.AuthSession
import app.biometric.FingerprintCallbackAdapter
import app.codec.SyncCodecAdapterFactory
import app.core.ColorUtils
import app.core2.ChatRoute
import app.core4.DispatchHolder
import app.coroutines2.CurrentUserProvider
import app.decoder.CodecConfiguration
import app.fonts.FontPaintHolder
import app.fonts.ResourceFontSpec
import app.helpers.MiscUtils
import app.lockscreen.ThemeColor
import app.media.MimeTypeHelper
import app.media.TrackFormat
import app.mediautil.MediaLog
import app.mediautil.MediaUtil
import app.network.HttpClientFactory
import app.util5.fetchUserId
import app.renderer.RendererSupport
import app.resources.FontResources
import app.search.UserManager
import app.support.CallTask
import app.textformat.VariationSettingsFormatter
import app.textstyle.AxisValueFormatter
import app.theme.ThemeStore
import app.ui.binding.CryptoHolder
import users.ConversationUser
import java.io.File
import java.io.IOException
import java.security.Signature
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac

class DeviceSupport : CodecAdapterFactory {

	@JvmField
	var context: Context? = null

	constructor(context: Context, marker: Char) {
		this.context = context
	}

	constructor(context: Context, kind: Int) {
		// Kind 9 keeps the given context itself; every other kind stores its application context.
		when (kind) {
			6 -> this.context = context.applicationContext
			9 -> this.context = context
			else -> this.context = context.applicationContext
		}
	}

	constructor()

	@Throws(IOException::class)
	override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
		val sdkInt = Build.VERSION.SDK_INT
		// Below API 31 the asynchronous adapter is used only when a context is set, the API level
		// is at least 28 and the device reports one specific system feature; otherwise the
		// synchronous factory is used. From API 31 the asynchronous path is always taken.
		if (sdkInt < Build.VERSION_CODES.S) {
			val ctx = context
			if (ctx == null || sdkInt < Build.VERSION_CODES.P || !ctx.packageManager.hasSystemFeature(
					"com.amazon.hardware.tv_screen"
				)
			) {
				return SyncCodecAdapterFactory(1).createAdapter(configuration)
			}
		}

		// The track type used for logging and for both helper objects comes from the sample MIME
		// type, so configuration.format must be a TrackFormat.
		val trackType = MimeTypeHelper.trackTypeOf((configuration.format as TrackFormat).sampleMimeType)
		MediaLog.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeName(
			trackType
		))
		val base = MediaResource(
			MailAttachment(trackType, 0),
			MailAttachment(trackType, 1),
		)
		base.flag = true
		return base.createCodec(configuration)
	}

	fun authenticate(
		cryptoObject: CryptoHolder?,
		cancellationSignal: CallTask?,
		callback: DispatchHolder,
	) {
		val signal = cancellationSignal

		var androidCancellationSignal: CancellationSignal? = null
		if (signal != null) {
			// The Android signal is created once and stored on the CallTask under its lock, so
			// repeated calls share it; a task that was cancelled before this point cancels the new
			// signal at once.
			androidCancellationSignal = synchronized(signal) {
				if (signal.target as CancellationSignal? == null) {
					val created = CancellationSignal()
					signal.target = created
					if (signal.isCancelled()) {
						created.cancel()
					}
				}
				signal.target as CancellationSignal?
			}
		}

		// Without the fingerprint feature the manager is null and the whole call, including its
		// arguments, is skipped, so no callback adapter is created.
		getFingerprintManager(context!!)?.authenticate(
			run {
				var cipher: Cipher? = null
				var signature: Signature? = null
				var mac: Mac? = null

				if (cryptoObject != null) {
					mac = cryptoObject.mac as Mac?
					signature = cryptoObject.signature as Signature?
					cipher = cryptoObject.cipher as Cipher?
				}

				when {
					// When the holder carries several crypto primitives, a cipher wins over a
					// signature and a signature over a MAC; with none, authentication runs without
					// a crypto object.
					cipher != null -> FingerprintManager.CryptoObject(cipher)
					signature != null -> FingerprintManager.CryptoObject(signature)
					mac != null -> FingerprintManager.CryptoObject(mac)
					else -> null
				}
			},
			androidCancellationSignal,
			0, // flags
			FingerprintCallbackAdapter(callback),
			null, // handler
		)
	}

	companion object {
		@JvmStatic
		fun getFingerprintManager(context: Context): FingerprintManager? {
			return if (context.packageManager.hasSystemFeature("android.hardware.fingerprint")) {
				context.getSystemService(FingerprintManager::class.java)
			} else {
				null
			}
		}

		/*
		 * Returns an Int representing an image format support.
		 */
		@JvmStatic
		fun getImageFormatSupport(format: TrackFormat): Int {
			val sampleMimeType = format.sampleMimeType

			// A null or non-image MIME type gets 0 as the first argument, a listed image type gets
			// 4, AVIF gets 4 only from API 34, and any other image type, including AVIF on earlier
			// levels, falls through to 1.
			if (sampleMimeType == null || !MimeTypeHelper.isImage(sampleMimeType)) {
				return RendererSupport.create(0, 0, 0, 0)
			}

			when (sampleMimeType) {
				"image/avif" -> {
					if (Build.VERSION.SDK_INT >= 34) {
						return RendererSupport.create(4, 0, 0, 0)
					}
				}
				"image/heic",
				"image/heif",
				"image/jpeg",
				"image/webp",
				"image/bmp",
				"image/png" -> {
					return RendererSupport.create(4, 0, 0, 0)
				}
			}

			return RendererSupport.create(1, 0, 0, 0)
		}
	}

	@Throws(IOException::class)
	fun downloadFile(call: AuthSession, relativePath: String, fileName: String): File {
		val client = ClientProvider.getOrCreateClient(
			call.username,
			call.appPassword,
			call.trustAllCerts
		)

		// A stored user id avoids the lookup; only a null one is fetched.
		val userId = call.davUserId ?: fetchUserId(call)

		val url = ChatRoute.buildDownloadUrl(call.serverUrl, userId, relativePath)
		val request = o1_2(4)
		request.l0(url)
		request.U("Accept", "*/*")
		request.M()

		val response = client.newCall(request.v()).execute()
		val body = response.body
		return response.use {
			// The use block closes the response on both the success and the error path, and the
			// exception message carries the HTTP status code.
			if (!response.isSuccessful || body == null) {
				throw IllegalStateException("Не удалось скачать файл (HTTP ${response.code})")
			}

			val dir = File(context!!.cacheDir, "download_files").apply { mkdirs() }
			// Replaces each backslash, slash, colon, asterisk, question mark, quote, angle bracket
			// and pipe with an underscore, so a/b:c.txt is stored as a_b_c.txt; an existing file
			// with that name is overwritten.
			val safeName = Pattern.compile("[\\\\/:*?\"<>|]").matcher(fileName).replaceAll("_")
			val target = File(dir, safeName)

			body.byteStream().use { inputStream ->
				target.outputStream().use { outputStream ->
					inputStream.copyTo(outputStream)
				}
			}
			target
		}
	}

	fun getThemingProvider(): ThemeStore {
		val userManager = UserManager(ApiService(HttpClientFactory()))
		val userProvider = CurrentUserProvider(userManager)
		val colorUtils = ColorUtils(context!!)
		// Entries are keyed by the current user id, or by "NULL" when no user is returned; the map
		// is local to this call, so each call builds a fresh ThemeStore.
		val providers = ConcurrentHashMap<String, ThemeStore>()

		val conversationUser = userProvider.currentUser().blockingGet() as ConversationUser?
		val currentUserId = conversationUser?.userId ?: "NULL"
		if (!providers.containsKey(currentUserId)) {
			val provider = run {
				val capabilities = conversationUser?.capabilities
				val themingCapability = capabilities?.themingCapability
				val colorProvider = ThemeColor(themingCapability, colorUtils)
				ThemeStore(colorProvider)
			}
			providers[currentUserId] = provider
		}
		return providers[currentUserId]!!
	}

	fun createTypeface(font: ResourceFontSpec?): Typeface? {
		val context = this.context
		if (font !is ResourceFontSpec) {
			return null
		}
		var baseTypeface: Typeface? = FontResources.loadFont(context!!, font.resId)!!
		val axisValues = font.variationSettings
		val sdkInt = Build.VERSION.SDK_INT
		if (baseTypeface != null && !axisValues.settings.isEmpty()) {
			// One Paint is kept in a shared holder and reused; its variation settings are reset
			// before the base typeface is applied so that settings from an earlier font do not
			// carry over.
			var paint = FontPaintHolder.paintCache.get() as Paint?
			if (paint == null) {
				paint = Paint()
				FontPaintHolder.paintCache.set(paint)
			}
			paint.setFontVariationSettings(null)
			paint.setTypeface(baseTypeface)
			val displayScale = MiscUtils.createDisplayScale(context)
			// Android marks an unset adjustment with Int.MAX_VALUE, so the adjustment counts only
			// from API 31 and only when one is set.
			val fontWeightAdjustment =
				if (sdkInt >= Build.VERSION_CODES.S && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE) {
					context.resources.configuration.fontWeightAdjustment
				} else {
					0
				}
			var fontVariationSettings: String
			if (fontWeightAdjustment == 0) {
				fontVariationSettings = VariationSettingsFormatter.joinSettings(axisValues.settings, null, AxisValueFormatter(displayScale), 31)
			} else {
				fontVariationSettings = VariationSettingsFormatter.joinSettings(axisValues.settings, null, AxisValueFormatter(displayScale), 31)
				// The adjustment is added to the regular weight 400 and kept within 1 to 1000: an
				// adjustment of 300 appends 'wght' 700.0, and -500 clamps to 1.0.
				val adjustedWeight = (fontWeightAdjustment + 400.0f).coerceIn(1.0f, 1000.0f)
				val separator = if (!axisValues.settings.isEmpty()) "," else ""
				fontVariationSettings = "$fontVariationSettings$separator'wght' $adjustedWeight"
			}
			paint.setFontVariationSettings(fontVariationSettings)
			// Reads back the Paint's typeface after the settings are applied; with no settings the
			// loaded typeface is returned unchanged.
			baseTypeface = paint.getTypeface()
		}
		return baseTypeface
	}
}
