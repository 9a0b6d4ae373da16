package app.ui.theme

import app.ui.compose2.AppColors

/** Packed colours of the small chip and action texts: plain, accented and destructive. */
object ChipGroup {
    @JvmField val textCol: Long = AppColors.textPrimary
    @JvmField val fillCol: Long = AppColors.accent
    @JvmField val destructiveRed: Long = AppColors.error
}
