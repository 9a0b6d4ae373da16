/*
 * Runs one of many unrelated callbacks, chosen by the case number fixed at construction, using the
 * constructor's payload as context and the invoke argument as input. Each case casts the payload
 * and the argument to the types it expects, so pairing a case number with the wrong payload type
 * fails with a ClassCastException only when the callback is invoked. Most cases act for their side
 * effects and return Unit. Others return a value: a Boolean, an updated event draft, a newly built
 * view, or the payload itself. Case 12 wraps another dispatcher, and the secondary constructor
 * builds that case.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.TraversableNode
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkInfo

import chatui.MessageDrawable
import app.ui4.TextFieldHost as VoiceMessageRow

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

import composer.MessageInputViewModel

import app.ui.compose2.u0_2

import dialogs.ConversationOperationsDialog as ConversationActionsDialog

import app.calendar.CalendarAttendeeItem as Attendee
import app.calendar.CalendarAttendeeSuggestion as Contact
import app.calendar.CalendarEventDraft as EventDraft
import app.calendar.CalendarLocationSuggestion as LocationOption

import app.collections.b0_2

import ru.torvanex.pelrotra.mobile.MainActivity

import app.background2.o0_2

import j2.x0_2

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.translate.ItemClickListener as LanguageItemClickListener

import listing.ListEntry

import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

import picker.OptionsAdapter

import ru.pelrotra.talk.location.GeocodingActivity
import ru.pelrotra.talk.translate.repositories.model.Language
import ru.pelrotra.talk.translate.ui.TranslateActivity
import ru.pelrotra.talk.ui.WaveformSeekBar
import ru.torvanex.pelrotra.mobile.R

import t2.z0_2

import translation.LanguagesError
import translation.LanguagesLoaded
import translation.TranslateState
import translation.TranslationError
import translation.TranslationLoading
import translation.TranslationSuccess

import viewholders.VoiceOutMessageViewHolder

import xj.s_2
import xj.t_2

/**
 * Single-argument callback whose behaviour is selected by [caseId] and which works on [payload].
 */
class CallbackDispatcher(val caseId: Int, val payload: Any?) : (Any?) -> Any? {

    /**
     * Always builds a case-12 dispatcher around the given dispatcher; the slot argument is neither
     * stored nor read.
     */
    constructor(dispatcher: CallbackDispatcher, slot: ba.j_2) : this(12, dispatcher)

