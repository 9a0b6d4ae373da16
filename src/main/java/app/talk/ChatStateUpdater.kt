package app.talk

/** Kind 0 stores a selected message and its text; other kinds record the layout's size, bounds and top-left offset. */
class ChatStateUpdater(val timeState: t2.u0_2<Any?>, val titleState: t2.u0_2<Any?>, val detailState: t2.u0_2<Any?>, val kind: Int) : dm.c_2 {
   override fun invoke(input: Any): Any? {
      when (this.kind) {
         0 -> {
            // Kind 0 fails here on any input that isn't a TalkMessage.
            timeState.value = input as TalkMessage
            titleState.value = input.text
            detailState.value = null
         }
         else -> {
            val coordinates = input as f4.w_2
            val parent = coordinates.l()
            // With no parent, the stored value is built from 0L.
            timeState.value = e5.j_2(if (parent != null) fm.a_2.l(parent.w()) else 0L)
            titleState.value = f4.z_2.e(coordinates)
            // Reads the titleState just assigned, so it must stay after that line.
            detailState.value = n3.a_2((titleState.value as n3.b_2).b())
         }
      }
      return Unit
   }
}
