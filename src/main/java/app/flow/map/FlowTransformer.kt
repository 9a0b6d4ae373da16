/*
 * Converts each value collected upstream and passes the result to downstream, with caseIndex fixed
 * at construction choosing the conversion. Cases 0 to 4 map conversation or chat-message entities
 * to models. Cases 6 and 7 turn packed values into cc.h_2 sizes or drop them. Case 5 unwraps a
 * final status, and any other index passes non-null values through unchanged. Each branch calls
 * downstream.d at most once per value, so a skipped value simply produces no emission.
 */
package app.flow.map

import app.logging.AppUtils
import converter.ConversationConverter as ConversationMapper
import entities.ChatMessageEntity
import entities.Conversation2
import app.flow.j0_2
import app.flow.l0_2
import app.flow.m0_2
import app.flow.r0_2
import app.flow.s0_2
import sm.h_2

internal class FlowTransformer(
  private val downstream: h_2<Any?>, private val caseIndex: Int
) : h_2<Any?> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override suspend fun d(value: Any?) {
    // Each branch casts without checking first, so a mismatched value throws ClassCastException;
    // for lists, the element type is only checked when map reaches each element.
    when (caseIndex) {
      6 -> {
        val packed = (value as n3.d_2).a
        // A sentinel packed value maps to a fixed size; sizes under half a pixel emit nothing
        val size: cc.h_2? =
            if (packed == 9205357640488583168L) {
              cc.h_2.c
            } else if (n3.d_2.d(packed) >= 0.5f && n3.d_2.b(packed) >= 0.5f) {
              val width = n3.d_2.d(packed)
              val height = n3.d_2.b(packed)
              // Each axis is converted on its own: an infinite or NaN dimension becomes cc.b_2.d
              // instead of going through fm.a_2.z.
              cc.h_2(
                  if (!width.isInfinite() && !width.isNaN()) cc.a_2(fm.a_2.z(n3.d_2.d(packed)))
                  else cc.b_2.d,
                  if (!height.isInfinite() && !height.isNaN()) cc.a_2(fm.a_2.z(n3.d_2.b(packed)))
                  else cc.b_2.d
              )
            } else {
              null
            }
        if (size != null) {
          downstream.d(size)
        }
      }
      0 -> {
        value as List<Conversation2>
        val models = value.map {
          ConversationMapper.toModel(it)
        }
        downstream.d(models)
      }

      1 -> {
        value as ChatMessageEntity
        downstream.d(AppUtils.entityToModel(value))
      }

      2 -> {
        value as List<ChatMessageEntity>
        val models = value.map {
          AppUtils.entityToModel(it)
        }
        downstream.d(models)
      }

      3 -> {
        value as ChatMessageEntity
        downstream.d(AppUtils.entityToModel(value))
      }

      4 -> {
        value as List<ChatMessageEntity>
        val models = value.map {
          AppUtils.entityToModel(it)
        }
        downstream.d(models)
      }

      7 -> {
        val j = (value as e5.a_2).a
        // Decode both packed bounds; emit only when neither of them is zero
        val indexBits = (j and 3).toInt()
        // The two low bits pick a shift (0 gives 0, 1 gives 2, 2 gives 3, 3 gives 5). It widens
        // the first field, which is mask + 13 bits from bit 33, and narrows the second, which is
        // 18 - mask bits from bit mask + 46.
        val mask = ((indexBits and 2) shr 1) * 3 + ((indexBits and 1) shl 1)
        // A field counts as zero when its stored bits equal 1, because one is subtracted before
        // the comparison.
        val isZero = (((j shr 33).toInt() and ((1 shl (mask + 13)) - 1)) - 1) == 0 ||
            ((((1 shl (18 - mask)) - 1) and ((j shr (mask + 46)).toInt())) - 1) == 0
        if (!(isZero)) {
          // Each bound falls back to cc.b_2.d when its e5.a_2 check returns false for that axis.
          val width = if (e5.a_2.d(j)) {
            cc.a_2(e5.a_2.h(j))
          } else {
            cc.b_2.d
          }
          val height = if (e5.a_2.c(j)) {
            cc.a_2(e5.a_2.g(j))
          } else {
            cc.b_2.d
          }
          downstream.d(cc.h_2(width, height))
        }
      }

      5 -> {
        // m0_2 rethrows the throwable it carries, j0_2, s0_2 and l0_2 stop the flow with
        // IllegalStateException, and only r6.d_2 forwards its b field.
        when (val finalStatus = value as r0_2<*>) {
          is m0_2 -> throw finalStatus.b
          is j0_2, is s0_2, is l0_2 -> {
            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          }

          is r6.d_2 -> downstream.d(finalStatus.b)
        }
      }

      else -> {
        // Unmatched indices act as a filter that only drops nulls.
        if (value != null) {
          downstream.d(value)
        }
      }
    }
  }
}
