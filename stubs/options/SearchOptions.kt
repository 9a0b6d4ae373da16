/*
 * Each property reads or writes the private field of the same name on its own BadgeState.State by
 * reflection, and each Field is cached once per name in a map shared by all instances. The kind
 * argument is ignored. A name that the served Material lacks throws NoSuchFieldException as soon
 * as an instance is built.
 */
package options

import com.google.android.material.badge.BadgeState
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Material's BadgeState.State (a badge's saved state, its fields private) under an invented name: each property is
 * the real state's field at the same place in its parcel, read and written on [state]. eighteenthOption, the last
 * field written by a later Material than the one served, is held here.
 */
class SearchOptions(@Suppress("UNUSED_PARAMETER") kind: Int) {
    val state = BadgeState.State()

    var stateId: Int by field("badgeResId")
    var firstOption: Int? by field("backgroundColor")
    var secondOption: Int? by field("badgeTextColor")
    var thirdOption: Int? by field("badgeTextAppearanceResId")
    var fourthOption: Int? by field("badgeShapeAppearanceResId")
    var fifthOption: Int? by field("badgeShapeAppearanceOverlayResId")
    var sixthOption: Int? by field("badgeWithTextShapeAppearanceResId")
    var seventhOption: Int? by field("badgeWithTextShapeAppearanceOverlayResId")
    var alpha: Int by field("alpha")
    var text: String? by field("text")
    var firstLimit: Int by field("number")
    var secondLimit: Int by field("maxCharacterCount")
    var thirdLimit: Int by field("maxNumber")
    var firstDescription: CharSequence? by field("contentDescriptionForText")
    var secondDescription: CharSequence? by field("contentDescriptionNumberless")
    var descriptionId: Int by field("contentDescriptionQuantityStrings")
    var eighthOption: Int? by field("badgeGravity")
    var ninthOption: Int? by field("badgeHorizontalPadding")
    var tenthOption: Int? by field("badgeVerticalPadding")
    var eleventhOption: Int? by field("horizontalOffsetWithoutText")
    var twelfthOption: Int? by field("verticalOffsetWithoutText")
    var thirteenthOption: Int? by field("horizontalOffsetWithText")
    var fourteenthOption: Int? by field("verticalOffsetWithText")
    var fifteenthOption: Int? by field("largeFontVerticalOffsetAdjustment")
    var sixteenthOption: Int? by field("additionalHorizontalOffset")
    var seventeenthOption: Int? by field("additionalVerticalOffset")
    var firstFlag: Boolean? by field("isVisible")
    var locale: Locale? by field("numberLocale")
    var secondFlag: Boolean? by field("autoAdjustToWithinGrandparentBounds")
    var eighteenthOption: Int? = null

    private class StateField<T>(private val field: java.lang.reflect.Field) : ReadWriteProperty<SearchOptions, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: SearchOptions, property: KProperty<*>): T = field.get(thisRef.state) as T

        override fun setValue(thisRef: SearchOptions, property: KProperty<*>, value: T) = field.set(thisRef.state, value)
    }

    private companion object {
        /** The State fields, each looked up once. */
        val FIELDS = HashMap<String, java.lang.reflect.Field>()

        fun <T> field(name: String): ReadWriteProperty<SearchOptions, T> = StateField(
            synchronized(FIELDS) {
                FIELDS.getOrPut(name) { BadgeState.State::class.java.getDeclaredField(name).apply { isAccessible = true } }
            }
        )
    }
}