    override fun invoke(o: Any?): Any? {
        // Every branch returns, so control never falls out of the when. Any case number outside 0
        // to 28 reaches the else branch.
        when (caseId) {
            0 -> {
                // SerializerDescriptorHolder passes a case-0 dispatcher to u_2.f as its builder
                // action. This branch replaces the builder's a with an empty list, whatever it
                // held before.
                val builder = o as cn.a_2
                builder.a = emptyList<Any>()
                return Unit
            }
            1 -> {
                (this.payload as AtomicInteger).set(0)
                return Unit
            }
            2 -> {
                val translateActivity = payload as TranslateActivity
                val state = o as TranslateState
                // A state that matches none of these branches leaves the screen unchanged.
                when (state) {
                    is TranslationLoading -> {
                        // The spinners are disabled while a request is running, so the languages
                        // cannot be changed mid-translation. In these visibility writes, 8 is
                        // View.GONE and 0 is View.VISIBLE.
                        translateActivity.enableSpinners(false)
                        (translateActivity.binding.translatedMessageContainer as LinearLayout).visibility = 8
                        (translateActivity.binding.progressBar as ProgressBar).visibility = 0
                        (translateActivity.binding.resultButton as MaterialButton).visibility = 8
                    }
                    is TranslationSuccess -> {
                        // The new text is written into the container before it is shown. The
                        // spinners are re-enabled last, after the result is visible.
                        val string2: String = state.text
                        (translateActivity.binding.progressBar as ProgressBar).visibility = 8
                        (translateActivity.binding.translatedMessageContainer as LinearLayout).visibility = 0
                        (translateActivity.binding.translatedMessageTextview as TextView).text = string2
                        (translateActivity.binding.resultButton as MaterialButton).visibility = 0
                        translateActivity.enableSpinners(true)
                    }
                    is TranslationError -> {
                        (translateActivity.binding.progressBar as ProgressBar).visibility = 8
                        // On error the translated container keeps whatever visibility it had
                        // before. Only the progress bar is hidden, before the dialog is shown.
                        translateActivity.enableSpinners(true)
                        translateActivity.showDialog(
                            R.string.translation_error_title,
                            R.string.translation_error_message
                        )
                    }
                    is LanguagesError -> {
                        (translateActivity.binding.progressBar as ProgressBar).visibility = 8
                        // This is the same recovery as a translation error, except that the dialog
                        // uses the strings for languages.
                        translateActivity.enableSpinners(true)
                        translateActivity.showDialog(
                            R.string.languages_error_title,
                            R.string.languages_error_message
                        )
                    }
                    is LanguagesLoaded -> {
                        // The dropdown labels are rebuilt from the loaded language pairs, and the
                        // activity keeps the raw list for later lookups.
                        val list: List<Language> = state.languages
                        Log.d(TranslateActivity.TAG, "Languages are: $list")
                        translateActivity.languages = list
                        // Each label set starts with a fixed entry: device settings for targets
                        // and detect language for sources. mutableSetOf keeps insertion order and
                        // drops duplicates, so that fixed entry stays first and becomes the
                        // preselected item below.
                        val arrayList: MutableSet<String> =
                            mutableSetOf(translateActivity.getResources().getString(R.string.translation_device_settings))
                        val arrayList2: MutableSet<String> =
                            mutableSetOf(translateActivity.getResources().getString(R.string.translation_detect_language))
                        val it: Iterator<Language> = translateActivity.languages!!.iterator()
                        while (true) {
                            if (!it.hasNext())
                                break
                            val next: Language = it.next()
                            // Source labels are skipped when the pair's source is the device
                            // language. Example: on a device set to "en", a pair from "en" to "de"
                            // adds only its target label, while a pair from "de" to "en" adds both
                            // of its labels.
                            if (next.from != Locale.getDefault().getLanguage()) {
                                // The !! throws a NullPointerException if any language has no
                                // label.
                                val fromLabel: String = next.fromLabel!!
                                arrayList2.add(fromLabel)
                            }
                            val toLabel: String = next.toLabel!!
                            arrayList.add(toLabel)
                        }
                        // The sets are turned into arrays in insertion order, so index 0 holds the
                        // fixed entry.
                        translateActivity.fromLabels = arrayList2.toTypedArray()
                        translateActivity.toLabels = arrayList.toTypedArray()
                        translateActivity.viewThemeUtils.material.colorTextInputLayout(
                            translateActivity.binding.toLanguageInputLayout as TextInputLayout
                        )
                        translateActivity.viewThemeUtils.material.colorTextInputLayout(
                            translateActivity.binding.fromLanguageInputLayout as TextInputLayout
                        )
                        (translateActivity.binding.toLanguageInput as MaterialAutoCompleteTextView).setAdapter(
                            ArrayAdapter(
                                translateActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                translateActivity.toLabels!!
                            )
                        )
                        // The array always holds at least the fixed entry, so this check passes
                        // and that entry is preselected.
                        if (translateActivity.toLabels!!.isNotEmpty()) {
                            (translateActivity.binding.toLanguageInput as MaterialAutoCompleteTextView).setText(
                                translateActivity.toLabels!![0]
                            )
                        }
                        (translateActivity.binding.fromLanguageInput as MaterialAutoCompleteTextView).setAdapter(
                            ArrayAdapter(
                                translateActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                translateActivity.fromLabels!!
                            )
                        )
                        if (translateActivity.fromLabels!!.isNotEmpty()) {
                            (translateActivity.binding.fromLanguageInput as MaterialAutoCompleteTextView).setText(
                                translateActivity.fromLabels!![0]
                            )
                        }
                        // getExtras()!! throws if the activity was started without extras; the
                        // message itself may still be null. The target field's listener gets mode
                        // 0 and the source field's gets 1. The adapters are set first, and
                        // setSimpleItems then replaces the items with the same labels.
                        val string3: String? =
                            translateActivity.getIntent().getExtras()!!.getString("KEY_TRANSLATE_MESSAGE")
                        (translateActivity.binding.toLanguageInput as MaterialAutoCompleteTextView).setOnItemClickListener(
                            LanguageItemClickListener(
                                translateActivity,
                                string3,
                                0
                            )
                        )
                        (translateActivity.binding.fromLanguageInput as MaterialAutoCompleteTextView).setOnItemClickListener(
                            LanguageItemClickListener(
                                translateActivity,
                                string3,
                                1
                            )
                        )
                        (translateActivity.binding.toLanguageInput as MaterialAutoCompleteTextView)
                            .setSimpleItems(translateActivity.toLabels!!)
                        (translateActivity.binding.fromLanguageInput as MaterialAutoCompleteTextView)
                            .setSimpleItems(translateActivity.fromLabels!!)
                    }
                }
                return Unit
            }
            3 -> {
                (this.payload as ba.u_2).h = o as SupportSQLiteDatabase
                return Unit
            }
            4 -> {
                // Tints the switch from a dynamic color scheme. The checked states take the scheme
                // color, and the unchecked states fall back to the theme's resource colors.
                val switchCompat = payload as SwitchCompat
                val scheme = o as s_2
                val context: Context = switchCompat.getContext()
                val resources: Resources = context.getResources()
                val theme: Resources.Theme = context.getTheme()
                val color = resources.getColor(R.color.switch_thumb_color_unchecked, theme)
                val color2: Int = context.getResources().getColor(
                    R.color.switch_track_color_unchecked,
                    context.getTheme()
                )
                // dynamicColors.J().b(scheme) is evaluated four times in total: three times for
                // the track color channels and once for the thumb.
                val dynamicColors = t_2.a
                // The checked track is the scheme color at alpha 77 out of 255, roughly 30
                // percent. Example: a scheme color 0xFF3366CC gives 0x4D3366CC.
                val argb = Color.argb(
                    77,
                    Color.red(dynamicColors.J().b(scheme)),
                    Color.green(dynamicColors.J().b(scheme)),
                    Color.blue(dynamicColors.J().b(scheme))
                )
                // A ColorStateList takes the first state spec that matches. The empty spec
                // therefore has to come last, as the fallback for unchecked; placed first, it
                // would match every state.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    ), intArrayOf(dynamicColors.J().b(scheme), color)
                )
                val colorStateList2 =
                    ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(argb, color2))
                switchCompat.setThumbTintList(colorStateList)
                switchCompat.setTrackTintList(colorStateList2)
                return Unit
            }
            5 -> {
                val colors = (payload as VoiceMessageRow).colors
                // The argument must be a Context, and the new WaveformSeekBar is returned, so this
                // case acts as a view factory. The 50 bar heights are random placeholders in [0,
                // 1), not real audio data.
                val waveformSeekBar = WaveformSeekBar(o as Context)
                val fArr = FloatArray(50)
                for (i2 in 0..49) {
                    fArr[i2] = Random.nextFloat()
                }
                waveformSeekBar.setWaveData(fArr)
                // Colors e and d become the primary and secondary colors. invalidate() then
                // redraws with them.
                val primaryColor = colors.e.toArgb()
                val secondaryColor = colors.d.toArgb()
                waveformSeekBar.primaryColor = primaryColor
                waveformSeekBar.secondaryColor = secondaryColor
                waveformSeekBar.invalidate()
                return waveformSeekBar
            }
            6 -> {
                // The bounds are reset on every draw, so the drawable always fills the current
                // DrawScope size. Sizes are truncated to Int: a width of 100.7 becomes 100.
                val drawable2 = payload as Drawable
                val d3 = o as DrawScope
                val mCanvas = d3.drawContext.canvas
                drawable2.setBounds(
                    0,
                    0,
                    d3.size.width.toInt(),
                    d3.size.height.toInt()
                )
                drawable2.draw(mCanvas.nativeCanvas)
                return Unit
            }
            7 -> {
                val binding = (payload as VoiceOutMessageViewHolder).binding
                // A null WorkInfo is ignored.
                val workInfo = o as WorkInfo?
                if (workInfo != null) {
                    // Running hides the play button behind the progress bar, and success or
                    // failure restores it. Other states only log and leave the views as they were.
                    when (workInfo.state) {
                        WorkInfo.State.RUNNING -> {
                            Log.d("VoiceOutMessageView", "WorkInfo.State.RUNNING in ViewHolder")
                            binding.playButton.setVisibility(View.GONE)
                            binding.progressBar.setVisibility(View.VISIBLE)
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            Log.d("VoiceOutMessageView", "WorkInfo.State.SUCCEEDED in ViewHolder")
                            binding.playButton.setVisibility(View.VISIBLE)
                            binding.progressBar.setVisibility(View.GONE)
                        }
                        WorkInfo.State.FAILED -> {
                            Log.d("VoiceOutMessageView", "WorkInfo.State.FAILED in ViewHolder")
                            binding.playButton.setVisibility(View.VISIBLE)
                            binding.progressBar.setVisibility(View.GONE)
                        }
                        else -> Log.d("VoiceOutMessageView", "WorkInfo.State unused in ViewHolder")
                    }
                }
                return Unit
            }
            8 -> {
                // The index must be valid for adapter.items, or the lookup throws before
                // onItemSelected is called.
                val adapter = payload as OptionsAdapter
                val index = o as Int
                adapter.onItemSelected.invoke(adapter.items[index])
                return Unit
            }
            9 -> {
                // Two entries count as equal when their keys match. No other field is compared,
                // and the result is a Boolean.
                val entry = payload as ListEntry
                return (o as ListEntry).key == entry.key
            }
            10 -> {
                val node = payload as app.contextmenu.ContextMenuHolder
                val builder = o as a2.a_2
                node.menuState.invoke(builder, h4.l.h(node, o0_2.b))
                return Unit
            }
            11 -> {
                // The roles are swapped here: the payload is the builder, and the invoke argument
                // is the function applied to it.
                val builder = payload as a2.a_2
                (o as (Any?) -> Any?).invoke(builder)
                return Unit
            }
            12 -> {
                val dispatcher = this.payload as CallbackDispatcher
                val a2 = o as TraversableNode
                // Any other node type is an error. On a match the wrapped dispatcher runs on the node's contextMenuState
                // and the result is true.
                return if (a2 is app.contextmenu.ContextMenuFragment) {
                    // The wrapped dispatcher's own return value is discarded.
                    dispatcher.invoke(a2.contextMenuState)
                    true
                } else {
                    throw IllegalStateException(
                        "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                    )
                }
            }
            13 -> {
                // When Y is null every argument is accepted and true is returned. Otherwise the
                // answer comes from Y.b.
                val function1 = (payload as e3.e_2).Y
                return if (function1 != null) function1.b(o) else true
            }
            14 -> {
                // This case behaves the same as case 0.
                val builder = o as cn.a_2
                builder.a = emptyList<Any>()
                return Unit
            }
            15 -> {
                // The same drawable instance is set on each ImageView passed in.
                val drawable = this.payload as MessageDrawable
                (o as ImageView).setImageDrawable(drawable)
                return Unit
            }
            16 -> {
                val dialog = this.payload as ConversationActionsDialog
                // Null work info, and every state other than success or failure, are ignored.
                val workInfo2 = o as WorkInfo?
                if (workInfo2 != null) {
                    when (workInfo2.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            // On success a snackbar shows the left_conversation text formatted
                            // with the conversation's display name. MainActivity is then started
                            // from the dialog's context.
                            val listActivity = dialog.activity
                            val string4: String =
                                dialog.getContext().getResources().getString(R.string.left_conversation)
                            listActivity.showSnackbar(String.format(string4, dialog.conversation.displayName))
                            val context2: Context = dialog.getContext()
                            val intent = Intent(context2, MainActivity::class.java)
                            dialog.getContext().startActivity(intent)
                        }
                        WorkInfo.State.FAILED -> {
                            dialog.activity.showSnackbar(
                                dialog.getContext().getResources().getString(R.string.nc_common_error_sorry)
                            )
                        }
                        else -> {}
                    }
                }
                return Unit
            }
            17 -> {
                // The argument is ignored. Each call returns a new u0_2 built with case 4 around
                // the payload.
                return u0_2(4, this.payload as f2.c_2)
            }
            18 -> {
                val observer = payload as f3.x_2
                // All of this runs while holding observer.g, so concurrent calls are serialized.
                // The !! on i and b throws if either is still unset.
                synchronized(observer.g) {
                    val wVar2 = observer.i!!
                    val scope = wVar2.b!!
                    val fVar = wVar2.d
                    var objB = wVar2.c
                    // c is created lazily on first use and registered through f.m before b is
                    // called. b therefore always receives a non-null value, and the registration
                    // happens only once.
                    if (objB == null) {
                        objB = b0_2()
                        wVar2.c = objB
                        wVar2.f.m(scope, objB)
                    }
                    wVar2.b(o, fVar, scope, objB)
                }
                return Unit
            }
            19 -> {
                // The argument is ignored. This case always returns the draft it was built with.
                return payload as EventDraft
            }
            20 -> {
                val contact = payload as Contact
                val draft = o as EventDraft
                val attendees: List<Attendee> = draft.attendees
                // Emails are compared ignoring case, so a contact whose email differs from an
                // attendee's only by letter case is not added again. In that case the draft comes
                // back unchanged, with attendeeQuery left as it was.
                if (attendees.any { it.email.equals(contact.email, ignoreCase = true) }) {
                    return draft
                }
                val email = contact.email
                val name = contact.name
                // The contact is appended with status "NEEDS-ACTION", and the search query is
                // cleared in the same copy.
                return draft.copy(
                    attendees = attendees + Attendee(email, name, "NEEDS-ACTION"),
                    attendeeQuery = ""
                )
            }
            21 -> {
                val option = payload as LocationOption
                val draft = o as EventDraft
                val str: String = option.name
                // The name is used unless it is empty or only whitespace, in which case the
                // address is used.
                return draft.copy(location = if (str.isBlank()) option.address else str)
            }
            22 -> {
                (this.payload as h2.v_2).a(o as x4.g_2)
                return Unit
            }
            23 -> {
                val geocodingActivity = payload as GeocodingActivity
                // A null list throws at the !!. The activity and the adapter share the same list,
                // and notifyDataSetChanged rebinds every row.
                val list5 = o as List<*>?
                geocodingActivity.geocodingResults = list5!!
                val adapter = geocodingActivity.adapter
                adapter.results = list5
                adapter.notifyDataSetChanged()
                return Unit
            }
            24 -> {
                val videoTrack = payload as VideoTrack?
                val surfaceViewRenderer = o as SurfaceViewRenderer
                // The renderer is first detached from the track, if there is one, so no frames
                // reach it after release. The renderer is cleared and released even when the track
                // is null.
                videoTrack?.removeSink(surfaceViewRenderer)
                surfaceViewRenderer.clearImage()
                surfaceViewRenderer.release()
                return Unit
            }
            25 -> {
                val stream = payload as MediaStream
                val renderer2 = o as SurfaceViewRenderer
                // Only the first video track is detached. Unlike case 24, the image is not cleared
                // before release.
                val videoTracks: List<VideoTrack>? = stream.videoTracks
                if (videoTracks != null) {
                    val videoTrack3: VideoTrack? = videoTracks.firstOrNull()
                    videoTrack3?.removeSink(renderer2)
                }
                renderer2.release()
                return Unit
            }
            26 -> {
                val viewModel = payload as MessageInputViewModel
                val str2 = o as String
                val session = viewModel.session
                // Text is sent only when there is a session and a conversation, and the trimmed
                // text is not empty. Example: " hi " sends "hi", while "   " sends nothing.
                if (session != null) {
                    val conversation = viewModel.uiState.value.conversation
                    if (conversation != null) {
                        val strT: String = str2.trim()
                        if (strT.length != 0) {
                            // The submission runs on the IO dispatcher in viewModelScope, so it
                            // ends when the view model is cleared.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.submitText(session, conversation, strT)
                            }
                        }
                    }
                }
                return Unit
            }
            27 -> {
                val gesture = payload as a8.f_2
                val change = o as b4.w_2
                val position = change.c
                val manager = gesture.Z as x0_2
                var consumed = true
                // gesture.q runs with the change's position only when all three manager checks
                // pass. Only then is change.a() called; otherwise the change is left untouched.
                if (manager.k()
                    && manager.n().a.X.length != 0
                    && manager.d?.d() != null
                ) {
                    gesture.q(
                        manager.n(),
                        position,
                        false,
                        j2.v_2.d
                    )
                } else {
                    consumed = false
                }
                if (consumed) {
                    change.a()
                }
                return Unit
            }
            28 -> {
                (payload as z0_2).x(o as Float)
                return Unit
            }
            else -> {
                // The argument is ignored. A null payload throws here, because the cast is to a
                // non-null type.
                return payload as SurfaceViewRenderer
            }
        }
    }
}
